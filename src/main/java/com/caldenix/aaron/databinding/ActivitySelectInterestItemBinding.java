/*
 * Binds the activity_select_interest_item layout, whose CardView root holds seven TextViews, one
 * ImageView and two DraweeViews. Each inflate overload builds the card and passes it to bind. bind
 * looks up all ten children in order and either returns a binding holding them or throws a
 * NullPointerException naming the first one absent. Passing a parent with attachToParent false
 * gives the card its layout parameters from that parent while leaving attachment to the caller.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.valletor.cardview.CardView;

public final class ActivitySelectInterestItemBinding implements ViewBinding {
  /**
   * Typed as CardView so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView interestDesc;

  @NonNull
  public final TextView interestLevel;

  @NonNull
  public final TextView interestLibel;

  @NonNull
  public final TextView interestNumber;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final ImageView interrestSelect;

  @NonNull
  public final DraweeView thumbIcon;

  @NonNull
  public final DraweeView thumbImage;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  private ActivitySelectInterestItemBinding(@NonNull CardView rootView,
      @NonNull TextView interestDesc, @NonNull TextView interestLevel,
      @NonNull TextView interestLibel, @NonNull TextView interestNumber,
      @NonNull TextView interestTitle, @NonNull ImageView interrestSelect,
      @NonNull DraweeView thumbIcon, @NonNull DraweeView thumbImage, @NonNull TextView userDesc,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.interestDesc = interestDesc;
    this.interestLevel = interestLevel;
    this.interestLibel = interestLibel;
    this.interestNumber = interestNumber;
    this.interestTitle = interestTitle;
    this.interrestSelect = interrestSelect;
    this.thumbIcon = thumbIcon;
    this.thumbImage = thumbImage;
    this.userDesc = userDesc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the addView below is the only attachment. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a freshly inflated card is checked exactly as an
    // existing view would be.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInterestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so a break out of this block leaves the failing
    // id in it for the error message.
    missingId: {
      // Children are checked in the order written, and when several are missing only the first,
      // here interestDesc, is named.
      id = R.id.interestDesc;
      TextView interestDesc = ViewBindings.findChildViewById(rootView, id);
      if (interestDesc == null) {
        break missingId;
      }

      id = R.id.interestLevel;
      TextView interestLevel = ViewBindings.findChildViewById(rootView, id);
      if (interestLevel == null) {
        break missingId;
      }

      id = R.id.interestLibel;
      TextView interestLibel = ViewBindings.findChildViewById(rootView, id);
      if (interestLibel == null) {
        break missingId;
      }

      id = R.id.interestNumber;
      TextView interestNumber = ViewBindings.findChildViewById(rootView, id);
      if (interestNumber == null) {
        break missingId;
      }

      id = R.id.interestTitle;
      TextView interestTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestTitle == null) {
        break missingId;
      }

      id = R.id.interrest_select;
      ImageView interrestSelect = ViewBindings.findChildViewById(rootView, id);
      if (interrestSelect == null) {
        break missingId;
      }

      id = R.id.thumbIcon;
      // findChildViewById is generic and its result is cast at this assignment. A view with this
      // id that is not a DraweeView causes a ClassCastException here rather than a null result.
      DraweeView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      DraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.userDesc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all ten lookups succeed. A root of another type
      // therefore fails with a ClassCastException only when no child is missing.
      return new ActivitySelectInterestItemBinding((CardView) rootView, interestDesc, interestLevel,
          interestLibel, interestNumber, interestTitle, interrestSelect, thumbIcon, thumbImage,
          userDesc, userName);
    }
    // Turns the failing numeric id into its resource name, for example
    // com.caldenix.aaron:id/userName if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
