package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

/**
 * Holds the views of the layout_footer_zuoye layout; every field is set once in the constructor
 * and never changes.
 */
public final class LayoutFooterZuoyeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pickList;

  @NonNull
  public final TextView tvTitle;

  private LayoutFooterZuoyeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pickList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pickList = pickList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind() sees the new root itself, not the parent
    // returned by an attached inflate.
    View root = inflater.inflate(R.layout.layout_footer_zuoye, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, because only the one-argument overload
      // passes a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterZuoyeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before testing, so a break always leaves the id of the first
    // missing view for the message.
    missingId: {
      id = R.id.pick_list;
      RecyclerView pickList = ViewBindings.findChildViewById(rootView, id);
      if (pickList == null) {
        break missingId;
      }

      // This id comes from the com.valletor.media R class, so the layout must use that resource id for
      // the title view.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutFooterZuoyeBinding((ConstraintLayout) rootView, pickList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
