/*
 * Binds item_school_headview2, whose ConstraintLayout root holds a DraweeView, an ImageView, three
 * TextViews and a RelativeLayout. The fields and lookup order are the same as in
 * ItemSchoolHeadviewBinding; the two differ only in the layout they inflate. Both inflate
 * overloads end in bind, which finds the six children by id and throws on the first that is
 * absent.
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

public final class ItemSchoolHeadview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShNicheng;

  /**
   * itemShPrice is an ImageView, so item_sh_price in the layout must be an ImageView for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView itemShPrice;

  @NonNull
  public final TextView itemShStudy;

  @NonNull
  public final TextView itemShTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * The constructor is private; bind builds an instance only after all six lookups return views.
   */
  private ItemSchoolHeadview2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemSchoolHeadview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHeadview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_headview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHeadview2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first missing view. If
    // item_sh_study and layout_content are both absent, item_sh_study is reported.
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
      // layout_content must be a RelativeLayout; a view of another type with this id throws
      // ClassCastException here rather than counting as missing.
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the root of item_school_headview2.
      return new ItemSchoolHeadview2Binding((ConstraintLayout) rootView, itemShCover, itemShNicheng,
          itemShPrice, itemShStudy, itemShTitle, layoutContent);
    }
    // The id is resolved to its resource name so the thrown NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
