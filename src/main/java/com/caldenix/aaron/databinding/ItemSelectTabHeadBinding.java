/*
 * Inflates or binds item_select_tab_head and exposes a FrameLayout root with a plain View line and
 * two TextViews, tv_hint and tv_title. inflate passes the new tree to bind. bind resolves the
 * three children in a fixed order and stops at the first one missing. The ids come from three
 * different R classes, so the layout must use ids whose int values match those constants.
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

public final class ItemSelectTabHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectTabHeadBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTabHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTabHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to the parent after inflation, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tab_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTabHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The line id is read from com.hanks.htextview.R, not the app's own R, so the lookup
      // succeeds only if the layout's id resolves to that same value.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // If line was found and tv_hint is absent, id stays R.id.tv_hint, and tv_title is never
      // searched.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // tv_title is taken from com.valletor.media.R, and the id in the layout must match that value.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the root is a FrameLayout.
      return new ItemSelectTabHeadBinding((FrameLayout) rootView, line, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
