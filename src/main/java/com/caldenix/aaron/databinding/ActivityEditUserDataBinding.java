/*
 * Wraps the edit-user-data layout with typed references to a cancel image, a tips text, a nav bar
 * and an edit field. The inflate overloads inflate the layout and pass it to bind, which also
 * accepts a view inflated elsewhere. bind builds the binding only when all four views are found,
 * and otherwise throws with the id of the first one absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityEditUserDataBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView editBarCancel;

  public final TextView editTips;

  public final Navbar navBar;

  public final EditText userDataEdit;

  private ActivityEditUserDataBinding(LinearLayout rootView, ImageView editBarCancel,
      TextView editTips, Navbar navBar, EditText userDataEdit) {
    this.rootView = rootView;
    this.editBarCancel = editBarCancel;
    this.editTips = editTips;
    this.navBar = navBar;
    this.userDataEdit = userDataEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditUserDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditUserDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditUserDataBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_bar_cancel;
      ImageView editBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (editBarCancel == null) {
        break missingId;
      }

      id = R.id.edit_tips;
      TextView editTips = ViewBindings.findChildViewById(rootView, id);
      if (editTips == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.user_data_edit;
      EditText userDataEdit = ViewBindings.findChildViewById(rootView, id);
      if (userDataEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout; it runs only after
      // all four lookups succeed.
      return new ActivityEditUserDataBinding((LinearLayout) rootView, editBarCancel, editTips,
          navBar, userDataEdit);
    }
    // Example: with edit_bar_cancel found but edit_tips absent, id still holds the edit_tips id,
    // so the message names edit_tips and nav_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
