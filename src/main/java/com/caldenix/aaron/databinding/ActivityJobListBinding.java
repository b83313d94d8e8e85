/*
 * Binds the job list layout, a LinearLayout root with a TextView, a Navbar and a RecyclerView,
 * into final public fields. inflate builds the tree and delegates to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first missing id.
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
import com.caldenix.aaron.widget.Navbar;

public final class ActivityJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobUpdate;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityJobListBinding(@NonNull LinearLayout rootView, @NonNull TextView jobUpdate,
      @NonNull Navbar navBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.jobUpdate = jobUpdate;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attachToParent true adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jobUpdate;
      TextView jobUpdate = ViewBindings.findChildViewById(rootView, id);
      if (jobUpdate == null) {
        break missingId;
      }

      // navBar's id comes from com.valletor.media.R and recyclerView's from com.lxj.xpopupext.R,
      // while only jobUpdate uses the app R. The layout's views must carry those exact id values
      // or the lookup returns null.
      id = com.valletor.media.R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityJobListBinding((LinearLayout) rootView, jobUpdate, navBar, recyclerView);
    }
    // id still holds the value assigned before the failed lookup, so getResourceName yields that
    // view's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
