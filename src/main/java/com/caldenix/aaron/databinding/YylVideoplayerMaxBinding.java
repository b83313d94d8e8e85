/*
 * Wraps one inflated yyl_videoplayer_max layout and gives typed, non-null references to its child
 * views as fields, so callers don't repeat lookups. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. bind looks up each required child by resource ID,
 * stops at the first one that is absent and throws, and otherwise builds the object. An instance
 * therefore exists only when every field points to a real view, and it holds no state beyond those
 * references.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ABLoopVideoView;
import com.caldenix.aaron.view.SensorImageButton;

public final class YylVideoplayerMaxBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed FrameLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the ID AB_loop_view. The IDs in bind differ from these field names in case and
   * underscores, so search the layout by the IDs listed there, not by field name.
   */
  @NonNull
  public final ABLoopVideoView abLoopView;

  @NonNull
  public final TextView maxAb;

  @NonNull
  public final ImageButton maxBack;

  @NonNull
  public final FrameLayout maxConterLayout;

  @NonNull
  public final LinearLayout maxDownLayout;

  @NonNull
  public final TextView maxFastForward;

  @NonNull
  public final SensorImageButton maxLock;

  @NonNull
  public final TextView maxMirror;

  @NonNull
  public final ImageView maxNext;

  @NonNull
  public final ImageView maxPlayPause;

  @NonNull
  public final ImageView maxPlaymode;

  @NonNull
  public final ImageView maxProjection;

  @NonNull
  public final SeekBar maxSeekbar;

  @NonNull
  public final ImageView maxShare;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView maxTime1;

  @NonNull
  public final TextView maxTime2;

  @NonNull
  public final TextView maxTitle;

  @NonNull
  public final LinearLayout maxUpLayout;

  @NonNull
  public final LinearLayout maxVideoTag;

  /**
   * Private, so bind is the only caller. The arguments are stored as given with no checks here,
   * because bind has already turned any null lookup into an exception.
   */
  private YylVideoplayerMaxBinding(@NonNull FrameLayout rootView,
      @NonNull ABLoopVideoView abLoopView, @NonNull TextView maxAb, @NonNull ImageButton maxBack,
      @NonNull FrameLayout maxConterLayout, @NonNull LinearLayout maxDownLayout,
      @NonNull TextView maxFastForward, @NonNull SensorImageButton maxLock,
      @NonNull TextView maxMirror, @NonNull ImageView maxNext, @NonNull ImageView maxPlayPause,
      @NonNull ImageView maxPlaymode, @NonNull ImageView maxProjection, @NonNull SeekBar maxSeekbar,
      @NonNull ImageView maxShare, @NonNull TextView maxSpeed, @NonNull TextView maxTime1,
      @NonNull TextView maxTime2, @NonNull TextView maxTitle, @NonNull LinearLayout maxUpLayout,
      @NonNull LinearLayout maxVideoTag) {
    this.rootView = rootView;
    this.abLoopView = abLoopView;
    this.maxAb = maxAb;
    this.maxBack = maxBack;
    this.maxConterLayout = maxConterLayout;
    this.maxDownLayout = maxDownLayout;
    this.maxFastForward = maxFastForward;
    this.maxLock = maxLock;
    this.maxMirror = maxMirror;
    this.maxNext = maxNext;
    this.maxPlayPause = maxPlayPause;
    this.maxPlaymode = maxPlaymode;
    this.maxProjection = maxProjection;
    this.maxSeekbar = maxSeekbar;
    this.maxShare = maxShare;
    this.maxSpeed = maxSpeed;
    this.maxTime1 = maxTime1;
    this.maxTime2 = maxTime2;
    this.maxTitle = maxTitle;
    this.maxUpLayout = maxUpLayout;
    this.maxVideoTag = maxVideoTag;
  }

  /**
   * Returns the same FrameLayout that bind received; after the one-argument inflate, this is the
   * view the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static YylVideoplayerMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static YylVideoplayerMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the root's layout
    // attributes and still return the inflated root itself. With true, the inflater would return
    // parent instead of the root, and bind could not use that view.
    View root = inflater.inflate(R.layout.yyl_videoplayer_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs below rootView, including one inflated elsewhere.
   * rootView must itself be a FrameLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static YylVideoplayerMaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // the code after the block turns it into the error. Reaching the return means every lookup
    // succeeded.
    missingId: {
      // id is assigned before each lookup, so the error names the first missing view in this
      // order. If both max_ab and max_back were absent, only AB_loop_view's success and then
      // max_ab would be reported.
      id = R.id.AB_loop_view;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the variable's type, so a view of another class under this ID throws ClassCastException
      // rather than returning null.
      ABLoopVideoView abLoopView = ViewBindings.findChildViewById(rootView, id);
      if (abLoopView == null) {
        break missingId;
      }

      id = R.id.max_ab;
      TextView maxAb = ViewBindings.findChildViewById(rootView, id);
      if (maxAb == null) {
        break missingId;
      }

      id = R.id.max_back;
      ImageButton maxBack = ViewBindings.findChildViewById(rootView, id);
      if (maxBack == null) {
        break missingId;
      }

      id = R.id.max_conter_layout;
      FrameLayout maxConterLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxConterLayout == null) {
        break missingId;
      }

      id = R.id.max_down_layout;
      LinearLayout maxDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxDownLayout == null) {
        break missingId;
      }

      id = R.id.max_fast_forward;
      TextView maxFastForward = ViewBindings.findChildViewById(rootView, id);
      if (maxFastForward == null) {
        break missingId;
      }

      id = R.id.max_lock;
      SensorImageButton maxLock = ViewBindings.findChildViewById(rootView, id);
      if (maxLock == null) {
        break missingId;
      }

      id = R.id.max_mirror;
      TextView maxMirror = ViewBindings.findChildViewById(rootView, id);
      if (maxMirror == null) {
        break missingId;
      }

      id = R.id.max_next;
      ImageView maxNext = ViewBindings.findChildViewById(rootView, id);
      if (maxNext == null) {
        break missingId;
      }

      id = R.id.max_play_pause;
      ImageView maxPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (maxPlayPause == null) {
        break missingId;
      }

      id = R.id.max_playmode;
      ImageView maxPlaymode = ViewBindings.findChildViewById(rootView, id);
      if (maxPlaymode == null) {
        break missingId;
      }

      id = R.id.max_projection;
      ImageView maxProjection = ViewBindings.findChildViewById(rootView, id);
      if (maxProjection == null) {
        break missingId;
      }

      id = R.id.max_seekbar;
      SeekBar maxSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (maxSeekbar == null) {
        break missingId;
      }

      id = R.id.max_share;
      ImageView maxShare = ViewBindings.findChildViewById(rootView, id);
      if (maxShare == null) {
        break missingId;
      }

      id = R.id.max_speed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.max_time_1;
      TextView maxTime1 = ViewBindings.findChildViewById(rootView, id);
      if (maxTime1 == null) {
        break missingId;
      }

      id = R.id.max_time_2;
      TextView maxTime2 = ViewBindings.findChildViewById(rootView, id);
      if (maxTime2 == null) {
        break missingId;
      }

      id = R.id.max_title;
      TextView maxTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTitle == null) {
        break missingId;
      }

      id = R.id.max_up_layout;
      LinearLayout maxUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxUpLayout == null) {
        break missingId;
      }

      id = R.id.max_video_tag;
      LinearLayout maxVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (maxVideoTag == null) {
        break missingId;
      }

      return new YylVideoplayerMaxBinding((FrameLayout) rootView, abLoopView, maxAb, maxBack,
          maxConterLayout, maxDownLayout, maxFastForward, maxLock, maxMirror, maxNext, maxPlayPause,
          maxPlaymode, maxProjection, maxSeekbar, maxShare, maxSpeed, maxTime1, maxTime2, maxTitle,
          maxUpLayout, maxVideoTag);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.caldenix.aaron:id/max_ab, so the message names the exact absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
