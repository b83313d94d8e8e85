/*
 * Copies views from a MainActivity layout into the activity's fields and sends taps on five menu
 * tab images to the activity's onClick. The one-argument constructor searches the window's decor
 * view, and the two-argument constructor searches any given root. Each lookup is required, so a
 * layout missing one of these ids fails during construction instead of leaving a null field.
 * unbind undoes everything exactly once, nulling the activity's fields and then detaching the tab
 * listeners it kept references to.
 */
package com.caldenix.aaron.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The five tab View fields keep the clickable views apart from the activity's fields, so unbind
   * can still reach them after the activity's fields are nulled.
   */
  private View mainMenuTab1View;

  private View mainMenuTab2View;

  private View mainMenuTab3View;

  private View mainMenuTab4View;

  private View mainMenuTab5View;

  public MainActivity_ViewBinding(MainActivity target) {
    // Using the decor view as the root makes the whole window hierarchy searchable, including
    // anything added outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the error message if the id is not found.
    view = Utils.findRequiredView(source, R.id.main_menu_tab1, "field 'mainMenuTab1' and method 'onClick'");
    // castView checks that the found view really is an ImageView before storing it, failing with
    // the same description otherwise.
    target.mainMenuTab1 = Utils.castView(view, R.id.main_menu_tab1, "field 'mainMenuTab1'", ImageView.class);
    mainMenuTab1View = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs share one handler, so the activity must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_tab2, "field 'mainMenuTab2' and method 'onClick'");
    target.mainMenuTab2 = Utils.castView(view, R.id.main_menu_tab2, "field 'mainMenuTab2'", ImageView.class);
    mainMenuTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_tab3, "field 'mainMenuTab3' and method 'onClick'");
    target.mainMenuTab3 = Utils.castView(view, R.id.main_menu_tab3, "field 'mainMenuTab3'", ImageView.class);
    mainMenuTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_tab4, "field 'mainMenuTab4' and method 'onClick'");
    target.mainMenuTab4 = Utils.castView(view, R.id.main_menu_tab4, "field 'mainMenuTab4'", ImageView.class);
    mainMenuTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_tab5, "field 'mainMenuTab5' and method 'onClick'");
    target.mainMenuTab5 = Utils.castView(view, R.id.main_menu_tab5, "field 'mainMenuTab5'", ImageView.class);
    mainMenuTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two red marker views are stored as plain View with no type check and no listener.
    target.redTabMsg = Utils.findRequiredView(source, R.id.red_msg, "field 'redTabMsg'");
    target.redHome = Utils.findRequiredView(source, R.id.red_home, "field 'redHome'");
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.videoPlayerMaxView = Utils.findRequiredViewAsType(source, R.id.videoPlayerMaxView, "field 'videoPlayerMaxView'", VideoPlayerWindowMaxView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenuTab1 = null;
    target.mainMenuTab2 = null;
    target.mainMenuTab3 = null;
    target.mainMenuTab4 = null;
    target.mainMenuTab5 = null;
    target.redTabMsg = null;
    target.redHome = null;
    target.videoPlayerMaxView = null;

    // Removing each listener drops the anonymous class, which holds the activity, so the views no
    // longer keep it reachable.
    mainMenuTab1View.setOnClickListener(null);
    mainMenuTab1View = null;
    mainMenuTab2View.setOnClickListener(null);
    mainMenuTab2View = null;
    mainMenuTab3View.setOnClickListener(null);
    mainMenuTab3View = null;
    mainMenuTab4View.setOnClickListener(null);
    mainMenuTab4View = null;
    mainMenuTab5View.setOnClickListener(null);
    mainMenuTab5View = null;
  }
}
