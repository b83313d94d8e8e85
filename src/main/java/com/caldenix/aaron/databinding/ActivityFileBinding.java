/*
 * Wraps the file screen layout and holds typed references to thirteen of its views: action texts,
 * containers, a nav bar, a pager with its tab layout, a space-size view and two tip texts. Callers
 * inflate through either overload or call bind on an existing view, and both routes reach bind.
 * bind checks each id in a fixed order and throws NullPointerException with the first missing one.
 * Only when every lookup succeeds does the private constructor run, setting final fields that stay
 * fixed for the binding's life.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.view.TextViewPb;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityFileBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot typed as LinearLayout, the type bind casts the root to.
   */
  private final LinearLayout rootView;

  public final TextView fileAllStart;

  public final TextView fileAllStop;

  public final TextView fileDelete;

  public final FrameLayout fileEditLayout;

  public final FrameLayout fileLayoutAction;

  public final Navbar fileNavBar;

  public final ViewPager filePager;

  public final TextView fileSelectAll;

  public final SmartTabLayout fileSmartTabLayout;

  public final TextViewPb fileSpaceSize;

  public final TextView fileVipTip;

  public final TextView fileVipTip2;

  public final FrameLayout vipFileLayout;

  /**
   * Arguments arrive in the same order bind looks them up, and all have already been checked for
   * null.
   */
  private ActivityFileBinding(LinearLayout rootView, TextView fileAllStart, TextView fileAllStop,
      TextView fileDelete, FrameLayout fileEditLayout, FrameLayout fileLayoutAction,
      Navbar fileNavBar, ViewPager filePager, TextView fileSelectAll,
      SmartTabLayout fileSmartTabLayout, TextViewPb fileSpaceSize, TextView fileVipTip,
      TextView fileVipTip2, FrameLayout vipFileLayout) {
    this.rootView = rootView;
    this.fileAllStart = fileAllStart;
    this.fileAllStop = fileAllStop;
    this.fileDelete = fileDelete;
    this.fileEditLayout = fileEditLayout;
    this.fileLayoutAction = fileLayoutAction;
    this.fileNavBar = fileNavBar;
    this.filePager = filePager;
    this.fileSelectAll = fileSelectAll;
    this.fileSmartTabLayout = fileSmartTabLayout;
    this.fileSpaceSize = fileSpaceSize;
    this.fileVipTip = fileVipTip;
    this.fileVipTip2 = fileVipTip2;
    this.vipFileLayout = vipFileLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only to supply layout params; addView attaches when asked, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFileBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are assigned before each lookup so the id left after a break is the one that failed;
      // the order here decides which absent view gets reported.
      id = R.id.file_all_start;
      TextView fileAllStart = ViewBindings.findChildViewById(rootView, id);
      if (fileAllStart == null) {
        break missingId;
      }

      id = R.id.file_all_stop;
      TextView fileAllStop = ViewBindings.findChildViewById(rootView, id);
      if (fileAllStop == null) {
        break missingId;
      }

      id = R.id.file_delete;
      TextView fileDelete = ViewBindings.findChildViewById(rootView, id);
      if (fileDelete == null) {
        break missingId;
      }

      id = R.id.file_edit_layout;
      FrameLayout fileEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileEditLayout == null) {
        break missingId;
      }

      id = R.id.file_layout_action;
      FrameLayout fileLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (fileLayoutAction == null) {
        break missingId;
      }

      id = R.id.file_nav_bar;
      Navbar fileNavBar = ViewBindings.findChildViewById(rootView, id);
      if (fileNavBar == null) {
        break missingId;
      }

      id = R.id.file_pager;
      ViewPager filePager = ViewBindings.findChildViewById(rootView, id);
      if (filePager == null) {
        break missingId;
      }

      id = R.id.file_select_all;
      TextView fileSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectAll == null) {
        break missingId;
      }

      id = R.id.file_smartTabLayout;
      SmartTabLayout fileSmartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileSmartTabLayout == null) {
        break missingId;
      }

      id = R.id.file_space_size;
      TextViewPb fileSpaceSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSpaceSize == null) {
        break missingId;
      }

      id = R.id.file_vip_tip;
      TextView fileVipTip = ViewBindings.findChildViewById(rootView, id);
      if (fileVipTip == null) {
        break missingId;
      }

      id = R.id.file_vip_tip2;
      TextView fileVipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (fileVipTip2 == null) {
        break missingId;
      }

      // Last lookup: once vip_file_layout is found, every view passed to the constructor is known
      // to be non-null.
      id = R.id.vip_file_layout;
      FrameLayout vipFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipFileLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // thirteen lookups succeed.
      return new ActivityFileBinding((LinearLayout) rootView, fileAllStart, fileAllStop, fileDelete,
          fileEditLayout, fileLayoutAction, fileNavBar, filePager, fileSelectAll, fileSmartTabLayout,
          fileSpaceSize, fileVipTip, fileVipTip2, vipFileLayout);
    }
    // Example: with file_all_start through file_pager found and file_select_all absent, id holds
    // the file_select_all id, getResourceName gives a name ending in id/file_select_all, and the
    // remaining five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
