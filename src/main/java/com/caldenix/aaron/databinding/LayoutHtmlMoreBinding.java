/*
 * Gives typed access to the layout_html_more layout: a LinearLayout root with a Button at
 * btn_cancel and TextViews at btn_open and btn_share. Both inflate overloads call bind. bind
 * resolves the three ids in that order and throws on the first absent one.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutHtmlMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnShare;

  private LayoutHtmlMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnOpen, @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHtmlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHtmlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from the parent's
    // type; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_html_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHtmlMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, leaving id set to that view so the error below can name it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open;
      // btn_open and btn_share are typed TextView, so a TextView subclass there satisfies the
      // lookup; a view of another type fails the assignment with ClassCastException instead of the
      // missing-view error.
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutHtmlMoreBinding((LinearLayout) rootView, btnCancel, btnOpen, btnShare);
    }
    // Example: if btn_cancel is present but btn_open is not, the message ends with ":id/btn_open"
    // and btn_share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
