/*
 * Binds the aa_test_activity layout by inflating it or taking an existing view, then finding its
 * three required Button children by ID and keeping them in final public fields beside the
 * LinearLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so a returned binding never holds a null button.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class AaTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button testQQ;

  @NonNull
  public final Button testWeibo;

  @NonNull
  public final Button testWeicat;

  private AaTestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button testQQ,
      @NonNull Button testWeibo, @NonNull Button testWeicat) {
    this.rootView = rootView;
    this.testQQ = testQQ;
    this.testWeibo = testWeibo;
    this.testWeicat = testWeicat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added only on request, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.aa_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaTestActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The checks run in the order below and leave the block at the first null. For example, a
    // layout lacking testWeibo breaks out with id equal to R.id.testWeibo, and testWeicat is never
    // looked up.
    missingId: {
      id = R.id.testQQ;
      Button testQQ = ViewBindings.findChildViewById(rootView, id);
      if (testQQ == null) {
        break missingId;
      }

      id = R.id.testWeibo;
      Button testWeibo = ViewBindings.findChildViewById(rootView, id);
      if (testWeibo == null) {
        break missingId;
      }

      id = R.id.testWeicat;
      Button testWeicat = ViewBindings.findChildViewById(rootView, id);
      if (testWeicat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new AaTestActivityBinding((LinearLayout) rootView, testQQ, testWeibo, testWeicat);
    }
    // id still holds the lookup that failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
