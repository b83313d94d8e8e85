/*
 * Wraps the file video layout, a FrameLayout root around a single video player view, which bind
 * looks up and requires before building the binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;

public final class ActivityFileVideoBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final VideoPlayerWindowMaxView fileVideo;

  /**
   * Private, so instances come only from bind after file_video has been found.
   */
  private ActivityFileVideoBinding(FrameLayout rootView, VideoPlayerWindowMaxView fileVideo) {
    this.rootView = rootView;
    this.fileVideo = fileVideo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityFileVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFileVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, only lends layout params; attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFileVideoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.file_video;
      VideoPlayerWindowMaxView fileVideo = ViewBindings.findChildViewById(rootView, id);
      if (fileVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout; with only one lookup,
      // a failure message can only name file_video.
      return new ActivityFileVideoBinding((FrameLayout) rootView, fileVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
