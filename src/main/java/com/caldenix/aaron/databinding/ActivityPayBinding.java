/*
 * Binds the activity_pay layout: three buttons (btn_alipay, btn_cancel, btn_weixinpay), the main
 * LinearLayout, a progress bar, and the root FrameLayout, which is exposed again as root. inflate
 * creates the layout and passes its root to bind. bind finds the five children in order and throws
 * for the first one missing. It then takes the root itself for the root field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAlipay;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnWeixinpay;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same instance as getRoot returns. It comes from casting the root, not from a child search.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull Button btnAlipay,
      @NonNull Button btnCancel, @NonNull Button btnWeixinpay, @NonNull LinearLayout main,
      @NonNull ProgressBar progress, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnCancel = btnCancel;
    this.btnWeixinpay = btnWeixinpay;
    this.main = main;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. addView below attaches the view only when
    // attachToParent is true, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_alipay, btn_cancel, btn_weixinpay, main, progress. For example,
    // if btn_cancel and progress are both absent, id still holds btn_cancel when the break
    // happens, so the message names btn_cancel.
    missingId: {
      id = R.id.btn_alipay;
      Button btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_weixinpay;
      Button btnWeixinpay = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixinpay == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A wrong root type therefore surfaces
      // as ClassCastException only when no child is missing.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityPayBinding((FrameLayout) rootView, btnAlipay, btnCancel, btnWeixinpay,
          main, progress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, not the raw integer, to identify which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
