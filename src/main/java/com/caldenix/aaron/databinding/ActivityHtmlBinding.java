/*
 * Binds the HTML page screen: a RelativeLayout root with a WebView, a close ImageButton, a Navbar,
 * a ProgressBar and a title TextView. inflate builds the tree and delegates to bind. bind finds
 * the five children in order and stops at the first one that is absent, throwing a
 * NullPointerException with its id. Otherwise it returns a binding whose final fields hold them
 * all.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView adWebView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Navbar htmlNavBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after each of the five views has been checked for
   * null.
   */
  private ActivityHtmlBinding(@NonNull RelativeLayout rootView, @NonNull WebView adWebView,
      @NonNull ImageButton close, @NonNull Navbar htmlNavBar, @NonNull ProgressBar progress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.close = close;
    this.htmlNavBar = htmlNavBar;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done explicitly afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run adWebView, close, htmlNavBar, progress, tv_title; a layout lacking progress
      // fails before tv_title is ever searched.
      id = R.id.adWebView;
      WebView adWebView = ViewBindings.findChildViewById(rootView, id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.htmlNavBar;
      Navbar htmlNavBar = ViewBindings.findChildViewById(rootView, id);
      if (htmlNavBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // tvTitle resolves through com.valletor.media.R, so the layout's tv_title must carry that id.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHtmlBinding((RelativeLayout) rootView, adWebView, close, htmlNavBar,
          progress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
