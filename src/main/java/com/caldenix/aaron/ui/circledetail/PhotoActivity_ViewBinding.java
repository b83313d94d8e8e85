/*
 * Wires PhotoActivity's annotated fields and click handler to views in its layout. The
 * one-argument constructor searches from the window's decor view. Each required view is looked up
 * by id and cast to its field's type. Delete and finish each get a debouncing listener that
 * forwards to btnClick, and each view is kept in a field so unbind can detach its listener. unbind
 * clears every reference and throws if called a second time.
 */
package com.caldenix.aaron.ui.circledetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.tiao.R;
import com.caldenix.aaron.view.MultiTouchViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View view2131296507;

  private View view2131296621;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Required views fail fast with the quoted field name when the id is missing or the view has
    // the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MultiTouchViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, com.caldenix.aaron.R.id.delete, "field 'tvDelete' and method 'btnClick'");
    target.tvDelete = Utils.castView(view, com.caldenix.aaron.R.id.delete, "field 'tvDelete'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.caldenix.aaron.R.id.finish, "field 'tvFinish' and method 'btnClick'");
    target.tvFinish = Utils.castView(view, com.caldenix.aaron.R.id.finish, "field 'tvFinish'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // The null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNum = null;
    target.tvDelete = null;
    target.tvFinish = null;

    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
