/*
 * Wraps the dialog_report layout, whose root is a LinearLayout holding two required TextViews,
 * deleteVideo and reportVideo. inflate produces the view tree and hands it to bind, which finds
 * both children and returns a binding whose getRoot is the inflated root; a missing child aborts
 * with a NullPointerException naming its ID.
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

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteVideo;

  @NonNull
  public final TextView reportVideo;

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteVideo,
      @NonNull TextView reportVideo) {
    this.rootView = rootView;
    this.deleteVideo = deleteVideo;
    this.reportVideo = reportVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it only when asked, and bind
    // runs in both cases.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // deleteVideo is looked up before reportVideo, so if both are missing the exception names
    // deleteVideo. The cast to LinearLayout happens only after both lookups succeed, so a wrong
    // root type shows up as a ClassCastException rather than a missing-ID error.
    missingId: {
      id = R.id.deleteVideo;
      TextView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.reportVideo;
      TextView reportVideo = ViewBindings.findChildViewById(rootView, id);
      if (reportVideo == null) {
        break missingId;
      }

      return new DialogReportBinding((LinearLayout) rootView, deleteVideo, reportVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
