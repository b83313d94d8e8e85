/*
 * Binds thirteen view fields of a FileListActivity by id and puts debounced click listeners on the
 * start-all, stop-all, select-all and delete views. Each listener passes the clicked view to
 * onClickList, so one method gets all four clicks with the view as its argument. The clickable
 * views are also kept here, so unbind can take their listeners off after it nulls the activity's
 * fields. Unbind works only once per instance.
 */
package com.caldenix.aaron.ui.download;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.view.TextViewPb;
import com.caldenix.aaron.widget.Navbar;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  /**
   * Holds the start-all view so unbind can remove its listener. The activity's own field is
   * already null by then, so unbind cannot use it.
   */
  private View view2131296590;

  private View view2131296591;

  private View view2131296600;

  private View view2131296592;

  public FileListActivity_ViewBinding(FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call onClickList on it until
   * unbind removes them.
   */
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    target.fileNavBar = Utils.findRequiredViewAsType(source, R.id.file_nav_bar, "field 'fileNavBar'", Navbar.class);
    target.file_pager = Utils.findRequiredViewAsType(source, R.id.file_pager, "field 'file_pager'", ViewPager.class);
    target.fileSpaceSize = Utils.findRequiredViewAsType(source, R.id.file_space_size, "field 'fileSpaceSize'", TextViewPb.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent.
    // castView then checks the type, so one looked-up view can be stored as a field and also get a
    // listener.
    view = Utils.findRequiredView(source, R.id.file_all_start, "field 'fileAllStart' and method 'onClick'");
    target.fileAllStart = Utils.castView(view, R.id.file_all_start, "field 'fileAllStart'", TextView.class);
    view2131296590 = view;
    // DebouncingOnClickListener lets one click through and ignores the next ones until the main
    // thread has run again, so a quick double tap reaches onClickList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_all_stop, "field 'fileAllStop' and method 'onClick'");
    target.fileAllStop = Utils.castView(view, R.id.file_all_stop, "field 'fileAllStop'", TextView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    // A plain lookup like this one gets no listener, so it needs no extra field here.
    target.fileLayoutAction = Utils.findRequiredViewAsType(source, R.id.file_layout_action, "field 'fileLayoutAction'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.file_select_all, "field 'fileSelectAll' and method 'onClick'");
    target.fileSelectAll = Utils.castView(view, R.id.file_select_all, "field 'fileSelectAll'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_delete, "field 'fileDelete' and method 'onClick'");
    target.fileDelete = Utils.castView(view, R.id.file_delete, "field 'fileDelete'", TextView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    target.fileeditlayout = Utils.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'fileeditlayout'", FrameLayout.class);
    target.file_smartTabLayout = Utils.findRequiredViewAsType(source, R.id.file_smartTabLayout, "field 'file_smartTabLayout'", SmartTabLayout.class);
    target.vip_file_layout = Utils.findRequiredViewAsType(source, R.id.vip_file_layout, "field 'vip_file_layout'", FrameLayout.class);
    target.file_vip_tip = Utils.findRequiredViewAsType(source, R.id.file_vip_tip, "field 'file_vip_tip'", TextView.class);
    target.file_vip_tip2 = Utils.findRequiredViewAsType(source, R.id.file_vip_tip2, "field 'file_vip_tip2'", TextView.class);
  }

  @Override
  public void unbind() {
    FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity holding its views. Each clickable view still points
    // to its listener, and through it to the activity, until the lines below run.
    target.fileNavBar = null;
    target.file_pager = null;
    target.fileSpaceSize = null;
    target.fileAllStart = null;
    target.fileAllStop = null;
    target.fileLayoutAction = null;
    target.fileSelectAll = null;
    target.fileDelete = null;
    target.fileeditlayout = null;
    target.file_smartTabLayout = null;
    target.vip_file_layout = null;
    target.file_vip_tip = null;
    target.file_vip_tip2 = null;

    // Taking the listeners off cuts each view's link back to the activity. The null check at the
    // top stops a second unbind before it gets here.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
