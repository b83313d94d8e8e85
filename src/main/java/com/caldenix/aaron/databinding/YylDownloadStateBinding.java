/*
 * Gives typed access to the four children of yyl_download_state, a FrameLayout holding a
 * background ImageView, a ProgressBar and two TextViews. Either inflate overload produces the root
 * and passes it to bind. bind resolves download_file_bg, download_file_progress,
 * download_file_progress_text and download_state in that order. The first one absent becomes the
 * ID named in the thrown NullPointerException.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class YylDownloadStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadFileBg;

  @NonNull
  public final ProgressBar downloadFileProgress;

  @NonNull
  public final TextView downloadFileProgressText;

  @NonNull
  public final TextView downloadState;

  private YylDownloadStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadFileBg, @NonNull ProgressBar downloadFileProgress,
      @NonNull TextView downloadFileProgressText, @NonNull TextView downloadState) {
    this.rootView = rootView;
    this.downloadFileBg = downloadFileBg;
    this.downloadFileProgress = downloadFileProgress;
    this.downloadFileProgressText = downloadFileProgressText;
    this.downloadState = downloadState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylDownloadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_* attributes get no params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // which bind needs. Passing attachToParent true with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.yyl_download_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylDownloadStateBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if only download_state is missing, the three earlier lookups succeed and id ends as
    // R.id.download_state. The message then names that entry.
    missingId: {
      id = R.id.download_file_bg;
      ImageView downloadFileBg = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileBg == null) {
        break missingId;
      }

      id = R.id.download_file_progress;
      ProgressBar downloadFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileProgress == null) {
        break missingId;
      }

      id = R.id.download_file_progress_text;
      TextView downloadFileProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileProgressText == null) {
        break missingId;
      }

      id = R.id.download_state;
      TextView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new YylDownloadStateBinding((FrameLayout) rootView, downloadFileBg, downloadFileProgress,
          downloadFileProgressText, downloadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
