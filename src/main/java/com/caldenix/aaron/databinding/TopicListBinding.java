/*
 * Exposes the topic_list layout, a FrameLayout root with a RecyclerView that is exposed as
 * topicRecyclerView. inflate creates the tree and calls bind. bind finds topicRecyclerView by id
 * and builds the binding, or throws a NullPointerException naming the id when the view is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class TopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView topicRecyclerView;

  private TopicListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.topicRecyclerView = topicRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent set to false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot set to false makes inflate return the layout's root instead of parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topicRecyclerView;
      RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new TopicListBinding((FrameLayout) rootView, topicRecyclerView);
    }
    // Only one id is checked, so the message here always names topicRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
