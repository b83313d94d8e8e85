/*
 * Wraps the dialog_update_app layout, exposing a Button, downApp, and a TextView, tvContent, under
 * a LinearLayout root. inflate produces the tree and passes it to bind, which finds both views by
 * ID and fails with a NullPointerException naming the first one it cannot find.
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

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downApp;

  @NonNull
  public final TextView tvContent;

  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull Button downApp,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.downApp = downApp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at inflation; the explicit addView is the one
    // place the root gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // down_app is checked before tv_content, so when both are absent the message names down_app;
    // the LinearLayout cast happens last, after both lookups.
    missingId: {
      id = R.id.down_app;
      Button downApp = ViewBindings.findChildViewById(rootView, id);
      if (downApp == null) {
        break missingId;
      }

      // tv_content comes from com.valletor.media.R; the layout must use that library's ID.
      id = com.valletor.media.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogUpdateAppBinding((LinearLayout) rootView, downApp, tvContent);
    }
    // The ID reported is the one left in id by the failed lookup, from either the app's R or
    // com.valletor.media.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
