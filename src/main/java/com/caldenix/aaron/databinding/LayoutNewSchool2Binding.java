/*
 * Binds the layout_new_school2 layout. inflate builds its LinearLayout-rooted tree, and bind
 * resolves a ViewPager and two ImageViews by id, throwing with the resource name of the first one
 * absent. It matches the layout_new_school binding except that list_new is a ViewPager here.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caldenix.aaron.R;

public final class LayoutNewSchool2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager listNew;

  @NonNull
  public final ImageView schoolCharge;

  @NonNull
  public final ImageView schoolTop;

  private LayoutNewSchool2Binding(@NonNull LinearLayout rootView, @NonNull ViewPager listNew,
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
  public static LayoutNewSchool2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSchool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is done by addView below, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_school2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSchool2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.list_new;
      // The generic result is checked against ViewPager at this assignment, so a view of another
      // type under list_new throws ClassCastException here.
      ViewPager listNew = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutNewSchool2Binding((LinearLayout) rootView, listNew, schoolCharge, schoolTop);
    }
    // id holds whichever of list_new, school_charge or school_top failed first; for example, a
    // layout without school_top reaches here after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
