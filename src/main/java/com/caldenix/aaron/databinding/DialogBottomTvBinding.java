/*
 * Binds the dialog_bottom_tv layout: a LinearLayout root with the progressTv bar, a recyclerView
 * list and two text views, tvCancel and tvSearch. inflate creates the tree and passes it to bind,
 * which finds the four children in a fixed order and builds the holder only when all are present.
 * The fields are final and public, so callers read them directly and never repeat the lookups.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class DialogBottomTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  private DialogBottomTvBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.progressTv = progressTv;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run progress_tv, recyclerView, tv_cancel, tv_search in that order. id is overwritten
    // before each one, so on a break it names the first absent child and the later ones go
    // unchecked.
    missingId: {
      id = R.id.progress_tv;
      ProgressBar progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new DialogBottomTvBinding((LinearLayout) rootView, progressTv, recyclerView, tvCancel,
          tvSearch);
    }
    // For example, with tv_cancel absent, the first two lookups succeed and id is R.id.tv_cancel
    // at the break. The message then names tv_cancel, even if tv_search is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
