/*
 * Binds fragment_jianjie, pairing a ProgressView with a NestedScrollWebView under a FrameLayout
 * root. inflate delegates to bind, which returns an instance only when both views are present and
 * otherwise throws, naming the missing ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.view.NestedScrollWebView;

@SuppressWarnings("unused")
public final class FragmentJianjieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView loading;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentJianjieBinding(@NonNull FrameLayout rootView, @NonNull ProgressView loading,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJianjieBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJianjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jianjie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJianjieBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception below can name whichever of the two views was
    // absent. loading is checked first, so it is the one named when both are missing.
    int id;
    missingId: {
      // loading resolves through com.valletor.media.R and webView through com.umeng.R; both names must
      // exist in the layout.
      id = com.valletor.media.R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = com.umeng.R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentJianjieBinding((FrameLayout) rootView, loading, webView);
    }
    // getResourceName turns the integer ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
