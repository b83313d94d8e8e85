/*
 * Wraps the fadeback2 layout, rooted in a RootLayout, with typed references to an input field, a
 * nav bar, a list and a send text view. The inflate overloads inflate the layout and hand it to
 * bind. bind looks the four views up in order and either builds the binding or throws naming the
 * first id not found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.aaron.widget.RootLayout;

public final class ActivityFadeback2Binding implements ViewBinding {

  /**
   * Typed as RootLayout so getRoot returns it without a cast at the call site.
   */
  private final RootLayout rootView;

  public final EditText etInput;

  public final Navbar navBar;

  public final RecyclerView recyclerView;

  public final TextView tvSend;

  private ActivityFadeback2Binding(RootLayout rootView, EditText etInput, Navbar navBar,
      RecyclerView recyclerView, TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.tvSend = tvSend;
  }

  @Override
  public RootLayout getRoot() {
    return rootView;
  }

  public static ActivityFadeback2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFadeback2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent, if given, lends layout params; attaching is left to addView, which fails for a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fadeback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFadeback2Binding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from another package's resource class; the layout's
      // list must still carry that same integer id.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RootLayout or a subclass of it.
      return new ActivityFadeback2Binding((RootLayout) rootView, etInput, navBar, recyclerView,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
