/*
 * Turns the item_school_filter_tab layout into typed references to its views. Both inflate
 * overloads build the view tree and then pass its root to bind, so every instance is made by bind.
 * bind finds the three TextViews filter_title1 to filter_title3 under a LinearLayout root and
 * stores them with the root in final fields. It throws if any of the three is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSchoolFilterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle1;

  @NonNull
  public final TextView filterTitle2;

  @NonNull
  public final TextView filterTitle3;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls it only
   * after every lookup returned a view.
   */
  private ItemSchoolFilterTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterTitle1, @NonNull TextView filterTitle2,
      @NonNull TextView filterTitle3) {
    this.rootView = rootView;
    this.filterTitle1 = filterTitle1;
    this.filterTitle2 = filterTitle2;
    this.filterTitle3 = filterTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can size the root from the
    // parent's layout params without adding it. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolFilterTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it on the first missing view. If
    // filter_title2 and filter_title3 are both absent, the message names filter_title2.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemSchoolFilterTabBinding((LinearLayout) rootView, filterTitle1, filterTitle2,
          filterTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
