/*
 * Gives typed access to the views of the layout_head_zuoye layout: a ConstraintLayout root holding
 * collect, download-state, like and share controls and three TextViews. Both inflate overloads end
 * in bind. bind looks up the seven child ids in a fixed order and stops at the first one that is
 * absent. The views end up in final fields, so callers read them directly without further lookups.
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
import com.caldenix.aaron.view.details.CollectView;
import com.caldenix.aaron.view.details.DownloadStateView;
import com.caldenix.aaron.view.details.LikeView;
import com.caldenix.aaron.view.details.ShareView;

public final class LayoutHeadZuoyeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectView amuseCollection;

  @NonNull
  public final DownloadStateView amuseDownload;

  @NonNull
  public final LikeView amuseHeart;

  @NonNull
  public final ShareView amuseShare;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wxHint;

  @NonNull
  public final TextView wxInfo;

  private LayoutHeadZuoyeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectView amuseCollection, @NonNull DownloadStateView amuseDownload,
      @NonNull LikeView amuseHeart, @NonNull ShareView amuseShare, @NonNull TextView title,
      @NonNull TextView wxHint, @NonNull TextView wxInfo) {
    this.rootView = rootView;
    this.amuseCollection = amuseCollection;
    this.amuseDownload = amuseDownload;
    this.amuseHeart = amuseHeart;
    this.amuseShare = amuseShare;
    this.title = title;
    this.wxHint = wxHint;
    this.wxInfo = wxInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams that suit
    // the parent's type, and attaching happens below only on request. A true attachToParent with a
    // null parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_head_zuoye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadZuoyeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name it. Lookups after the first failure are never attempted.
    missingId: {
      id = R.id.amuse_collection;
      CollectView amuseCollection = ViewBindings.findChildViewById(rootView, id);
      if (amuseCollection == null) {
        break missingId;
      }

      id = R.id.amuse_download;
      DownloadStateView amuseDownload = ViewBindings.findChildViewById(rootView, id);
      if (amuseDownload == null) {
        break missingId;
      }

      id = R.id.amuse_heart;
      LikeView amuseHeart = ViewBindings.findChildViewById(rootView, id);
      if (amuseHeart == null) {
        break missingId;
      }

      id = R.id.amuse_share;
      ShareView amuseShare = ViewBindings.findChildViewById(rootView, id);
      if (amuseShare == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_hint;
      TextView wxHint = ViewBindings.findChildViewById(rootView, id);
      if (wxHint == null) {
        break missingId;
      }

      id = R.id.wx_info;
      TextView wxInfo = ViewBindings.findChildViewById(rootView, id);
      if (wxInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all seven children were found.
      return new LayoutHeadZuoyeBinding((ConstraintLayout) rootView, amuseCollection,
          amuseDownload, amuseHeart, amuseShare, title, wxHint, wxInfo);
    }
    // getResourceName returns the package:type/name form. For example, if amuse_heart is absent
    // while the four views before it were found, the message ends with ":id/amuse_heart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
