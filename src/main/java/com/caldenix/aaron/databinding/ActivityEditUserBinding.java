/*
 * Inflates or wraps the edit-user layout and keeps typed references to its views, so callers skip
 * repeated lookups. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind looks up fifteen child views by id in a fixed order, stops at the first
 * one absent and throws, and calls the private constructor only when all are found. Every field is
 * final and set once there, so a binding never changes after creation, and getRoot returns the
 * view the lookups ran under.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityEditUserBinding implements ViewBinding {

  /**
   * Exposed through getRoot with its concrete LinearLayout type; it is the same object bind stores
   * in the public root field.
   */
  private final LinearLayout rootView;

  public final FrameLayout contentRoot;

  public final FrameLayout flFace;

  public final FrameLayout flLocation;

  public final FrameLayout flName;

  public final FrameLayout flSex;

  public final FrameLayout flSignature;

  public final FrameLayout flV;

  public final DraweeView ivFace;

  public final TextView location;

  public final Navbar navBar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so root == getRoot() for every
   * instance.
   */
  public final LinearLayout root;

  public final TextView sex;

  public final TextView tVInfo;

  public final TextView tvName;

  public final TextView tvSignature;

  public final TextView vInfo;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityEditUserBinding(LinearLayout rootView, FrameLayout contentRoot,
      FrameLayout flFace, FrameLayout flLocation, FrameLayout flName, FrameLayout flSex,
      FrameLayout flSignature, FrameLayout flV, DraweeView ivFace, TextView location, Navbar navBar,
      LinearLayout root, TextView sex, TextView tVInfo, TextView tvName, TextView tvSignature,
      TextView vInfo) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.flFace = flFace;
    this.flLocation = flLocation;
    this.flName = flName;
    this.flSex = flSex;
    this.flSignature = flSignature;
    this.flV = flV;
    this.ivFace = ivFace;
    this.location = location;
    this.navBar = navBar;
    this.root = root;
    this.sex = sex;
    this.tVInfo = tVInfo;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.vInfo = vInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditUserBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflater gives the layout's root no layout params from a container
    // and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityEditUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so parent still supplies layout
    // params when given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditUserBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.content_root;
      FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.fl_face;
      FrameLayout flFace = ViewBindings.findChildViewById(rootView, id);
      if (flFace == null) {
        break missingId;
      }

      id = R.id.fl_location;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_sex;
      FrameLayout flSex = ViewBindings.findChildViewById(rootView, id);
      if (flSex == null) {
        break missingId;
      }

      id = R.id.fl_signature;
      FrameLayout flSignature = ViewBindings.findChildViewById(rootView, id);
      if (flSignature == null) {
        break missingId;
      }

      id = R.id.fl_v;
      FrameLayout flV = ViewBindings.findChildViewById(rootView, id);
      if (flV == null) {
        break missingId;
      }

      id = R.id.iv_face;
      DraweeView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs after the
      // first ten lookups, so an absent earlier view is reported first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.t_v_info;
      TextView tVInfo = ViewBindings.findChildViewById(rootView, id);
      if (tVInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.v_info;
      TextView vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      return new ActivityEditUserBinding((LinearLayout) rootView, contentRoot, flFace, flLocation,
          flName, flSex, flSignature, flV, ivFace, location, navBar, root, sex, tVInfo, tvName,
          tvSignature, vInfo);
    }
    // Example: if views up to fl_name are found but fl_sex is absent, the block breaks with id
    // holding the fl_sex id, getResourceName gives a name ending in id/fl_sex, and later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
