/*
 * Binds the layout_block_school_video layout: a ConstraintLayout root with a
 * VideoPlayerWindowMinView, a CardView and two TextViews. inflate builds the tree, optionally
 * attaches it to the given parent, and passes it to bind. bind resolves the four children by id in
 * a fixed order and builds the binding only when all are found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView;
import com.valletor.cardview.CardView;

public final class LayoutBlockSchoolVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The exposed fields are final and set once in the constructor, so they stay tied to the tree
   * that bind received.
   */
  @NonNull
  public final VideoPlayerWindowMinView schoolVideo;

  @NonNull
  public final CardView schoolVideoLayout;

  @NonNull
  public final TextView schoolVideoTitle1;

  @NonNull
  public final TextView schoolVideoTitle2;

  private LayoutBlockSchoolVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerWindowMinView schoolVideo, @NonNull CardView schoolVideoLayout,
      @NonNull TextView schoolVideoTitle1, @NonNull TextView schoolVideoTitle2) {
    this.rootView = rootView;
    this.schoolVideo = schoolVideo;
    this.schoolVideoLayout = schoolVideoLayout;
    this.schoolVideoTitle1 = schoolVideoTitle1;
    this.schoolVideoTitle2 = schoolVideoTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is the separate step below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_block_school_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run school_video, school_video_layout, school_video_title1, then
    // school_video_title2. The first null one breaks out with id left pointing at it.
    missingId: {
      id = R.id.school_video;
      VideoPlayerWindowMinView schoolVideo = ViewBindings.findChildViewById(rootView, id);
      if (schoolVideo == null) {
        break missingId;
      }

      id = R.id.school_video_layout;
      CardView schoolVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolVideoLayout == null) {
        break missingId;
      }

      id = R.id.school_video_title1;
      TextView schoolVideoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolVideoTitle1 == null) {
        break missingId;
      }

      id = R.id.school_video_title2;
      TextView schoolVideoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolVideoTitle2 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutBlockSchoolVideoBinding((ConstraintLayout) rootView, schoolVideo,
          schoolVideoLayout, schoolVideoTitle1, schoolVideoTitle2);
    }
    // With school_video_title1 missing, the two earlier lookups succeed, id ends as
    // R.id.school_video_title1, and that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
