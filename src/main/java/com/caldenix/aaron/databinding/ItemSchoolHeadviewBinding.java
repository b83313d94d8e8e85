/*
 * Binds item_school_headview, whose ConstraintLayout root holds a DraweeView, an ImageView, three
 * TextViews and a RelativeLayout. The fields and lookup order are the same as in
 * ItemSchoolHeadview2Binding; only the layout resource differs. Both inflate overloads hand the
 * new tree to bind, which finds the six children by id and throws on the first one missing.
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

public final class ItemSchoolHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShNicheng;

  /**
   * itemShPrice is typed as an ImageView, so item_sh_price in this layout must be an ImageView
   * too.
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
   * The constructor is private and reached only from bind after every lookup succeeds, so all
   * fields are non-null.
   */
  private ItemSchoolHeadviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSchoolHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, not attachment; attachToParent true adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHeadviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up; when a lookup returns null, the break carries that id to
    // the error. With item_sh_cover and item_sh_title both missing, item_sh_cover is named.
    missingId: {
      id = R.id.item_sh_cover;
      // The item_sh_cover view must be a DraweeView or a subclass; another type throws
      // ClassCastException on this assignment.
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemSchoolHeadviewBinding((ConstraintLayout) rootView, itemShCover, itemShNicheng,
          itemShPrice, itemShStudy, itemShTitle, layoutContent);
    }
    // The resource name of the failing id makes up the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
