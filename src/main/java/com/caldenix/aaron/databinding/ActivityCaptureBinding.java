/*
 * Binds the activity_capture layout, whose views are added straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a freshly inflated view. inflate requires a
 * non-null parent, inflates the layout into it, and then calls bind on the parent. bind must find
 * five children, including a SurfaceView and a ViewfinderView, before it builds the binding. There
 * is no inflate overload without a parent, and no option to skip attaching.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.scan.mining.app.zxing.view.ViewfinderView;

import java.util.Objects;

/**
 * @noinspection ConstantConditions
 */
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent or view was passed in, not a fixed container
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvScanHint;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull View rootView, @NonNull ImageView buttonBack,
      @NonNull ProgressBar pb, @NonNull SurfaceView previewView, @NonNull TextView tvScanHint,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.pb = pb;
    this.previewView = previewView;
    this.tvScanHint = tvScanHint;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent", since the two-argument
    // inflate below needs a parent to attach to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // used, because the children are searched for under parent itself.
    inflater.inflate(R.layout.activity_capture, parent);
    // bind then searches the whole parent, so any view already in it with one of these IDs may be
    // found.
    return bind(parent);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The lookups run in a fixed order and stop at the first null. If pb and tv_scan_hint are both
    // absent, the error names pb.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_scan_hint;
      TextView tvScanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The lookup result is cast to ViewfinderView at this assignment, so a view with this ID of
      // another class throws ClassCastException.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View root, unlike a binding that
      // requires a specific container type.
      return new ActivityCaptureBinding(rootView, buttonBack, pb, previewView, tvScanHint,
          viewfinderView);
    }
    // id holds the ID of the failed lookup; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
