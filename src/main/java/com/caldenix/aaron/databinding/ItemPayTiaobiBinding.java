/*
 * Wraps the item_pay_tiaobi layout so callers reach its ImageView and three TextViews through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id and builds the binding. bind can also be called
 * directly on a tree inflated elsewhere. After construction the binding holds fixed references and
 * does no further lookups.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemPayTiaobiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTb;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTiaobi;

  private ItemPayTiaobiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTb,
      @NonNull TextView tvEnd, @NonNull TextView tvRmb, @NonNull TextView tvTiaobi) {
    this.rootView = rootView;
    this.ivTb = ivTb;
    this.tvEnd = tvEnd;
    this.tvRmb = tvRmb;
    this.tvTiaobi = tvTiaobi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTiaobiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and gets no layout
    // params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTiaobiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent but still return
    // the inflated root rather than parent. Attaching happens on the next lines instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_tiaobi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTiaobiBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tb;
      ImageView ivTb = ViewBindings.findChildViewById(rootView, id);
      if (ivTb == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_tiaobi;
      TextView tvTiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaobi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemPayTiaobiBinding((RelativeLayout) rootView, ivTb, tvEnd, tvRmb, tvTiaobi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
