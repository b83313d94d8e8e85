/*
 * Binds fragment_course_zuoye and keeps typed references to its player window view, top video
 * container, tab strip with its background, pager, a ConstraintLayout and a TextView. The two
 * inflate overloads inflate that layout and delegate to bind, which can also be used on an already
 * inflated tree. bind fills the seven fields only if every lookup succeeds; otherwise it throws,
 * naming the first missing ID. The object holds no other state, so one instance belongs to one
 * view tree.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.aaron.widget.FrameLayoutScale;
import com.caldenix.utils.ui.MViewPager;

@SuppressWarnings("unused")
public final class FragmentCourseZuoyeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerWindowMaxView courseWindowMaxView;

  @NonNull
  public final ConstraintLayout llNopay;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final View tabBg;

  @NonNull
  public final FrameLayoutScale topVideo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final MViewPager viewPager;

  private FragmentCourseZuoyeBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayerWindowMaxView courseWindowMaxView, @NonNull ConstraintLayout llNopay,
      @NonNull SmartTabLayout smartTab, @NonNull View tabBg,
      @NonNull FrameLayoutScale topVideo, @NonNull TextView tvStart,
      @NonNull MViewPager viewPager) {
    this.rootView = rootView;
    this.courseWindowMaxView = courseWindowMaxView;
    this.llNopay = llNopay;
    this.smartTab = smartTab;
    this.tabBg = tabBg;
    this.topVideo = topVideo;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs.
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_course_zuoye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseZuoyeBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.courseWindowMaxView;
      VideoPlayerWindowMaxView courseWindowMaxView = ViewBindings.findChildViewById(rootView, id);
      if (courseWindowMaxView == null) {
        break missingId;
      }

      id = R.id.ll_nopay;
      ConstraintLayout llNopay = ViewBindings.findChildViewById(rootView, id);
      if (llNopay == null) {
        break missingId;
      }

      id = R.id.smartTab;
      SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      View tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      // top_video is checked after tab_bg and before tv_start; if both top_video and tv_start are
      // missing, the exception names top_video.
      id = R.id.top_video;
      FrameLayoutScale topVideo = ViewBindings.findChildViewById(rootView, id);
      if (topVideo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // viewPager's ID is taken from com.valletor.media.R, so the layout must declare that shared name.
      id = com.valletor.media.R.id.viewPager;
      MViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven children were found; the unchecked cast requires the layout root to be a
      // FrameLayout.
      return new FragmentCourseZuoyeBinding((FrameLayout) rootView, courseWindowMaxView, llNopay,
          smartTab, tabBg, topVideo, tvStart, viewPager);
    }
    // The lookup failure surfaces as a NullPointerException carrying the resource name, for
    // example one ending in id/viewPager when only viewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
