/*
 * Binds the layout_block_school_title layout, a FrameLayout root holding two TextViews, into
 * fields callers use directly. inflate creates the tree, optionally adds it to a parent, and hands
 * it to bind. bind looks up each child by id and fails fast if either is absent.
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

public final class LayoutBlockSchoolTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView schoolTitle;

  @NonNull
  public final TextView schoolTitleMore;

  private LayoutBlockSchoolTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView schoolTitle, @NonNull TextView schoolTitleMore) {
    this.rootView = rootView;
    this.schoolTitle = schoolTitle;
    this.schoolTitleMore = schoolTitleMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params. If attachToParent is true and parent is null,
    // the call throws at addView.
    View root = inflater.inflate(R.layout.layout_block_school_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup being tried, so a break leaves the id of the first missing child
    // for the error message.
    missingId: {
      id = R.id.school_title;
      TextView schoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitle == null) {
        break missingId;
      }

      id = R.id.school_title_more;
      TextView schoolTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitleMore == null) {
        break missingId;
      }

      return new LayoutBlockSchoolTitleBinding((FrameLayout) rootView, schoolTitle,
          schoolTitleMore);
    }
    // For example, if school_title_more is absent, id is R.id.school_title_more and the message
    // ends with its full resource name in package:id/school_title_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
