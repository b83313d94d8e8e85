/*
 * Binds the fragment_task1_tab_elegent layout, a FrameLayout root, to its single required
 * TextView. inflate builds the tree and passes the root to bind. bind returns a new instance when
 * elegant_name is found and otherwise throws, naming that ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class FragmentTask1TabElegentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.elegant_name; if the view there is not a TextView, the assignment in bind
   * throws ClassCastException instead.
   */
  @NonNull
  public final TextView elegantName;

  private FragmentTask1TabElegentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView elegantName) {
    this.rootView = rootView;
    this.elegantName = elegantName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask1TabElegentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask1TabElegentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task1_tab_elegent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask1TabElegentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.elegant_name;
      TextView elegantName = ViewBindings.findChildViewById(rootView, id);
      if (elegantName == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentTask1TabElegentBinding((FrameLayout) rootView, elegantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
