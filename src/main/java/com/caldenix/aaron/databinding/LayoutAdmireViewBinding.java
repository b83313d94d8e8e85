/*
 * Binds layout_admire_view, whose FrameLayout root holds an ImageView, a RecyclerView and two
 * TextViews, exposing each as a non-null final field. inflate creates the tree and delegates to
 * bind. bind resolves the four children in a fixed order and either returns the binding or throws
 * with the resource name of the first missing ID, so a returned binding never has a null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutAdmireViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdmire;

  @NonNull
  public final RecyclerView listAdmire;

  @NonNull
  public final TextView tvCountAdmire;

  @NonNull
  public final TextView tvHintAdmire;

  private LayoutAdmireViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAdmire,
      @NonNull RecyclerView listAdmire, @NonNull TextView tvCountAdmire,
      @NonNull TextView tvHintAdmire) {
    this.rootView = rootView;
    this.btnAdmire = btnAdmire;
    this.listAdmire = listAdmire;
    this.tvCountAdmire = tvCountAdmire;
    this.tvHintAdmire = tvHintAdmire;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmireViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no parent to build
    // layout params from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmireViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_admire_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmireViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs mix btnAdmire with snake_case names, and each must match the XML exactly or the
      // lookup returns null.
      id = R.id.btnAdmire;
      ImageView btnAdmire = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmire == null) {
        break missingId;
      }

      id = R.id.list_admire;
      RecyclerView listAdmire = ViewBindings.findChildViewById(rootView, id);
      if (listAdmire == null) {
        break missingId;
      }

      id = R.id.tv_count_admire;
      TextView tvCountAdmire = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAdmire == null) {
        break missingId;
      }

      id = R.id.tv_hint_admire;
      TextView tvHintAdmire = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAdmire == null) {
        break missingId;
      }

      return new LayoutAdmireViewBinding((FrameLayout) rootView, btnAdmire, listAdmire, tvCountAdmire,
          tvHintAdmire);
    }
    // Converts the failing int ID back to its package:type/name form; an ID absent from the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
