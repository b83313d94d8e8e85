/*
 * Binds the layout_block_vip_timeline_item layout: a ConstraintLayout root with a DraweeView image
 * and three TextViews for a title, timeMM and timeSS. inflate creates the tree and adds it to the
 * parent only on request. bind fills the four fields by id lookup and throws if any is missing.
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

public final class LayoutBlockVipTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView timeLineImg;

  @NonNull
  public final TextView timeLineTitle;

  @NonNull
  public final TextView timeMM;

  @NonNull
  public final TextView timeSS;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private LayoutBlockVipTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView timeLineImg, @NonNull TextView timeLineTitle, @NonNull TextView timeMM,
      @NonNull TextView timeSS) {
    this.rootView = rootView;
    this.timeLineImg = timeLineImg;
    this.timeLineTitle = timeLineTitle;
    this.timeMM = timeMM;
    this.timeSS = timeSS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockVipTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockVipTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root the parent's layout params even when it is not attached.
    View root = inflater.inflate(R.layout.layout_block_vip_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockVipTimelineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run timeLineImg, timeLineTitle, timeMM, then timeSS. Because id is reassigned before
    // each one, a break leaves the first missing view's id.
    missingId: {
      id = R.id.timeLineImg;
      DraweeView timeLineImg = ViewBindings.findChildViewById(rootView, id);
      if (timeLineImg == null) {
        break missingId;
      }

      id = R.id.timeLineTitle;
      TextView timeLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTitle == null) {
        break missingId;
      }

      id = R.id.timeMM;
      TextView timeMM = ViewBindings.findChildViewById(rootView, id);
      if (timeMM == null) {
        break missingId;
      }

      id = R.id.timeSS;
      TextView timeSS = ViewBindings.findChildViewById(rootView, id);
      if (timeSS == null) {
        break missingId;
      }

      // Reached only after all four checks pass.
      return new LayoutBlockVipTimelineItemBinding((ConstraintLayout) rootView, timeLineImg,
          timeLineTitle, timeMM, timeSS);
    }
    // For instance, if only timeSS is absent, the first three lookups succeed, id equals
    // R.id.timeSS, and the message ends with that id's package:id/timeSS name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
