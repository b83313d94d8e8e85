/*
 * Gives typed access to the popup_select_image layout: its LinearLayout root, two TextViews and a
 * Button. Both inflate overloads build the view tree and pass it to bind, which finds each child
 * by id and throws if any one is absent. bind also works on a tree inflated elsewhere.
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

public final class PopupSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnThumb;

  private PopupSelectImageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCamera,
      @NonNull Button btnCancel, @NonNull TextView btnThumb) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnThumb = btnThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while still
    // returning the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.popup_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectImageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block names the first
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_thumb;
      TextView btnThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopupSelectImageBinding((LinearLayout) rootView, btnCamera, btnCancel, btnThumb);
    }
    // Example: if btn_camera is found but btn_cancel is not, id is left at R.id.btn_cancel, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
