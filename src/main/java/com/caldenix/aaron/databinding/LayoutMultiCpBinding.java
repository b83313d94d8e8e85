/*
 * Binds the layout_multi_cp layout, whose root is a TiaoPullRefresh2 holding a RecyclerView. bind
 * finds the list by id and exposes the root both through getRoot() and as vRefresh, so the two
 * refer to one object. inflate feeds its freshly built root straight into bind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.TiaoPullRefresh2;

public final class LayoutMultiCpBinding implements ViewBinding {
  @NonNull
  private final TiaoPullRefresh2 rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TiaoPullRefresh2 vRefresh;

  private LayoutMultiCpBinding(@NonNull TiaoPullRefresh2 rootView,
      @NonNull RecyclerView recyclerView, @NonNull TiaoPullRefresh2 vRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public TiaoPullRefresh2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiCpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The list's id constant is taken from the com.lxj.xpopupext package's R class rather than
      // this app's R.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root; a root of another type throws ClassCastException.
      TiaoPullRefresh2 vRefresh = (TiaoPullRefresh2) rootView;

      return new LayoutMultiCpBinding((TiaoPullRefresh2) rootView, recyclerView, vRefresh);
    }
    // Only the recyclerView lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
