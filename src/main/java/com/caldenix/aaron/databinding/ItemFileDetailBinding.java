/*
 * Binds the item_file_detail layout: two text views, a ProgressBar and an ImageView under a
 * ConstraintLayout root. inflate turns the layout into a view tree and passes its root to bind.
 * bind looks up the four ids in field order, stops at the first one that is absent, and throws
 * with that view's resource name. A returned binding therefore has all four fields set.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileName2;

  @NonNull
  public final ProgressBar itemFileProgress;

  @NonNull
  public final ImageView itemFileState;

  private ItemFileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemFileName,
      @NonNull TextView itemFileName2, @NonNull ProgressBar itemFileProgress,
      @NonNull ImageView itemFileState) {
    this.rootView = rootView;
    this.itemFileName = itemFileName;
    this.itemFileName2 = itemFileName2;
    this.itemFileProgress = itemFileProgress;
    this.itemFileState = itemFileState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, which leaves attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; when a parent is given it
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_file_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on break it holds the failing id. For example, if
    // item_file_name and item_file_name2 exist but item_file_progress does not, the loop of checks
    // stops at the third and reports item_file_progress.
    missingId: {
      id = R.id.item_file_name;
      TextView itemFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemFileName == null) {
        break missingId;
      }

      // item_file_name2 is a separate required view; it must exist alongside item_file_name or
      // bind fails here.
      id = R.id.item_file_name2;
      TextView itemFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFileName2 == null) {
        break missingId;
      }

      id = R.id.item_file_progress;
      ProgressBar itemFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemFileProgress == null) {
        break missingId;
      }

      id = R.id.item_file_state;
      ImageView itemFileState = ViewBindings.findChildViewById(rootView, id);
      if (itemFileState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new ItemFileDetailBinding((ConstraintLayout) rootView, itemFileName, itemFileName2,
          itemFileProgress, itemFileState);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
