/*
 * Binds the yyl_achieve_layout view tree, a LinearLayout holding a RecyclerView and a StatusView2,
 * to typed fields so callers reach both without lookups. Both inflate overloads end in bind, which
 * resolves the two children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.utils.view.StatusView2;

public final class YylAchieveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView2 statusView;

  private YylAchieveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusView2 statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YylAchieveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YylAchieveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the returned root is the layout itself and not the
    // parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.yyl_achieve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YylAchieveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list's ID is taken from another library's R class rather than this app's, so the
      // layout must give the RecyclerView that exact ID or bind reports it missing.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from the com.valletor.media R class, so the same rule applies: the layout must
      // use that exact ID.
      id = com.valletor.media.R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the bound root is not a
      // LinearLayout.
      return new YylAchieveLayoutBinding((LinearLayout) rootView, recyclerView, statusView);
    }
    // id still holds whichever of the two lookups failed, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
