/*
 * Provides typed access to the item_coupon_red layout: a ConstraintLayout root with three
 * TextViews for the use action, the amount and the rule. inflate builds the tree and defers to
 * bind, which requires all three ids to resolve, in the order ib_use, tv_money, tv_rule, before it
 * constructs the holder.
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

public final class ItemCouponRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView in this layout even though the name matches the ImageView in
   * ItemCouponBinding, so code moved between the two bindings cannot treat it as an image.
   */
  @NonNull
  public final TextView ibUse;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  private ItemCouponRedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ibUse,
      @NonNull TextView tvMoney, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ibUse = ibUse;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_use;
      TextView ibUse = ViewBindings.findChildViewById(rootView, id);
      if (ibUse == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ItemCouponRedBinding((ConstraintLayout) rootView, ibUse, tvMoney, tvRule);
    }
    // getResourceName turns the stored id into its package:type/name form for the message; it can
    // itself throw Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
