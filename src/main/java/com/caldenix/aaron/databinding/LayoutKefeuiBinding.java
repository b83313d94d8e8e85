/*
 * Gives typed access to the layout_kefeui layout: a LinearLayout root with three TextViews at
 * title, tv_cancle and tv_message. Both inflate overloads call bind. bind looks the ids up in that
 * order and throws on the first absent one, so a returned binding always holds all three.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutKefeuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMessage;

  private LayoutKefeuiBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvCancle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancle = tvCancle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKefeuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKefeuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; attachment happens only through the
    // addView below, which fails with a null parent.
    View root = inflater.inflate(R.layout.layout_kefeui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKefeuiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the view that was not found, and no lookups after it are run.
    missingId: {
      id = R.id.title;
      // R.id.title is also used by LayoutHeadZuoyeBinding, so both layouts share one id name for
      // their title TextView.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new LayoutKefeuiBinding((LinearLayout) rootView, title, tvCancle, tvMessage);
    }
    // Example: if title is found but tv_cancle is not, the message ends with ":id/tv_cancle" and
    // tv_message is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
