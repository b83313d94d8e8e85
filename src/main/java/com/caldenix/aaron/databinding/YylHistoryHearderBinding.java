/*
 * Binds yyl_history_hearder, a FrameLayout with one required TextView, history_title, to a typed
 * field. Callers can then set that text without a lookup. Either inflate overload ends in bind,
 * which throws a NullPointerException naming history_title if that view is not a descendant of the
 * root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class YylHistoryHearderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView historyTitle;

  private YylHistoryHearderBinding(@NonNull FrameLayout rootView, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylHistoryHearderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylHistoryHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout, not the parent. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.yyl_history_hearder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylHistoryHearderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new YylHistoryHearderBinding((FrameLayout) rootView, historyTitle);
    }
    // Only one lookup exists, so a failure always reports history_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
