/*
 * Binds the layout_school_set resource, rooted in a FrameLayout, to thirteen typed fields, among
 * them a WebView, two ProgressBars and a ShareView. inflate inflates the resource, optionally adds
 * the root to the given parent, and passes it to bind. bind checks each required id in the same
 * order as the fields are declared, throws on the first absent one, and otherwise calls the
 * private constructor, which stores the views unchanged. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.details.ShareView;

public final class LayoutSchoolSetBinding implements ViewBinding {
  /**
   * Private root, returned as a FrameLayout by getRoot; the public fields below are all
   * descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flZixun;

  @NonNull
  public final FrameLayout fullVideo;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ShareView shareBtn;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvZixun;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, and only once every argument has been found, so each field is non-null.
   */
  private LayoutSchoolSetBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull FrameLayout flAction, @NonNull FrameLayout flZixun, @NonNull FrameLayout fullVideo,
      @NonNull ImageView ivUp, @NonNull LinearLayout llBottom, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressView, @NonNull View shadow, @NonNull ShareView shareBtn,
      @NonNull TextView tvAction, @NonNull TextView tvZixun, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.flAction = flAction;
    this.flZixun = flZixun;
    this.fullVideo = fullVideo;
    this.ivUp = ivUp;
    this.llBottom = llBottom;
    this.progress = progress;
    this.progressView = progressView;
    this.shadow = shadow;
    this.shareBtn = shareBtn;
    this.tvAction = tvAction;
    this.tvZixun = tvZixun;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply the root's layout params
    // while still returning the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.layout_school_set, parent, false);
    // parent must be non-null on this path; it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only the descendants of rootView; a view of the wrong class fails at this
      // assignment with ClassCastException rather than the missing-id error.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_action;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.fl_zixun;
      FrameLayout flZixun = ViewBindings.findChildViewById(rootView, id);
      if (flZixun == null) {
        break missingId;
      }

      id = R.id.full_video;
      FrameLayout fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progress and progressView are distinct ids, and both must be present even though they
      // share a type.
      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup succeeds whatever view class carries the id.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ShareView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_zixun;
      TextView tvZixun = ViewBindings.findChildViewById(rootView, id);
      if (tvZixun == null) {
        break missingId;
      }

      // Unlike the other ids this one is written in camel case, webView, and R.id.webView must
      // keep that exact spelling for this line to compile.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after every child has been found.
      return new LayoutSchoolSetBinding((FrameLayout) rootView, close, flAction, flZixun, fullVideo,
          ivUp, llBottom, progress, progressView, shadow, shareBtn, tvAction, tvZixun, webView);
    }
    // For a missing webView, id still holds R.id.webView, so the message ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
