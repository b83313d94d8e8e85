/*
 * Binds the activity_select_special layout: a LinearLayout root that also appears as the public
 * field activitySelectSpecial, plus a FixPtr, a Navbar and a RecyclerView. Both inflate overloads
 * end in bind, which resolves the three children in order. It throws a NullPointerException with
 * the resource name of the first one that is missing.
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
import com.caldenix.aaron.view.FixPtr;
import com.caldenix.aaron.widget.Navbar;

public final class ActivitySelectSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout activitySelectSpecial;

  @NonNull
  public final FixPtr fixPtr;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySelectSpecial, @NonNull FixPtr fixPtr,
      @NonNull Navbar navBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activitySelectSpecial = activitySelectSpecial;
    this.fixPtr = fixPtr;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attachment optional. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_select_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so the statements after this block know which lookup
    // broke out.
    missingId: {
      // findChildViewById does not examine rootView itself, so the root is obtained by cast. This
      // runs first, so a non-LinearLayout root fails with a ClassCastException before any child is
      // checked.
      LinearLayout activitySelectSpecial = (LinearLayout) rootView;

      id = R.id.fixPtr;
      FixPtr fixPtr = ViewBindings.findChildViewById(rootView, id);
      if (fixPtr == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast again for the private field, making rootView and activitySelectSpecial
      // the same reference.
      return new ActivitySelectSpecialBinding((LinearLayout) rootView, activitySelectSpecial,
          fixPtr, navBar, recyclerView);
    }
    // Builds the message from the resource name of the missing id, for example
    // com.caldenix.aaron:id/fixPtr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
