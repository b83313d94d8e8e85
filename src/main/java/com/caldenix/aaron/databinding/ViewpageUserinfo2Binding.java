/*
 * Binds the viewpage_userinfo2 layout to eleven required views under a LinearLayout root: three
 * LinearLayouts, selectItem1 to selectItem3, each followed by its two title TextViews, plus
 * viewPageTitle1 and viewPageTitle2. inflate reads the layout without attaching it, adds it to the
 * parent only on request, and hands the root to bind. bind looks the views up in declaration order
 * and calls the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ViewpageUserinfo2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the child with this ID must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout selectItem1;

  @NonNull
  public final TextView selectItem1title1;

  @NonNull
  public final TextView selectItem1title2;

  @NonNull
  public final LinearLayout selectItem2;

  @NonNull
  public final TextView selectItem2title1;

  @NonNull
  public final TextView selectItem2title2;

  @NonNull
  public final LinearLayout selectItem3;

  @NonNull
  public final TextView selectItem3title1;

  @NonNull
  public final TextView selectItem3title2;

  @NonNull
  public final TextView viewPageTitle1;

  @NonNull
  public final TextView viewPageTitle2;

  /**
   * Private, so bind is the only way to obtain an instance; it passes only views it has checked
   * for null.
   */
  private ViewpageUserinfo2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectItem1, @NonNull TextView selectItem1title1,
      @NonNull TextView selectItem1title2, @NonNull LinearLayout selectItem2,
      @NonNull TextView selectItem2title1, @NonNull TextView selectItem2title2,
      @NonNull LinearLayout selectItem3, @NonNull TextView selectItem3title1,
      @NonNull TextView selectItem3title2, @NonNull TextView viewPageTitle1,
      @NonNull TextView viewPageTitle2) {
    this.rootView = rootView;
    this.selectItem1 = selectItem1;
    this.selectItem1title1 = selectItem1title1;
    this.selectItem1title2 = selectItem1title2;
    this.selectItem2 = selectItem2;
    this.selectItem2title1 = selectItem2title1;
    this.selectItem2title2 = selectItem2title2;
    this.selectItem3 = selectItem3;
    this.selectItem3title1 = selectItem3title1;
    this.selectItem3title2 = selectItem3title2;
    this.viewPageTitle1 = viewPageTitle1;
    this.viewPageTitle2 = viewPageTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ViewpageUserinfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageUserinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so the inflater returns the layout's own root and the
    // parent only supplies layout params; the separate addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpage_userinfo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already in the parent before bind runs, so a missing child
    // throws after the view has been added.
    return bind(root);
  }

  @NonNull
  public static ViewpageUserinfo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order; the three selectItem groups are checked one after
      // another, then the two page titles.
      id = R.id.selectItem1;
      LinearLayout selectItem1 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem1 == null) {
        break missingId;
      }

      id = R.id.selectItem1title1;
      TextView selectItem1title1 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem1title1 == null) {
        break missingId;
      }

      id = R.id.selectItem1title2;
      TextView selectItem1title2 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem1title2 == null) {
        break missingId;
      }

      // If selectItem1 and both of its titles are found but selectItem2 is missing, id holds
      // R.id.selectItem2 when control leaves the block.
      id = R.id.selectItem2;
      LinearLayout selectItem2 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem2 == null) {
        break missingId;
      }

      id = R.id.selectItem2title1;
      TextView selectItem2title1 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem2title1 == null) {
        break missingId;
      }

      id = R.id.selectItem2title2;
      TextView selectItem2title2 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem2title2 == null) {
        break missingId;
      }

      id = R.id.selectItem3;
      LinearLayout selectItem3 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem3 == null) {
        break missingId;
      }

      id = R.id.selectItem3title1;
      TextView selectItem3title1 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem3title1 == null) {
        break missingId;
      }

      id = R.id.selectItem3title2;
      TextView selectItem3title2 = ViewBindings.findChildViewById(rootView, id);
      if (selectItem3title2 == null) {
        break missingId;
      }

      // Reached only after all nine selectItem views are found, so a missing viewPageTitle1 is
      // reported only when the groups are complete.
      id = R.id.viewPageTitle1;
      TextView viewPageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPageTitle1 == null) {
        break missingId;
      }

      id = R.id.viewPageTitle2;
      TextView viewPageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPageTitle2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewpageUserinfo2Binding((LinearLayout) rootView, selectItem1, selectItem1title1,
          selectItem1title2, selectItem2, selectItem2title1, selectItem2title2, selectItem3,
          selectItem3title1, selectItem3title2, viewPageTitle1, viewPageTitle2);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
