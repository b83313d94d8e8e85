/*
 * Holds typed references to the eight views of the item_job_list layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind, and callers can
 * also call bind directly on a view tree that is already inflated. bind looks up every view once
 * and hands them to the private constructor, so later access needs no further searches. If any
 * view is absent, construction stops with a NullPointerException naming the first missing id, so a
 * returned binding always has every field set.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.view.DraweeView;

public final class ItemJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraweeView jobCover;

  @NonNull
  public final DraweeView jobIcon;

  @NonNull
  public final ExpressionTextView jobIssues;

  @NonNull
  public final ExpressionTextView jobMsg;

  @NonNull
  public final TextView jobNicheng;

  @NonNull
  public final ImageView jobPick;

  @NonNull
  public final ImageView jobScore;

  @NonNull
  public final TextView jobTip;

  private ItemJobListBinding(@NonNull LinearLayout rootView, @NonNull DraweeView jobCover,
      @NonNull DraweeView jobIcon, @NonNull ExpressionTextView jobIssues,
      @NonNull ExpressionTextView jobMsg, @NonNull TextView jobNicheng, @NonNull ImageView jobPick,
      @NonNull ImageView jobScore, @NonNull TextView jobTip) {
    this.rootView = rootView;
    this.jobCover = jobCover;
    this.jobIcon = jobIcon;
    this.jobIssues = jobIssues;
    this.jobMsg = jobMsg;
    this.jobNicheng = jobNicheng;
    this.jobPick = jobPick;
    this.jobScore = jobScore;
    this.jobTip = jobTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent therefore only supplies layout
    // params, and attaching happens separately below, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_job_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in the order written, and the first null breaks out of this block. For
    // example, if job_cover is found but job_icon is not, id still holds R.id.job_icon, and the
    // exception names that resource.
    missingId: {
      id = R.id.job_cover;
      DraweeView jobCover = ViewBindings.findChildViewById(rootView, id);
      if (jobCover == null) {
        break missingId;
      }

      id = R.id.job_icon;
      DraweeView jobIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobIcon == null) {
        break missingId;
      }

      id = R.id.job_issues;
      ExpressionTextView jobIssues = ViewBindings.findChildViewById(rootView, id);
      if (jobIssues == null) {
        break missingId;
      }

      id = R.id.job_msg;
      ExpressionTextView jobMsg = ViewBindings.findChildViewById(rootView, id);
      if (jobMsg == null) {
        break missingId;
      }

      id = R.id.job_nicheng;
      TextView jobNicheng = ViewBindings.findChildViewById(rootView, id);
      if (jobNicheng == null) {
        break missingId;
      }

      id = R.id.job_pick;
      ImageView jobPick = ViewBindings.findChildViewById(rootView, id);
      if (jobPick == null) {
        break missingId;
      }

      id = R.id.job_score;
      ImageView jobScore = ViewBindings.findChildViewById(rootView, id);
      if (jobScore == null) {
        break missingId;
      }

      id = R.id.job_tip;
      TextView jobTip = ViewBindings.findChildViewById(rootView, id);
      if (jobTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemJobListBinding((LinearLayout) rootView, jobCover, jobIcon, jobIssues, jobMsg,
          jobNicheng, jobPick, jobScore, jobTip);
    }
    // Turns the integer id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
