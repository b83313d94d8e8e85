/*
 * Gives typed access to the activity_select_interest layout: a TextView with id interestOK, a
 * RecyclerView interestPage, a Navbar and a StatusView2 under a LinearLayout root. The
 * one-argument inflate defers to the three-argument one, which defers to bind. Every path
 * therefore checks the same four ids in the same order before the private constructor stores them.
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
import com.caldenix.utils.view.StatusView2;

public final class ActivitySelectInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestOK;

  @NonNull
  public final RecyclerView interestPage;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final StatusView2 statusView;

  private ActivitySelectInterestBinding(@NonNull LinearLayout rootView, @NonNull TextView interestOK,
      @NonNull RecyclerView interestPage, @NonNull Navbar navBar, @NonNull StatusView2 statusView) {
    this.rootView = rootView;
    this.interestOK = interestOK;
    this.interestPage = interestPage;
    this.navBar = navBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the optional addView below is the only place the root joins parent.
    // A null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInterestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is overwritten, so on a break it identifies the child that returned
    // null.
    missingId: {
      id = R.id.interestOK;
      TextView interestOK = ViewBindings.findChildViewById(rootView, id);
      if (interestOK == null) {
        break missingId;
      }

      id = R.id.interestPage;
      RecyclerView interestPage = ViewBindings.findChildViewById(rootView, id);
      if (interestPage == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // This is the last of the four checks, and only when all of them pass is the binding
      // constructed.
      id = R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing child is reported before a wrong root
      // type would raise a ClassCastException.
      return new ActivitySelectInterestBinding((LinearLayout) rootView, interestOK, interestPage,
          navBar, statusView);
    }
    // Reached only by a break, with id naming the missing child. getResourceName gives the message
    // a readable name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
