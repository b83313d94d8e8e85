/*
 * Binds the item_user_tags layout, whose root is itself a TextView. bind exposes that same view
 * twice, as the root and as tvTag, and performs no child lookups.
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

public final class ItemUserTagsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemUserTagsBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTagsBinding bind(@NonNull View rootView) {
    // This null check is the only guard, because no child search runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and the root are the same object, so text or style set through one shows through the
    // other.
    TextView tvTag = (TextView) rootView;

    return new ItemUserTagsBinding((TextView) rootView, tvTag);
  }
}
