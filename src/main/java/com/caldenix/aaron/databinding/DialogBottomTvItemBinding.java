/*
 * Wraps an inflated dialog_bottom_tv_item tree and keeps direct references to its three child
 * views so callers skip repeated lookups. Both inflate overloads build the tree and pass it to
 * bind, which resolves each child by id and calls the private constructor. bind also accepts a
 * tree inflated elsewhere. A missing child makes bind throw rather than return a partly filled
 * object, so every public field is non-null once an instance exists.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class DialogBottomTvItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tvConnect;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvItem;

  private DialogBottomTvItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvConnect,
      @NonNull ImageView tvImage, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvImage = tvImage;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. parent still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_tv_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTvItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvConnect;
      ImageView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogBottomTvItemBinding((FrameLayout) rootView, tvConnect, tvImage, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
