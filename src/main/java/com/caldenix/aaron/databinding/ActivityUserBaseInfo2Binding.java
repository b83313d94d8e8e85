/*
 * Inflates or binds the activity_user_base_info2 layout and exposes three required children: an
 * IndicatorView, a StatusView2 and a ViewPager. They are held beside the LinearLayout root. The
 * inflate overloads pass the inflated root to bind, which looks up each child and throws a
 * NullPointerException naming the first one missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.IndicatorView;
import com.caldenix.utils.view.StatusView2;

public final class ActivityUserBaseInfo2Binding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final StatusView2 statusView;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private, so only bind, after all three lookups succeed, creates instances.
   */
  private ActivityUserBaseInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicator, @NonNull StatusView2 statusView,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusView = statusView;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBaseInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBaseInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent only supplying layout params. Attaching by hand means
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_user_base_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBaseInfo2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Checked in the order indicator, statusView, view_page. Example: with indicator present and
    // statusView absent, id is R.id.statusView at the break, and view_page is never searched.
    missingId: {
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityUserBaseInfo2Binding((LinearLayout) rootView, indicator, statusView,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
