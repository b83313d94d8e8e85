/*
 * Binds an inflated yyl_videoplayer_tv layout to typed fields: a FrameLayout root plus text views,
 * image views and a SeekBar. inflate creates the root and optionally attaches it, then hands it to
 * bind. bind resolves each ID in sequence, throws on the first one that is absent, and only then
 * calls the private constructor. A constructed binding therefore never holds a null view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class YylVideoplayerTvBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the root passed in to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other bindings, these field names match their IDs exactly, such as exitTV for
   * R.id.exitTV.
   */
  @NonNull
  public final TextView exitTV;

  @NonNull
  public final TextView startMirror;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final ImageView tvFull;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView tvPlayPause;

  @NonNull
  public final SeekBar tvSeekBar;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  /**
   * Called only by bind once every view has been found, so no argument can be null here.
   */
  private YylVideoplayerTvBinding(@NonNull FrameLayout rootView, @NonNull TextView exitTV,
      @NonNull TextView startMirror, @NonNull ImageView tvBack, @NonNull ImageView tvFull,
      @NonNull TextView tvInfo, @NonNull ImageView tvPlayPause, @NonNull SeekBar tvSeekBar,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.exitTV = exitTV;
    this.startMirror = startMirror;
    this.tvBack = tvBack;
    this.tvFull = tvFull;
    this.tvInfo = tvInfo;
    this.tvPlayPause = tvPlayPause;
    this.tvSeekBar = tvSeekBar;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root has no LayoutParams until the caller adds it to a
   * container.
   */
  @NonNull
  public static YylVideoplayerTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylVideoplayerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so inflate returns the root itself.
    // Attaching happens in the next step, and parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.yyl_videoplayer_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, provided it is a FrameLayout with all nine IDs somewhere
   * below it.
   */
  @NonNull
  public static YylVideoplayerTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent ID looked up; a break leaves it at the one that came back
    // null.
    missingId: {
      // The order of these lookups decides which ID the error names. With exitTV and tvInfo both
      // absent, the message names exitTV.
      id = R.id.exitTV;
      TextView exitTV = ViewBindings.findChildViewById(rootView, id);
      if (exitTV == null) {
        break missingId;
      }

      id = R.id.startMirror;
      TextView startMirror = ViewBindings.findChildViewById(rootView, id);
      if (startMirror == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFull;
      ImageView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPlayPause;
      ImageView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = R.id.tvSeekBar;
      SeekBar tvSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      return new YylVideoplayerTvBinding((FrameLayout) rootView, exitTV, startMirror, tvBack,
          tvFull, tvInfo, tvPlayPause, tvSeekBar, tvTime1, tvTime2);
    }
    // Builds a message such as "Missing required view with ID: com.caldenix.aaron:id/exitTV" from
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
