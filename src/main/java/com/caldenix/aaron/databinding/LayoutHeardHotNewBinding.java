/*
 * Gives typed access to the views of the layout_heard_hot_new layout: a LinearLayout root with two
 * ImageView/TextView spinner pairs, two RelativeLayouts and a plain View. Both inflate overloads
 * hand the inflated root to bind. bind finds the seven children in a fixed order and throws at the
 * first missing one. The result keeps them in final fields for direct use.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutHeardHotNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpinner1;

  @NonNull
  public final ImageView ivSpinner2;

  @NonNull
  public final RelativeLayout lDance;

  @NonNull
  public final RelativeLayout lDegree;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSpinner1;

  @NonNull
  public final TextView tvSpinner2;

  private LayoutHeardHotNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpinner1,
      @NonNull ImageView ivSpinner2, @NonNull RelativeLayout lDance,
      @NonNull RelativeLayout lDegree, @NonNull View line, @NonNull TextView tvSpinner1,
      @NonNull TextView tvSpinner2) {
    this.rootView = rootView;
    this.ivSpinner1 = ivSpinner1;
    this.ivSpinner2 = ivSpinner2;
    this.lDance = lDance;
    this.lDegree = lDegree;
    this.line = line;
    this.tvSpinner1 = tvSpinner1;
    this.tvSpinner2 = tvSpinner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeardHotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeardHotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams; attachment is
    // left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_heard_hot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeardHotNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view jumps past the return with id left at that view's id, so the message after
    // the block names the first absent view.
    missingId: {
      id = R.id.iv_spinner1;
      ImageView ivSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner1 == null) {
        break missingId;
      }

      id = R.id.iv_spinner2;
      ImageView ivSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner2 == null) {
        break missingId;
      }

      id = R.id.l_dance;
      RelativeLayout lDance = ViewBindings.findChildViewById(rootView, id);
      if (lDance == null) {
        break missingId;
      }

      id = R.id.l_degree;
      RelativeLayout lDegree = ViewBindings.findChildViewById(rootView, id);
      if (lDegree == null) {
        break missingId;
      }

      // The id is read from com.hanks.htextview.R rather than the app's R, so the layout's line
      // view must use that resource id.
      id = com.hanks.htextview.R.id.line;
      // Typed as plain View, so any view class carrying the id satisfies this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_spinner1;
      TextView tvSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner1 == null) {
        break missingId;
      }

      id = R.id.tv_spinner2;
      TextView tvSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even though every child was found.
      return new LayoutHeardHotNewBinding((LinearLayout) rootView, ivSpinner1, ivSpinner2, lDance,
          lDegree, line, tvSpinner1, tvSpinner2);
    }
    // Worked case: iv_spinner1, iv_spinner2 and l_dance are found but l_degree is not, so the
    // message ends with ":id/l_degree" and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
