/*
 * Binds a detail activity's two image views, title and count text, toolbar, collapsing toolbar,
 * app bar and view pager into fields, and nulls all eight on unbind. No listeners are set here, so
 * unbind only clears fields, and a second unbind throws.
 */
package com.caldenix.aaron.ui.search;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public class SuperStarDetailActivity_ViewBinding implements Unbinder {
  private SuperStarDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the collapsing layout must be inflated before
   * binding.
   */
  public SuperStarDetailActivity_ViewBinding(SuperStarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperStarDetailActivity_ViewBinding(SuperStarDetailActivity target, View source) {
    this.target = target;

    target.superdetailSrc = Utils.findRequiredViewAsType(source, R.id.superdetail_src, "field 'superdetailSrc'", DraweeView.class);
    // Both image fields are DraweeView; each id must resolve to that type, or binding fails with
    // the quoted field name.
    target.superdetail_glass = Utils.findRequiredViewAsType(source, R.id.superdetail_glass, "field 'superdetail_glass'", DraweeView.class);
    // The field school_title is filled from the superdetail_title id; the field and id names
    // differ, so renaming one needs the other side checked.
    target.school_title = Utils.findRequiredViewAsType(source, R.id.superdetail_title, "field 'school_title'", TextView.class);
    target.superdetail_numb = Utils.findRequiredViewAsType(source, R.id.superdetail_numb, "field 'superdetail_numb'", TextView.class);
    target.superdetail_toolbar = Utils.findRequiredViewAsType(source, R.id.superdetail_toolbar, "field 'superdetail_toolbar'", Toolbar.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    // The field appbar_layout comes from the appbar_layout_superdetail id, not an id of the same
    // name.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout_superdetail, "field 'appbar_layout'", AppBarLayout.class);
    // The field viewpager is likewise read from the superdetail_viewpager id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.superdetail_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SuperStarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means any later unbind hits the check above; the clears
    // below use the local copy.
    this.target = null;

    target.superdetailSrc = null;
    target.superdetail_glass = null;
    target.school_title = null;
    target.superdetail_numb = null;
    target.superdetail_toolbar = null;
    target.collapseToolbar = null;
    target.appbar_layout = null;
    target.viewpager = null;
  }
}
