/*
 * Binds the item_search_suggest layout, whose root is itself the single TextView, so the binding
 * holds no child lookups. The inflate overloads inflate the layout and pass the root to bind. bind
 * only checks for null and casts, so rootView and tvContent end up as the same object.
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

public final class ItemSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemSearchSuggestBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below when asked
    // for.
    View root = inflater.inflate(R.layout.item_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but this check still turns a null argument into an
    // explicit NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the content view is the root; a root that is not a
    // TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    // Both fields get the same TextView, so changes made through tvContent and getRoot act on one
    // view.
    return new ItemSearchSuggestBinding((TextView) rootView, tvContent);
  }
}
