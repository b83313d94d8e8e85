/*
 * Holds typed references to the child views of an inflated yyl_videoplayer_small layout, with a
 * FrameLayout root, image views, a ProgressBar, a SeekBar, two TextViews and a ConstraintLayout
 * among them. The inflate overloads create the root and pass it to bind. bind finds every required
 * child in a fixed order and either builds the binding through the private constructor or throws
 * for the first ID it cannot find. Fields are final and are set once, so a binding always reflects
 * the tree it was built from.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class YylVideoplayerSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView minChange;

  @NonNull
  public final FrameLayout minConterLayout;

  @NonNull
  public final LinearLayout minDownLayout;

  @NonNull
  public final ImageView minMirror;

  @NonNull
  public final ImageView minMore;

  @NonNull
  public final ImageView minPlayPause;

  @NonNull
  public final ProgressBar minProgress;

  @NonNull
  public final ImageView minProjection;

  @NonNull
  public final SeekBar minSeekBar;

  /**
   * Typed ImageView, as its lookup under min_TV in bind requires. A layout with another view class
   * under that ID fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView minTV;

  @NonNull
  public final TextView minTime1;

  @NonNull
  public final TextView minTime2;

  /**
   * This ConstraintLayout type is why the file depends on the constraintlayout library.
   */
  @NonNull
  public final ConstraintLayout minUpLayout;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private YylVideoplayerSmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView minChange,
      @NonNull FrameLayout minConterLayout, @NonNull LinearLayout minDownLayout,
      @NonNull ImageView minMirror, @NonNull ImageView minMore, @NonNull ImageView minPlayPause,
      @NonNull ProgressBar minProgress, @NonNull ImageView minProjection,
      @NonNull SeekBar minSeekBar, @NonNull ImageView minTV, @NonNull TextView minTime1,
      @NonNull TextView minTime2, @NonNull ConstraintLayout minUpLayout) {
    this.rootView = rootView;
    this.minChange = minChange;
    this.minConterLayout = minConterLayout;
    this.minDownLayout = minDownLayout;
    this.minMirror = minMirror;
    this.minMore = minMore;
    this.minPlayPause = minPlayPause;
    this.minProgress = minProgress;
    this.minProjection = minProjection;
    this.minSeekBar = minSeekBar;
    this.minTV = minTV;
    this.minTime1 = minTime1;
    this.minTime2 = minTime2;
    this.minUpLayout = minUpLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attaching; the caller adds getRoot() to a
   * container afterwards.
   */
  @NonNull
  public static YylVideoplayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylVideoplayerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attaching is false, so layout attributes on the root are resolved
    // against parent while the returned view stays the root. addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.yyl_videoplayer_small, parent, false);
    // With attachToParent true and a null parent, this call fails, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose descendants, not the root itself, carry all of these IDs;
   * otherwise a cast fails or the missing-ID exception is thrown.
   */
  @NonNull
  public static YylVideoplayerSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block leaves id set to the lookup that just failed; falling through to the
    // return means nothing was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the earliest one in this
      // list is reported.
      id = R.id.min_change;
      ImageView minChange = ViewBindings.findChildViewById(rootView, id);
      if (minChange == null) {
        break missingId;
      }

      id = R.id.min_conter_layout;
      FrameLayout minConterLayout = ViewBindings.findChildViewById(rootView, id);
      if (minConterLayout == null) {
        break missingId;
      }

      id = R.id.min_down_layout;
      LinearLayout minDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (minDownLayout == null) {
        break missingId;
      }

      id = R.id.min_mirror;
      ImageView minMirror = ViewBindings.findChildViewById(rootView, id);
      if (minMirror == null) {
        break missingId;
      }

      id = R.id.min_more;
      ImageView minMore = ViewBindings.findChildViewById(rootView, id);
      if (minMore == null) {
        break missingId;
      }

      id = R.id.min_play_pause;
      ImageView minPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (minPlayPause == null) {
        break missingId;
      }

      id = R.id.min_progress;
      ProgressBar minProgress = ViewBindings.findChildViewById(rootView, id);
      if (minProgress == null) {
        break missingId;
      }

      id = R.id.min_projection;
      ImageView minProjection = ViewBindings.findChildViewById(rootView, id);
      if (minProjection == null) {
        break missingId;
      }

      id = R.id.min_seek_bar;
      SeekBar minSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (minSeekBar == null) {
        break missingId;
      }

      id = R.id.min_TV;
      ImageView minTV = ViewBindings.findChildViewById(rootView, id);
      if (minTV == null) {
        break missingId;
      }

      id = R.id.min_time_1;
      TextView minTime1 = ViewBindings.findChildViewById(rootView, id);
      if (minTime1 == null) {
        break missingId;
      }

      id = R.id.min_time_2;
      TextView minTime2 = ViewBindings.findChildViewById(rootView, id);
      if (minTime2 == null) {
        break missingId;
      }

      id = R.id.min_up_layout;
      ConstraintLayout minUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (minUpLayout == null) {
        break missingId;
      }

      return new YylVideoplayerSmallBinding((FrameLayout) rootView, minChange, minConterLayout,
          minDownLayout, minMirror, minMore, minPlayPause, minProgress, minProjection, minSeekBar,
          minTV, minTime1, minTime2, minUpLayout);
    }
    // The short ID is expanded to its package:type/entry resource name, for example
    // com.caldenix.aaron:id/min_change, so the message can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
