/*
 * Wraps the task_vip layout: a FrameLayout root with a TiaoPullRefresh2, a RecyclerView and a
 * FrameLayout named vipToolbar. Either inflate overload builds the tree and delegates to bind.
 * bind checks the three ids in the order refreshVip, vipRecyclerView, vipToolbar, and throws for
 * the first one that is missing. bind can also wrap a tree inflated elsewhere.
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
import com.caldenix.aaron.view.TiaoPullRefresh2;

public final class TaskVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TiaoPullRefresh2 refreshVip;

  @NonNull
  public final RecyclerView vipRecyclerView;

  @NonNull
  public final FrameLayout vipToolbar;

  private TaskVipBinding(@NonNull FrameLayout rootView, @NonNull TiaoPullRefresh2 refreshVip,
      @NonNull RecyclerView vipRecyclerView, @NonNull FrameLayout vipToolbar) {
    this.rootView = rootView;
    this.refreshVip = refreshVip;
    this.vipRecyclerView = vipRecyclerView;
    this.vipToolbar = vipToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot set to false returns the inflated FrameLayout, not parent, so bind sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.task_vip, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskVipBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; its final value is the id that the exception reports.
    int id;
    missingId: {
      id = R.id.refreshVip;
      TiaoPullRefresh2 refreshVip = ViewBindings.findChildViewById(rootView, id);
      if (refreshVip == null) {
        break missingId;
      }

      id = R.id.vipRecyclerView;
      RecyclerView vipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      id = R.id.vipToolbar;
      FrameLayout vipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vipToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new TaskVipBinding((FrameLayout) rootView, refreshVip, vipRecyclerView, vipToolbar);
    }
    // getResourceName converts the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
