/*
 * Binds the layout_finder_user layout: a ConstraintLayout root with a UserIconView, a FollowView,
 * a LinearLayout, a DraweeView and six TextViews. inflate creates the tree, adds it to the parent
 * only when asked, and delegates to bind. bind finds all ten children by id in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws, naming the first one
 * missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.UserIconView;

public final class LayoutFinderUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIconView face;

  @NonNull
  public final FollowView ibFollow;

  @NonNull
  public final LinearLayout itemElegant;

  @NonNull
  public final DraweeView itemIvThumb;

  @NonNull
  public final TextView itemTvLook;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all ten views already checked non-null.
   */
  private LayoutFinderUserBinding(@NonNull ConstraintLayout rootView, @NonNull UserIconView face,
      @NonNull FollowView ibFollow, @NonNull LinearLayout itemElegant,
      @NonNull DraweeView itemIvThumb, @NonNull TextView itemTvLook, @NonNull TextView itemTvName,
      @NonNull TextView itemTvTitle, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.face = face;
    this.ibFollow = ibFollow;
    this.itemElegant = itemElegant;
    this.itemIvThumb = itemIvThumb;
    this.itemTvLook = itemTvLook;
    this.itemTvName = itemTvName;
    this.itemTvTitle = itemTvTitle;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. Attaching is the separate step below.
    View root = inflater.inflate(R.layout.layout_finder_user, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinderUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten checks run face, ib_follow, item_elegant, item_iv_thumb, item_tv_look, item_tv_name,
    // item_tv_title, tv_des, tv_name, then tv_title. id is reassigned before each lookup, so any
    // break leaves it on the failing view.
    missingId: {
      id = R.id.face;
      UserIconView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.ib_follow;
      FollowView ibFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.item_elegant;
      LinearLayout itemElegant = ViewBindings.findChildViewById(rootView, id);
      if (itemElegant == null) {
        break missingId;
      }

      id = R.id.item_iv_thumb;
      DraweeView itemIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (itemIvThumb == null) {
        break missingId;
      }

      id = R.id.item_tv_look;
      TextView itemTvLook = ViewBindings.findChildViewById(rootView, id);
      if (itemTvLook == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new LayoutFinderUserBinding((ConstraintLayout) rootView, face, ibFollow, itemElegant,
          itemIvThumb, itemTvLook, itemTvName, itemTvTitle, tvDes, tvName, tvTitle);
    }
    // For example, with item_tv_look missing, the first four lookups succeed and id ends as
    // R.id.item_tv_look. The message names that resource as package:id/item_tv_look even if later
    // views such as tv_des are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
