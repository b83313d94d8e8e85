/*
 * Binds the layout_block_vip_userinfo layout: a ConstraintLayout root with a UserIconView, two
 * TextViews and two ImageViews. inflate creates the tree, attaches it to the parent only when
 * asked, and passes it to bind. bind resolves the five children by id and builds the binding only
 * when all of them are present.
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
import com.caldenix.aaron.view.details.UserIconView;

public final class LayoutBlockVipUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIconView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVipBuy;

  @NonNull
  public final TextView userVipTip;

  @NonNull
  public final ImageView vipDetails;

  /**
   * Each field is assigned once here from views that bind has already checked, so none of them is
   * null afterwards.
   */
  private LayoutBlockVipUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserIconView userIcon, @NonNull TextView userName, @NonNull ImageView userVipBuy,
      @NonNull TextView userVipTip, @NonNull ImageView vipDetails) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userVipBuy = userVipBuy;
    this.userVipTip = userVipTip;
    this.vipDetails = vipDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockVipUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockVipUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_block_vip_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockVipUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is userIcon, userName, userVipBuy, userVipTip, vipDetails. id always tracks the
    // current lookup so the error can name it.
    missingId: {
      id = R.id.userIcon;
      UserIconView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userVipBuy;
      ImageView userVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (userVipBuy == null) {
        break missingId;
      }

      id = R.id.userVipTip;
      TextView userVipTip = ViewBindings.findChildViewById(rootView, id);
      if (userVipTip == null) {
        break missingId;
      }

      id = R.id.vipDetails;
      ImageView vipDetails = ViewBindings.findChildViewById(rootView, id);
      if (vipDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new LayoutBlockVipUserinfoBinding((ConstraintLayout) rootView, userIcon, userName,
          userVipBuy, userVipTip, vipDetails);
    }
    // If userVipBuy and vipDetails are both missing, only userVipBuy is reported. The block breaks
    // at the first null, so later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
