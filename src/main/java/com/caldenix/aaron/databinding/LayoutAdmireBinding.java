/*
 * Binds the layout_admire layout: a LinearLayout root with a ConstraintLayout, two ImageViews, an
 * EditText and a plain View. inflate builds the tree and passes it to bind. bind resolves
 * bottom_layout, btn_admire, btn_admire0, et_pay and top in that order. It fills the final fields
 * once, or throws at the first absent ID. Any found view whose class does not match its declared
 * field type fails with ClassCastException at the lookup instead.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutAdmireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnAdmire;

  @NonNull
  public final ImageView btnAdmire0;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final View top;

  private LayoutAdmireBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView btnAdmire,
      @NonNull ImageView btnAdmire0, @NonNull EditText etPay, @NonNull View top) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAdmire = btnAdmire;
    this.btnAdmire0 = btnAdmire0;
    this.etPay = etPay;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build matching layout params, while addView
    // alone does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_admire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmireBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // bottom_layout is looked up as a descendant of the root, not as the root, and must be a
      // ConstraintLayout.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_admire;
      ImageView btnAdmire = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmire == null) {
        break missingId;
      }

      id = R.id.btn_admire0;
      // btn_admire0 is a separate ID from btn_admire, and each must exist as its own ImageView.
      ImageView btnAdmire0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmire0 == null) {
        break missingId;
      }

      id = R.id.et_pay;
      // The view with et_pay must be an EditText or a subclass of it.
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as plain View, so any widget with the top ID passes.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // All five children resolved; the root must be a LinearLayout or this cast throws.
      return new LayoutAdmireBinding((LinearLayout) rootView, bottomLayout, btnAdmire, btnAdmire0,
          etPay, top);
    }
    // For example, if bottom_layout, btn_admire and btn_admire0 exist but et_pay does not, id
    // names et_pay and top is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
