/*
 * Binds the item_school_filter_title_head layout, whose FrameLayout root holds eleven required
 * child views: three title TextViews, OK and retry TextViews, a RecyclerView, a StatusView2, and
 * several Linear and Frame layouts. Both inflate overloads build the tree and hand its root to
 * bind. bind resolves the eleven ids one by one in a fixed order and stops at the first that is
 * absent. Every view sits in a final public field, so the layout must contain all of them for any
 * binding to succeed.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.utils.view.StatusView2;

public final class ItemSchoolFilterTitleHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterEmptyLayout;

  @NonNull
  public final TextView filterEmptyRetry;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final TextView filterOK;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView filterRetry;

  @NonNull
  public final StatusView2 filterStatusView;

  /**
   * filter_title1 to filter_title3 are the same ids that ItemSchoolFilterTabBinding looks up, so
   * each of the two layouts needs its own views with these ids.
   */
  @NonNull
  public final TextView filterTitle1;

  @NonNull
  public final TextView filterTitle2;

  @NonNull
  public final TextView filterTitle3;

  @NonNull
  public final LinearLayout tabFilterLayout;

  /**
   * The constructor is private and called only at the end of bind, so every field is non-null in a
   * built instance.
   */
  private ItemSchoolFilterTitleHeadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filterEmptyLayout, @NonNull TextView filterEmptyRetry,
      @NonNull FrameLayout filterLayout, @NonNull TextView filterOK,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView filterRetry,
      @NonNull StatusView2 filterStatusView, @NonNull TextView filterTitle1,
      @NonNull TextView filterTitle2, @NonNull TextView filterTitle3,
      @NonNull LinearLayout tabFilterLayout) {
    this.rootView = rootView;
    this.filterEmptyLayout = filterEmptyLayout;
    this.filterEmptyRetry = filterEmptyRetry;
    this.filterLayout = filterLayout;
    this.filterOK = filterOK;
    this.filterRecyclerView = filterRecyclerView;
    this.filterRetry = filterRetry;
    this.filterStatusView = filterStatusView;
    this.filterTitle1 = filterTitle1;
    this.filterTitle2 = filterTitle2;
    this.filterTitle3 = filterTitle3;
    this.tabFilterLayout = tabFilterLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolFilterTitleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolFilterTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params; it is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_filter_title_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolFilterTitleHeadBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block and leaves id on that view's id. Only a
    // full pass through all eleven lookups reaches the return.
    missingId: {
      // The lookups run in this order, which decides the reported id when several views are
      // missing. If both filterOK and tabFilterLayout are absent, filterOK is named.
      id = R.id.filterEmptyLayout;
      LinearLayout filterEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterEmptyLayout == null) {
        break missingId;
      }

      id = R.id.filterEmptyRetry;
      TextView filterEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (filterEmptyRetry == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterOK;
      TextView filterOK = ViewBindings.findChildViewById(rootView, id);
      if (filterOK == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id that is not a RecyclerView throws ClassCastException rather than
      // breaking to the missing-id path.
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterRetry;
      TextView filterRetry = ViewBindings.findChildViewById(rootView, id);
      if (filterRetry == null) {
        break missingId;
      }

      id = R.id.filterStatusView;
      StatusView2 filterStatusView = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusView == null) {
        break missingId;
      }

      id = R.id.filter_title1;
      TextView filterTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle1 == null) {
        break missingId;
      }

      id = R.id.filter_title2;
      TextView filterTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle2 == null) {
        break missingId;
      }

      id = R.id.filter_title3;
      TextView filterTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle3 == null) {
        break missingId;
      }

      id = R.id.tabFilterLayout;
      LinearLayout tabFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ItemSchoolFilterTitleHeadBinding((FrameLayout) rootView, filterEmptyLayout,
          filterEmptyRetry, filterLayout, filterOK, filterRecyclerView, filterRetry, filterStatusView,
          filterTitle1, filterTitle2, filterTitle3, tabFilterLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the missing
    // view instead of a bare integer. The exception type is NullPointerException, not a resources
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
