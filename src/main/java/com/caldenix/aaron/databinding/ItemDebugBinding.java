/*
 * Binds the item_debug layout, a LinearLayout of input controls: a save button, two EditTexts, a
 * Spinner and two Switches. The inflate path creates the views and calls bind. bind resolves the
 * six children by id in declaration order and either builds the holder or throws with the name of
 * the first unresolved id. The holder keeps no state beyond these final view references, so
 * reading values from the controls is left to the caller.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText debugInfo;

  @NonNull
  public final EditText etVersion;

  @NonNull
  public final Spinner spChannel;

  /**
   * This is android.widget.Switch from the platform, so the layout must declare a view of this
   * class or a subclass under sw_api.
   */
  @NonNull
  public final Switch swApi;

  @NonNull
  public final Switch swLog;

  private ItemDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText debugInfo, @NonNull EditText etVersion, @NonNull Spinner spChannel,
      @NonNull Switch swApi, @NonNull Switch swLog) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.debugInfo = debugInfo;
    this.etVersion = etVersion;
    this.spChannel = spChannel;
    this.swApi = swApi;
    this.swLog = swLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // This id keeps the camelCase name debugInfo, unlike the snake_case ids around it, so it has
      // to be referenced as R.id.debugInfo.
      id = R.id.debugInfo;
      EditText debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.et_version;
      EditText etVersion = ViewBindings.findChildViewById(rootView, id);
      if (etVersion == null) {
        break missingId;
      }

      id = R.id.sp_channel;
      Spinner spChannel = ViewBindings.findChildViewById(rootView, id);
      if (spChannel == null) {
        break missingId;
      }

      id = R.id.sw_api;
      Switch swApi = ViewBindings.findChildViewById(rootView, id);
      if (swApi == null) {
        break missingId;
      }

      id = R.id.sw_log;
      Switch swLog = ViewBindings.findChildViewById(rootView, id);
      if (swLog == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a wrong root type shows up only when every
      // child exists.
      return new ItemDebugBinding((LinearLayout) rootView, btSave, debugInfo, etVersion, spChannel,
          swApi, swLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
