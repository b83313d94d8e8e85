/*
 * Inflates or binds item_setting_out_login, wrapping a FrameLayout root and one Button with id
 * btn_quitLogin. Both inflate overloads end in bind. bind either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSettingOutLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnQuitLogin;

  private ItemSettingOutLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnQuitLogin) {
    this.rootView = rootView;
    this.btnQuitLogin = btnQuitLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingOutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingOutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; when attachToParent is true it is
    // added to below and must not be null.
    View root = inflater.inflate(R.layout.item_setting_out_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingOutLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_quitLogin;
      // The lookup result is cast to Button on assignment, so a non-Button under btn_quitLogin
      // throws ClassCastException here.
      Button btnQuitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitLogin == null) {
        break missingId;
      }

      // Cast requires the layout's top view to be a FrameLayout.
      return new ItemSettingOutLoginBinding((FrameLayout) rootView, btnQuitLogin);
    }
    // Reached only when btn_quitLogin is missing; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
