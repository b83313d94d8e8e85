/*
 * Wraps the root of the item_school_v layout and gives typed references to its six named child
 * views. Both inflate overloads inflate the layout and end in bind, and bind can also take a view
 * tree that was inflated elsewhere. bind looks the children up by id in a fixed order, stops at
 * the first one it cannot find and throws with that id's resource name. Only when all six are
 * found does it build the binding, and since every field is final the binding stays tied to that
 * one view tree.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSchoolVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraweeView ivShade;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final ImageView tvBoutique;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSchoolVBinding(@NonNull RelativeLayout rootView, @NonNull DraweeView ivShade,
      @NonNull DraweeView ivThumb, @NonNull ImageView tvBoutique, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShade = ivShade;
    this.ivThumb = ivThumb;
    this.tvBoutique = tvBoutique;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolVBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, and its layout_ attributes
    // get no parent to be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for that
    // parent type; the false stops the inflater from attaching, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_school_v, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolVBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id of the
    // first view that was missing.
    missingId: {
      id = R.id.iv_shade;
      DraweeView ivShade = ViewBindings.findChildViewById(rootView, R.id.iv_shade);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_boutique;
      ImageView tvBoutique = ViewBindings.findChildViewById(rootView, R.id.tv_boutique);
      if (tvBoutique == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, R.id.tv_look);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // This ID comes from the com.valletor.media R class, not the app's own R. It must match the id
      // used in the layout.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemSchoolVBinding((RelativeLayout) rootView, ivShade, ivThumb, tvBoutique, tvLook,
          tvName, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
