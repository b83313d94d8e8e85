/*
 * Resolves the nine typed children of fragment_course_pay (app bar, tab strip and pager, player
 * window, header view, and several text and container views) and bundles them with the FrameLayout
 * root. Callers get an instance from either inflate overload, which inflates and then delegates to
 * bind. They can also call bind directly on a tree they already inflated. bind checks each child
 * in the order of the constructor arguments and throws a NullPointerException naming the first
 * absent ID, so a partially matching layout never yields an instance.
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

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.coursedetails2.pay980.PayHeadView;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.utils.ui.MViewPager;

/**
 * Binds fragment_course_pay; three of its IDs resolve through com.valletor.media.R rather than this
 * module's R.
 */
@SuppressWarnings("unused")
public final class FragmentCoursePayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VideoPlayerWindowMaxView courseWindowMaxView;

  @NonNull
  public final ConstraintLayout llNopay;

  @NonNull
  public final PayHeadView payHeadView;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MViewPager viewPager;

  private FragmentCoursePayBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull VideoPlayerWindowMaxView courseWindowMaxView, @NonNull ConstraintLayout llNopay,
      @NonNull PayHeadView payHeadView, @NonNull SmartTabLayout smartTab, @NonNull View tabBg,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull MViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.courseWindowMaxView = courseWindowMaxView;
    this.llNopay = llNopay;
    this.payHeadView = payHeadView;
    this.smartTab = smartTab;
    this.tabBg = tabBg;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the layout's own root rather than the
    // parent. Attaching is done separately below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePayBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID; the labeled block below breaks out on the first null,
    // leaving id set to that view's ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.payHeadView;
      PayHeadView payHeadView = ViewBindings.findChildViewById(rootView, id);
      if (payHeadView == null) {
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

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // tv_title and viewPager use the com.valletor.media resource names, so renaming them there would
      // break these lookups.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.valletor.media.R.id.viewPager;
      MViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields; the root cast
      // throws ClassCastException if the layout's top element is not a FrameLayout.
      return new FragmentCoursePayBinding((FrameLayout) rootView, appbar, courseWindowMaxView,
          llNopay, payHeadView, smartTab, tabBg, tvStart, tvTitle, viewPager);
    }
    // For example, a layout lacking tab_bg reports a resource name ending in id/tab_bg, because
    // tab_bg is checked before tv_start, tv_title and viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
