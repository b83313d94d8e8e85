/*
 * Binds the layout_block_vip_timeline layout, a LinearLayout root wrapping one RecyclerView, into
 * a typed holder. The static inflate methods create the tree and pass it to bind. bind finds
 * timeLineRecyclerView by id and throws if it is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutBlockVipTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the list view found under the root. This class does not set adapters or layout managers.
   */
  @NonNull
  public final RecyclerView timeLineRecyclerView;

  private LayoutBlockVipTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeLineRecyclerView) {
    this.rootView = rootView;
    this.timeLineRecyclerView = timeLineRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockVipTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockVipTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than through the inflater. If attachToParent is true and
    // parent is null, it throws there.
    View root = inflater.inflate(R.layout.layout_block_vip_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockVipTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.timeLineRecyclerView;
      RecyclerView timeLineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutBlockVipTimelineBinding((LinearLayout) rootView, timeLineRecyclerView);
    }
    // Reached only when the list is missing, so the message names timeLineRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
