/*
 * Exposes the search_detail_end_more layout, whose root is a single TextView. bind only checks
 * that the view is non-null and casts it, with no child lookup, so rootView and itemSearchMore are
 * the same object.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class SearchDetailEndMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final TextView itemSearchMore;

  private SearchDetailEndMoreBinding(@NonNull TextView rootView, @NonNull TextView itemSearchMore) {
    this.rootView = rootView;
    this.itemSearchMore = itemSearchMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDetailEndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDetailEndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_detail_end_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDetailEndMoreBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null would pass the cast and reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemSearchMore = (TextView) rootView;

    return new SearchDetailEndMoreBinding((TextView) rootView, itemSearchMore);
  }
}
