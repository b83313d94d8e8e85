/*
 * Gives typed access to the block_choice_comment_lables layout, a single TextView root. There are
 * no children to find, so bind reduces to a null check and a cast, which both inflate overloads
 * share.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class BlockChoiceCommentLablesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BlockChoiceCommentLablesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockChoiceCommentLablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and its layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockChoiceCommentLablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_choice_comment_lables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockChoiceCommentLablesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    return new BlockChoiceCommentLablesBinding((TextView) rootView);
  }
}
