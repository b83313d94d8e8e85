/*
 * Gives typed access to the activity_main_new layout. It exposes a main_content frame, a
 * bottom_layout holding five tab images, the red_home, red_idol and red_msg views, a last_look
 * frame with last_close and tv_last_look, a top view and a VideoPlayerWindowMaxView. inflate
 * builds the layout and passes the root to bind. bind makes fifteen child lookups in a fixed order
 * and throws at the first one that is absent. The public root field and the private rootView hold
 * the same object, because the root is taken directly and not searched for.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView lastClose;

  @NonNull
  public final FrameLayout lastLook;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageView mainMenuTab1;

  @NonNull
  public final ImageView mainMenuTab2;

  @NonNull
  public final ImageView mainMenuTab3;

  @NonNull
  public final ImageView mainMenuTab4;

  @NonNull
  public final ImageView mainMenuTab5;

  /**
   * Typed as a plain View, so callers get only View methods for red_home. The same holds for
   * redMsg and top.
   */
  @NonNull
  public final View redHome;

  @NonNull
  public final TextView redIdol;

  @NonNull
  public final View redMsg;

  /**
   * Same instance that getRoot returns. bind fills it by casting the root view, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvLastLook;

  /**
   * Custom player view. The lookup's generic result is cast to this type, so the layout element
   * with this id must be a VideoPlayerWindowMaxView.
   */
  @NonNull
  public final VideoPlayerWindowMaxView videoPlayerMaxView;

  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView lastClose,
      @NonNull FrameLayout lastLook, @NonNull FrameLayout mainContent,
      @NonNull ImageView mainMenuTab1, @NonNull ImageView mainMenuTab2,
      @NonNull ImageView mainMenuTab3, @NonNull ImageView mainMenuTab4,
      @NonNull ImageView mainMenuTab5, @NonNull View redHome, @NonNull TextView redIdol,
      @NonNull View redMsg, @NonNull ConstraintLayout root, @NonNull View top,
      @NonNull TextView tvLastLook, @NonNull VideoPlayerWindowMaxView videoPlayerMaxView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.lastClose = lastClose;
    this.lastLook = lastLook;
    this.mainContent = mainContent;
    this.mainMenuTab1 = mainMenuTab1;
    this.mainMenuTab2 = mainMenuTab2;
    this.mainMenuTab3 = mainMenuTab3;
    this.mainMenuTab4 = mainMenuTab4;
    this.mainMenuTab5 = mainMenuTab5;
    this.redHome = redHome;
    this.redIdol = redIdol;
    this.redMsg = redMsg;
    this.root = root;
    this.top = top;
    this.tvLastLook = tvLastLook;
    this.videoPlayerMaxView = videoPlayerMaxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its search. Suppose main_menu_tab1 and main_menu_tab2 are found
    // but main_menu_tab3 is not. The break then leaves id at main_menu_tab3, and the lookups after
    // it never run.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.last_close;
      ImageView lastClose = ViewBindings.findChildViewById(rootView, id);
      if (lastClose == null) {
        break missingId;
      }

      id = R.id.last_look;
      FrameLayout lastLook = ViewBindings.findChildViewById(rootView, id);
      if (lastLook == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_menu_tab1;
      ImageView mainMenuTab1 = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTab1 == null) {
        break missingId;
      }

      id = R.id.main_menu_tab2;
      ImageView mainMenuTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTab2 == null) {
        break missingId;
      }

      id = R.id.main_menu_tab3;
      ImageView mainMenuTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTab3 == null) {
        break missingId;
      }

      id = R.id.main_menu_tab4;
      ImageView mainMenuTab4 = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTab4 == null) {
        break missingId;
      }

      id = R.id.main_menu_tab5;
      ImageView mainMenuTab5 = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTab5 == null) {
        break missingId;
      }

      id = R.id.red_home;
      View redHome = ViewBindings.findChildViewById(rootView, id);
      if (redHome == null) {
        break missingId;
      }

      id = R.id.red_idol;
      TextView redIdol = ViewBindings.findChildViewById(rootView, id);
      if (redIdol == null) {
        break missingId;
      }

      id = R.id.red_msg;
      View redMsg = ViewBindings.findChildViewById(rootView, id);
      if (redMsg == null) {
        break missingId;
      }

      // The root is cast rather than found. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups and before any missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This id constant comes from the com.lihang R class, not the app's R.
      id = com.lihang.R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_last_look;
      TextView tvLastLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLook == null) {
        break missingId;
      }

      id = R.id.videoPlayerMaxView;
      VideoPlayerWindowMaxView videoPlayerMaxView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMaxView == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private field behind getRoot and once, through the
      // root local, for the public root field.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, bottomLayout, lastClose,
          lastLook, mainContent, mainMenuTab1, mainMenuTab2, mainMenuTab3, mainMenuTab4,
          mainMenuTab5, redHome, redIdol, redMsg, root, top, tvLastLook, videoPlayerMaxView);
    }
    // Reached only by a break above, so id always holds the constant of the first missing view at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
