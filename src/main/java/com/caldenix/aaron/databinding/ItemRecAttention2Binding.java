/*
 * Gives typed access to the seven required children of the item_rec_attention2 layout, including
 * the UserIconView and FollowView, plus its ConstraintLayout root. The inflate overloads create
 * the tree and delegate to bind. bind looks up each child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. All fields are final, so a binding
 * keeps pointing at the tree it was created from.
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
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.UserIconView;

public final class ItemRecAttention2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg and line are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final UserIconView faceView;

  @NonNull
  public final FollowView ibFollow;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFansPrise;

  private ItemRecAttention2Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull UserIconView faceView, @NonNull FollowView ibFollow, @NonNull View line,
      @NonNull TextView name, @NonNull TextView tvDes, @NonNull TextView tvFansPrise) {
    this.rootView = rootView;
    this.bg = bg;
    this.faceView = faceView;
    this.ibFollow = ibFollow;
    this.line = line;
    this.name = name;
    this.tvDes = tvDes;
    this.tvFansPrise = tvFansPrise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecAttention2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecAttention2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent and
    // the returned value is the root, not parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rec_attention2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecAttention2Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view that failed.
    // For example, if face_view is absent, id still holds R.id.face_view, and ib_follow and the
    // later children are never searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.face_view;
      // findChildViewById is generic, so a view with this id that is not a UserIconView throws
      // ClassCastException at this assignment instead of yielding null.
      UserIconView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.ib_follow;
      FollowView ibFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fans_prise;
      TextView tvFansPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvFansPrise == null) {
        break missingId;
      }

      return new ItemRecAttention2Binding((ConstraintLayout) rootView, bg, faceView, ibFollow, line,
          name, tvDes, tvFansPrise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
