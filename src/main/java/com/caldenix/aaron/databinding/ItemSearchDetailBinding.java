/*
 * Binds the item_search_detail layout to typed fields: a LinearLayout root holding two text views
 * and a RecyclerView. Both inflate overloads inflate the layout and then call bind, which finds
 * the three children in order. bind throws with the name of the first id it fails to find, and
 * otherwise builds the binding. A view inflated elsewhere can be passed to bind as well, as long
 * as it has the same ids and a LinearLayout root.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchMore;

  @NonNull
  public final RecyclerView itemSearchRecyclerview;

  @NonNull
  public final TextView itemSearchTitle;

  private ItemSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchMore, @NonNull RecyclerView itemSearchRecyclerview,
      @NonNull TextView itemSearchTitle) {
    this.rootView = rootView;
    this.itemSearchMore = itemSearchMore;
    this.itemSearchRecyclerview = itemSearchRecyclerview;
    this.itemSearchTitle = itemSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root whose layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params type here; attaching happens in the next step, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.item_search_detail, parent, false);
    if (attachToParent) {
      // addView runs on parent with no null check, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup; a null result breaks out with id still naming
    // the view that failed.
    missingId: {
      id = R.id.item_search_more;
      TextView itemSearchMore = ViewBindings.findChildViewById(rootView, R.id.item_search_more);
      if (itemSearchMore == null) {
        break missingId;
      }

      id = R.id.item_search_recyclerview;
      RecyclerView itemSearchRecyclerview = ViewBindings.findChildViewById(rootView,
          R.id.item_search_recyclerview);
      if (itemSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_search_title;
      TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, R.id.item_search_title);
      if (itemSearchTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemSearchDetailBinding((LinearLayout) rootView, itemSearchMore,
          itemSearchRecyclerview, itemSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
