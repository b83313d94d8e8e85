/*
 * Binds a competition cover item: one DraweeView inside a FrameLayout root. Both inflate overloads
 * inflate item_competition_cover and hand its root to bind, which looks up the cover and throws
 * naming its id when it is missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemCompetitionCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView ivCover;

  /**
   * Private so instances come only from bind, after the cover view has been found.
   */
  private ItemCompetitionCoverBinding(@NonNull FrameLayout rootView, @NonNull DraweeView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root is what bind receives; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, id already holds R.id.iv_cover for the message below; the
      // lookup result is cast to DraweeView on assignment.
      id = R.id.iv_cover;
      DraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ItemCompetitionCoverBinding((FrameLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
