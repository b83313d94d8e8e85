/*
 * Binds the yyl_shop_ad layout. inflate builds the tree, and bind collects the image view, the
 * line view and three text views by id, throwing a NullPointerException that names the first one
 * it cannot find. The ConstraintLayout root is exposed twice, through getRoot and through the
 * public shopAdLayout field, and both refer to the same object.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class YylShopAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView draweeView;

  /**
   * Same instance as rootView; bind takes it from the root directly rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout shopAdLayout;

  @NonNull
  public final View shopLineview;

  @NonNull
  public final TextView shopPrice1;

  @NonNull
  public final TextView shopPrice2;

  @NonNull
  public final TextView shopTitle;

  private YylShopAdBinding(@NonNull ConstraintLayout rootView, @NonNull DraweeView draweeView,
      @NonNull ConstraintLayout shopAdLayout, @NonNull View shopLineview,
      @NonNull TextView shopPrice1, @NonNull TextView shopPrice2, @NonNull TextView shopTitle) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.shopAdLayout = shopAdLayout;
    this.shopLineview = shopLineview;
    this.shopPrice1 = shopPrice1;
    this.shopPrice2 = shopPrice2;
    this.shopTitle = shopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylShopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylShopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that
    // container. addView below does the attaching, so attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.yyl_shop_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylShopAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view. For
    // instance, a layout lacking shop_price2 ends here with id equal to R.id.shop_price2.
    missingId: {
      id = R.id.draweeView;
      DraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the view for the whole layout is taken
      // from the root by cast. The cast throws ClassCastException, before any further lookups, if
      // the root is not a ConstraintLayout.
      ConstraintLayout shopAdLayout = (ConstraintLayout) rootView;

      id = R.id.shop_lineview;
      View shopLineview = ViewBindings.findChildViewById(rootView, id);
      if (shopLineview == null) {
        break missingId;
      }

      id = R.id.shop_price1;
      TextView shopPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (shopPrice1 == null) {
        break missingId;
      }

      id = R.id.shop_price2;
      TextView shopPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (shopPrice2 == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      return new YylShopAdBinding((ConstraintLayout) rootView, draweeView, shopAdLayout,
          shopLineview, shopPrice1, shopPrice2, shopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
