/*
 * Binds the item_user_list layout: a ConstraintLayout root with a FollowView, an ImageView, a
 * TextView and a UserIconView. inflate builds the tree and calls bind. bind resolves ib_follow,
 * iv_sex, name and user_icon in that order and stores them in final fields. The two custom view
 * types mean a layout element with a matching ID but a different class fails with
 * ClassCastException instead of the missing-view message.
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
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.UserIconView;

public final class ItemUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowView ibFollow;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView name;

  @NonNull
  public final UserIconView userIcon;

  private ItemUserListBinding(@NonNull ConstraintLayout rootView, @NonNull FollowView ibFollow,
      @NonNull ImageView ivSex, @NonNull TextView name, @NonNull UserIconView userIcon) {
    this.rootView = rootView;
    this.ibFollow = ibFollow;
    this.ivSex = ivSex;
    this.name = name;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ib_follow;
      // The generic lookup is checked against FollowView at this assignment, so a plain view with
      // ib_follow throws ClassCastException here.
      FollowView ibFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      // The name field holds whatever TextView carries the name ID; that view must be a TextView
      // or a subclass of it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // Last lookup; it runs only after the three earlier IDs were found.
      UserIconView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Every child was found; the root must be a ConstraintLayout or this cast throws.
      return new ItemUserListBinding((ConstraintLayout) rootView, ibFollow, ivSex, name, userIcon);
    }
    // For example, with ib_follow and iv_sex present but name absent, id is still the name ID,
    // user_icon is never searched, and the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
