/*
 * Wraps the yyl_achieve_item card layout so callers reach its eleven child views through typed
 * final fields instead of repeated findViewById calls. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up every required child once and throws as soon as one is absent. The object
 * only holds references to views in the hierarchy it was built from.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.MCardView;

public final class YylAchieveItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * MCardView so callers need no cast.
   */
  @NonNull
  private final MCardView rootView;

  @NonNull
  public final DraweeView jobCover;

  @NonNull
  public final TextView jobDay;

  @NonNull
  public final ExpressionTextView jobIssues;

  @NonNull
  public final LinearLayout jobIssuesLayout;

  @NonNull
  public final View jobLine1;

  @NonNull
  public final TextView jobMore;

  @NonNull
  public final ImageView jobPick;

  @NonNull
  public final ImageView jobScore;

  @NonNull
  public final Space jobSpace;

  @NonNull
  public final TextView jobState;

  @NonNull
  public final TextView jobTitle;

  private YylAchieveItemBinding(@NonNull MCardView rootView, @NonNull DraweeView jobCover,
      @NonNull TextView jobDay, @NonNull ExpressionTextView jobIssues,
      @NonNull LinearLayout jobIssuesLayout, @NonNull View jobLine1, @NonNull TextView jobMore,
      @NonNull ImageView jobPick, @NonNull ImageView jobScore, @NonNull Space jobSpace,
      @NonNull TextView jobState, @NonNull TextView jobTitle) {
    this.rootView = rootView;
    this.jobCover = jobCover;
    this.jobDay = jobDay;
    this.jobIssues = jobIssues;
    this.jobIssuesLayout = jobIssuesLayout;
    this.jobLine1 = jobLine1;
    this.jobMore = jobMore;
    this.jobPick = jobPick;
    this.jobScore = jobScore;
    this.jobSpace = jobSpace;
    this.jobState = jobState;
    this.jobTitle = jobTitle;
  }

  @Override
  @NonNull
  public MCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YylAchieveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the layout_*
    // attributes on the layout's root element are not applied until the view is added with params
    // of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylAchieveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. The parent is still passed so the root gets layout params that
    // fit it.
    View root = inflater.inflate(R.layout.yyl_achieve_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylAchieveItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when a break leaves the labelled block, id names the first
    // view that was not found. For example, if job_cover is found but job_day is not, the message
    // ends in id/job_day and the later IDs are never checked.
    int id;
    missingId: {
      id = R.id.job_cover;
      // findChildViewById searches the root's descendants, not the root itself. If rootView is not
      // a ViewGroup it returns null, so this first lookup already breaks out.
      DraweeView jobCover = ViewBindings.findChildViewById(rootView, id);
      if (jobCover == null) {
        break missingId;
      }

      id = R.id.job_day;
      TextView jobDay = ViewBindings.findChildViewById(rootView, id);
      if (jobDay == null) {
        break missingId;
      }

      id = R.id.job_issues;
      ExpressionTextView jobIssues = ViewBindings.findChildViewById(rootView, id);
      if (jobIssues == null) {
        break missingId;
      }

      id = R.id.job_issues_layout;
      LinearLayout jobIssuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobIssuesLayout == null) {
        break missingId;
      }

      id = R.id.job_line1;
      View jobLine1 = ViewBindings.findChildViewById(rootView, id);
      if (jobLine1 == null) {
        break missingId;
      }

      id = R.id.job_more;
      TextView jobMore = ViewBindings.findChildViewById(rootView, id);
      if (jobMore == null) {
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

      id = R.id.job_space;
      Space jobSpace = ViewBindings.findChildViewById(rootView, id);
      if (jobSpace == null) {
        break missingId;
      }

      id = R.id.job_state;
      TextView jobState = ViewBindings.findChildViewById(rootView, id);
      if (jobState == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      // All eleven views were found. The cast throws ClassCastException if the view passed to bind
      // is not an MCardView.
      return new YylAchieveItemBinding((MCardView) rootView, jobCover, jobDay, jobIssues,
          jobIssuesLayout, jobLine1, jobMore, jobPick, jobScore, jobSpace, jobState, jobTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException if the ID has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
