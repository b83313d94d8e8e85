/*
 * Binds dialog_image_code, a LinearLayout root holding two Buttons, an EditText, a DraweeView and
 * the app's own ProgressView. bind looks these up in the order bt_cancel, bt_ok, input_code,
 * iv_image_code, loading and throws on the first absent one, so the five fields are always
 * non-null in a built instance. inflate only produces the tree and passes it on.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.view.DraweeView;

public final class DialogImageCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  /**
   * An EditText; bind fails if input_code names a plain TextView.
   */
  @NonNull
  public final EditText inputCode;

  /**
   * The view under iv_image_code must be com.caldenix.aaron.view.DraweeView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final DraweeView ivImageCode;

  @NonNull
  public final ProgressView loading;

  private DialogImageCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull EditText inputCode, @NonNull DraweeView ivImageCode,
      @NonNull ProgressView loading) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.inputCode = inputCode;
    this.ivImageCode = ivImageCode;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_image_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // The declared type Button sets the cast. An ImageButton under bt_cancel would throw
      // ClassCastException, because ImageButton is not a Button subclass.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      DraweeView ivImageCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCode == null) {
        break missingId;
      }

      // The id comes from com.valletor.media.R, yet the view must be a
      // com.caldenix.aaron.loading.ProgressView for the assignment to hold.
      id = com.valletor.media.R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogImageCodeBinding((LinearLayout) rootView, btCancel, btOk, inputCode,
          ivImageCode, loading);
    }
    // For example, if bt_ok is absent, id is R.id.bt_ok here, and the message ends with id/bt_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
