/*
 * Binds yyl_head_job, a LinearLayout whose only required child is the achievenmentScore ImageView,
 * to a typed field. inflate builds the view and hands it to bind. bind throws a
 * NullPointerException naming that ID if the image is not among the root's descendants.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class YylHeadJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView achievenmentScore;

  private YylHeadJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView achievenmentScore) {
    this.rootView = rootView;
    this.achievenmentScore = achievenmentScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylHeadJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylHeadJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's root, not the parent. Attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.yyl_head_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylHeadJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achievenmentScore;
      // The lookup skips the root itself, so the root view's own ID never satisfies it.
      ImageView achievenmentScore = ViewBindings.findChildViewById(rootView, id);
      if (achievenmentScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new YylHeadJobBinding((LinearLayout) rootView, achievenmentScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
