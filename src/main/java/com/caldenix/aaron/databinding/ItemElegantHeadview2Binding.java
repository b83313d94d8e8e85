/*
 * Holds typed references to the views of the item_elegant_headview2 layout, so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind finds each required child by id and builds the instance through the
 * private constructor. The root must be a ConstraintLayout and all six ids must resolve, or bind
 * throws, so no instance ever holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemElegantHeadview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShNicheng;

  @NonNull
  public final ImageView itemShPrice;

  @NonNull
  public final TextView itemShStudy;

  @NonNull
  public final TextView itemShTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  private ItemElegantHeadview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView itemShCover, @NonNull TextView itemShNicheng,
      @NonNull ImageView itemShPrice, @NonNull TextView itemShStudy, @NonNull TextView itemShTitle,
      @NonNull RelativeLayout layoutContent) {
    this.rootView = rootView;
    this.itemShCover = itemShCover;
    this.itemShNicheng = itemShNicheng;
    this.itemShPrice = itemShPrice;
    this.itemShStudy = itemShStudy;
    this.itemShTitle = itemShTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElegantHeadview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElegantHeadview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater can take layout params from parent
    // but still returns the item's own root instead of the parent; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_elegant_headview2, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElegantHeadview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check, so after a break id names the first
    // view not found; lookups run in field order, and a later missing view is reported only once
    // all earlier ones exist.
    missingId: {
      id = R.id.item_sh_cover;
      DraweeView itemShCover = ViewBindings.findChildViewById(rootView, id);
      if (itemShCover == null) {
        break missingId;
      }

      id = R.id.item_sh_nicheng;
      TextView itemShNicheng = ViewBindings.findChildViewById(rootView, id);
      if (itemShNicheng == null) {
        break missingId;
      }

      id = R.id.item_sh_price;
      ImageView itemShPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShPrice == null) {
        break missingId;
      }

      id = R.id.item_sh_study;
      TextView itemShStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemShStudy == null) {
        break missingId;
      }

      id = R.id.item_sh_title;
      TextView itemShTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ItemElegantHeadview2Binding((ConstraintLayout) rootView, itemShCover,
          itemShNicheng, itemShPrice, itemShStudy, itemShTitle, layoutContent);
    }
    // Reached only through a break; for example, if the cover view is absent, the message carries
    // the full resource name of R.id.item_sh_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
