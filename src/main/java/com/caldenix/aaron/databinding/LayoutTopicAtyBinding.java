/*
 * Binds layout_topic_aty, a CoordinatorLayout root holding an AppBarLayout, a ViewPager and
 * fifteen other views, to final fields. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves seventeen children in a fixed order through ViewBindings.findChildViewById,
 * which searches only the views beneath the root. The root itself is taken by a cast and stored
 * twice, as the private rootView returned by getRoot and as the public root field. Any absent
 * child ends bind with a NullPointerException naming that id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.details.SelectText;
import com.caldenix.aaron.view.details.ShareView;
import com.caldenix.aaron.widget.Navbar;

public final class LayoutTopicAtyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivTakePartIn;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout llList;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Navbar navBar;

  /**
   * Always the same object as rootView, because bind passes one reference for both.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View shadeTop;

  @NonNull
  public final ShareView share;

  @NonNull
  public final SelectText stHot;

  @NonNull
  public final SelectText stNew;

  @NonNull
  public final View stSchoolLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor takes the root twice, first for rootView and again for root; bind passes the
   * same view to both parameters.
   */
  private LayoutTopicAtyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivFirst, @NonNull ImageView ivTakePartIn, @NonNull DraweeView ivThumb,
      @NonNull View line, @NonNull FrameLayout llList, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTop, @NonNull Navbar navBar, @NonNull CoordinatorLayout root,
      @NonNull View shadeTop, @NonNull ShareView share, @NonNull SelectText stHot,
      @NonNull SelectText stNew, @NonNull View stSchoolLine, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivFirst = ivFirst;
    this.ivTakePartIn = ivTakePartIn;
    this.ivThumb = ivThumb;
    this.line = line;
    this.llList = llList;
    this.llTab = llTab;
    this.llTop = llTop;
    this.navBar = navBar;
    this.root = root;
    this.shadeTop = shadeTop;
    this.share = share;
    this.stHot = stHot;
    this.stNew = stNew;
    this.stSchoolLine = stSchoolLine;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the CoordinatorLayout root, which bind casts;
    // attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_topic_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicAtyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so if the first eight children resolve but nav_bar
    // does not, the exception names nav_bar and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_take_part_in;
      ImageView ivTakePartIn = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePartIn == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_list;
      FrameLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById never matches rootView
      // itself; the cast runs only after the first nine lookups succeed, and a root of another
      // type throws a ClassCastException here before shade_top is checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.shade_top;
      View shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      // share, st_hot and st_new use the same ids that LayoutTitleTopicBinding binds, and the
      // lookup returns the first match beneath the root.
      id = R.id.share;
      ShareView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.st_hot;
      SelectText stHot = ViewBindings.findChildViewById(rootView, id);
      if (stHot == null) {
        break missingId;
      }

      id = R.id.st_new;
      SelectText stNew = ViewBindings.findChildViewById(rootView, id);
      if (stNew == null) {
        break missingId;
      }

      id = R.id.st_school_line;
      View stSchoolLine = ViewBindings.findChildViewById(rootView, id);
      if (stSchoolLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last required lookup; reaching the return below means all seventeen children were
      // found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // root appears twice in this call, once as the constructor's rootView argument and once as
      // the public root field.
      return new LayoutTopicAtyBinding(root, appbar, ivFirst, ivTakePartIn, ivThumb, line, llList,
          llTab, llTop, navBar, root, shadeTop, share, stHot, stNew, stSchoolLine, tvContent,
          tvCount, viewPager);
    }
    // getResourceName gives the "package:id/name" form, so a missing view_pager yields a message
    // ending in ":id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
