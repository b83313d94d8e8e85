/*
 * Binds the aty_login2 layout to three required children of its RootLayout root: a close
 * ImageView, a ViewAnimator and a ProgressView. bind returns a binding only when all three are
 * found. Otherwise it throws NullPointerException naming the first missing id, checked in the
 * order iv_close, layout_page, rlProgress.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.widget.RootLayout;

public final class AtyLogin2Binding implements ViewBinding {
  @NonNull
  private final RootLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewAnimator layoutPage;

  @NonNull
  public final ProgressView rlProgress;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has checked for null.
   */
  private AtyLogin2Binding(@NonNull RootLayout rootView, @NonNull ImageView ivClose,
      @NonNull ViewAnimator layoutPage, @NonNull ProgressView rlProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutPage = layoutPage;
    this.rlProgress = rlProgress;
  }

  @NonNull
  @Override
  public RootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply LayoutParams without adding the
    // view; the manual addView next means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLogin2Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_page;
      // The generic lookup casts on assignment, so a view under layout_page that is not a
      // ViewAnimator throws ClassCastException instead of breaking out.
      ViewAnimator layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      // Uses the id from com.valletor.media.R, so the layout must declare the progress view with that
      // library's id.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RootLayout fails with ClassCastException
      // only after all three children were found.
      return new AtyLogin2Binding((RootLayout) rootView, ivClose, layoutPage, rlProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
