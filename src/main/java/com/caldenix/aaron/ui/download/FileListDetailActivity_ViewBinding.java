/*
 * Binds six view fields of a FileListDetailActivity and makes the file_detail_head view call
 * onClickOne when tapped. The head view has no field on the activity. Only this object keeps it,
 * so unbind can remove its listener. Each lookup throws IllegalStateException when an id is
 * missing or a view has the wrong type.
 */
package com.caldenix.aaron.ui.download;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.widget.Navbar;

public class FileListDetailActivity_ViewBinding implements Unbinder {
  private FileListDetailActivity target;

  private View view2131296593;

  public FileListDetailActivity_ViewBinding(FileListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileListDetailActivity_ViewBinding(final FileListDetailActivity target, View source) {
    this.target = target;

    View view;
    target.fileDetailNavBar = Utils.findRequiredViewAsType(source, R.id.file_detail_nav_bar, "field 'fileDetailNavBar'", Navbar.class);
    target.fileDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_detail_recyclerView, "field 'fileDetailRecyclerView'", RecyclerView.class);
    target.itemCourseFileSelectCover = Utils.findRequiredViewAsType(source, R.id.item_course_file_select_cover, "field 'itemCourseFileSelectCover'", DraweeView.class);
    target.itemCourseFileTitle = Utils.findRequiredViewAsType(source, R.id.item_course_file_title, "field 'itemCourseFileTitle'", TextView.class);
    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.item_course_file_state1, "field 'tv_state1'", TextView.class);
    // tv_price is bound as a plain View, so a view of any type with this id is accepted.
    target.tv_price = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.file_detail_head, "method 'onClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClickOne takes no arguments.
        target.onClickOne();
      }
    });
  }

  @Override
  public void unbind() {
    FileListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileDetailNavBar = null;
    target.fileDetailRecyclerView = null;
    target.itemCourseFileSelectCover = null;
    target.itemCourseFileTitle = null;
    target.tv_state1 = null;
    target.tv_price = null;

    // This is the only reference left to the head view. Clearing the listener stops it holding the
    // activity through the captured target.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
