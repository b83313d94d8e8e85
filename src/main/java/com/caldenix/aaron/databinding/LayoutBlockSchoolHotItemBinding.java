/*
 * Binds layout_block_school_hot_item, a ConstraintLayout root with a DraweeView and three
 * TextViews. inflate inflates the layout detached, attaches it by hand when asked and calls bind.
 * bind resolves thumb, tv_label, tv_num and then tv_title, stopping at the first missing one with
 * a NullPointerException that names it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class LayoutBlockSchoolHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as DraweeView, so the element with the thumb ID must be that type or a subclass.
   */
  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private LayoutBlockSchoolHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView thumb, @NonNull TextView tvLabel, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation so the returned view is the item root; attaching to a given parent
    // happens only through addView.
    View root = inflater.inflate(R.layout.layout_block_school_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolHotItemBinding bind(@NonNull View rootView) {
    // Left holding the failed ID when a lookup breaks out; with tv_label and tv_num both absent,
    // the error names tv_label.
    int id;
    missingId: {
      id = R.id.thumb;
      DraweeView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // tvTitle uses the ID from com.valletor.media.R, not the app's R.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBlockSchoolHotItemBinding((ConstraintLayout) rootView, thumb, tvLabel, tvNum,
          tvTitle);
    }
    // Resolves the name through the root's Resources, which also covers the tv_title ID from the
    // other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
