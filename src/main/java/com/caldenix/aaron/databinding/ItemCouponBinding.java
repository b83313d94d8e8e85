/*
 * Binds the item_coupon layout, whose ConstraintLayout root holds two ImageViews, a plain divider
 * View and four TextViews. Both inflate overloads end in bind, which checks the seven children in
 * a fixed order and stops at the first one missing. Six ids come from this app's resources and
 * tv_title comes from the media library's, so bind succeeds only when the layout uses the
 * library's id for that text view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView here, while ItemCouponRedBinding types the view under the same ib_use name as a
   * TextView. Each layout decides the class, and the assignment in bind checks it.
   */
  @NonNull
  public final ImageView ibUse;

  @NonNull
  public final ImageView ivTb;

  /**
   * Typed as a plain View, so any view class under line_split satisfies bind.
   */
  @NonNull
  public final View lineSplit;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibUse,
      @NonNull ImageView ivTb, @NonNull View lineSplit, @NonNull TextView tvCoupon,
      @NonNull TextView tvDateEnd, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ibUse = ibUse;
    this.ivTb = ivTb;
    this.lineSplit = lineSplit;
    this.tvCoupon = tvCoupon;
    this.tvDateEnd = tvDateEnd;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // For example, if ib_use and iv_tb are found but line_split is not, id still holds
    // R.id.line_split when the block is left, and the message reports that resource name.
    int id;
    missingId: {
      id = R.id.ib_use;
      // The result is assigned to an ImageView, so a view of another class under this id fails
      // with ClassCastException rather than reaching the null check.
      ImageView ibUse = ViewBindings.findChildViewById(rootView, id);
      if (ibUse == null) {
        break missingId;
      }

      id = R.id.iv_tb;
      ImageView ivTb = ViewBindings.findChildViewById(rootView, id);
      if (ivTb == null) {
        break missingId;
      }

      id = R.id.line_split;
      View lineSplit = ViewBindings.findChildViewById(rootView, id);
      if (lineSplit == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      // This id is taken from com.valletor.media's R, so the library layout ids and this layout must
      // agree.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, ibUse, ivTb, lineSplit, tvCoupon,
          tvDateEnd, tvTitle, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
