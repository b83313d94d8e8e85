/*
 * Binds the layout_new_school layout, resolving a RecyclerView and two ImageViews beneath its
 * LinearLayout root and exposing them as final fields. inflate creates the tree and optionally
 * attaches it before bind runs. bind throws with the first missing child's resource name, so a
 * returned binding always holds all three views.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutNewSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final ImageView schoolCharge;

  @NonNull
  public final ImageView schoolTop;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutNewSchoolBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listNew,
      @NonNull ImageView schoolCharge, @NonNull ImageView schoolTop) {
    this.rootView = rootView;
    this.listNew = listNew;
    this.schoolCharge = schoolCharge;
    this.schoolTop = schoolTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; a true attachToParent is handled
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSchoolBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.list_new;
      RecyclerView listNew = ViewBindings.findChildViewById(rootView, id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.school_charge;
      ImageView schoolCharge = ViewBindings.findChildViewById(rootView, id);
      if (schoolCharge == null) {
        break missingId;
      }

      id = R.id.school_top;
      ImageView schoolTop = ViewBindings.findChildViewById(rootView, id);
      if (schoolTop == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view given to bind is not that
      // type.
      return new LayoutNewSchoolBinding((LinearLayout) rootView, listNew, schoolCharge, schoolTop);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
