/*
 * Binds the item_pay_course2 layout: its ConstraintLayout root, one DraweeView and three
 * TextViews, each found by id. Both inflate overloads create the view tree and pass it to bind,
 * which can also take an already inflated view, such as a reused list row. bind checks the views
 * in a fixed order and either returns a complete binding or throws. Because the constructor is
 * private and reached only from bind, every public field of an instance is non-null.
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

public final class ItemPayCourse2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView thumb;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemPayCourse2Binding(@NonNull ConstraintLayout rootView, @NonNull DraweeView thumb,
      @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so parent only provides layout parameters. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourse2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.thumb;
      DraweeView thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a dependency's R class rather than the
      // app's own. It must still match a view inside this layout.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.valletor.media.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPayCourse2Binding((ConstraintLayout) rootView, thumb, tvHint, tvName, tvTitle);
    }
    // Control reaches here only through a break, so id holds the first lookup that failed, and
    // later views are not checked. For example, a missing tv_hint produces a message ending in
    // that id's "package:id/tv_hint" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
