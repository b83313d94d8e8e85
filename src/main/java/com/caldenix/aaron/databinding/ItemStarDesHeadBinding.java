/*
 * Binds item_star_des_head: a LinearLayout root with two ColorTexView children, starDec and
 * tv_offline_course, and a tv_sub TextView. inflate builds the tree and hands the root to bind,
 * which resolves the three ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ColorTexView;

public final class ItemStarDesHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorTexView starDec;

  @NonNull
  public final ColorTexView tvOfflineCourse;

  @NonNull
  public final TextView tvSub;

  private ItemStarDesHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ColorTexView starDec, @NonNull ColorTexView tvOfflineCourse,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.starDec = starDec;
    this.tvOfflineCourse = tvOfflineCourse;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView below, while false leaves
    // adding to the caller.
    View root = inflater.inflate(R.layout.item_star_des_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDesHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is spelled in camel case, unlike the snake case ids below, and the layout must
      // keep that exact spelling for R.id.starDec to match.
      id = R.id.starDec;
      ColorTexView starDec = ViewBindings.findChildViewById(rootView, id);
      if (starDec == null) {
        break missingId;
      }

      // If starDec was found but this one is not, the break leaves id here, so the message names
      // tv_offline_course.
      id = R.id.tv_offline_course;
      ColorTexView tvOfflineCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourse == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // All three views are non-null at this point, and the root cast fails if bind was given a
      // view of another type.
      return new ItemStarDesHeadBinding((LinearLayout) rootView, starDec, tvOfflineCourse, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
