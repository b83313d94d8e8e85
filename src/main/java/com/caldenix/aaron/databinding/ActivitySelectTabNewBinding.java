/*
 * Binds the views of activity_select_tab_new, whose contents are inflated straight into a parent
 * the caller supplies rather than under a root of their own. The views are a reload Button, an
 * error LinearLayout and TextView, a ProgressView, a View with id m_layer, a RecyclerView, two
 * ImageViews and an all-select TextView. The parent therefore becomes the binding's root, typed
 * only as View. inflate needs a non-null parent, and bind may also be called on any view that
 * already contains these nine children.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;

public final class ActivitySelectTabNewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or the view passed to bind, rather than a view defined
   * by the layout. getRoot therefore returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lError;

  @NonNull
  public final ProgressView loading;

  @NonNull
  public final View mLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textviewError;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ImageView tvFinish;

  private ActivitySelectTabNewBinding(@NonNull View rootView, @NonNull Button btnReload,
      @NonNull ImageView ivBack, @NonNull LinearLayout lError, @NonNull ProgressView loading,
      @NonNull View mLayer, @NonNull RecyclerView recyclerView, @NonNull TextView textviewError,
      @NonNull TextView tvAllSelect, @NonNull ImageView tvFinish) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.ivBack = ivBack;
    this.lError = lError;
    this.loading = loading;
    this.mLayer = mLayer;
    this.recyclerView = recyclerView;
    this.textviewError = textviewError;
    this.tvAllSelect = tvAllSelect;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated contents need a container to be
   * added to.
   */
  @NonNull
  public static ActivitySelectTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated contents to parent at
    // once. Its return value is not needed because every lookup goes through parent.
    inflater.inflate(R.layout.activity_select_tab_new, parent);
    // Binding the parent rather than an inflated root works because the new children now sit
    // beneath it. Any other children with matching ids could also be found.
    return bind(parent);
  }

  @NonNull
  public static ActivitySelectTabNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnReload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.l_error;
      LinearLayout lError = ViewBindings.findChildViewById(rootView, id);
      if (lError == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.m_layer;
      View mLayer = ViewBindings.findChildViewById(rootView, id);
      if (mLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textviewError;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // rootView is passed as it is, with no cast, so any container type is accepted as the root.
      return new ActivitySelectTabNewBinding(rootView, btnReload, ivBack, lError, loading, mLayer,
          recyclerView, textviewError, tvAllSelect, tvFinish);
    }
    // Reached only through a break. It reports the failing id by its package-qualified resource
    // name, for example com.caldenix.aaron:id/btnReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
