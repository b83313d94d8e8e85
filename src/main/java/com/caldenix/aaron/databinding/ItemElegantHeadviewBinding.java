/*
 * Holds typed references to the seven child views of the item_elegant_headview layout, including
 * the extra item_sh_game text view. The inflate overloads build the view tree and route its root
 * through bind. bind resolves every id in a fixed order and passes the views to the private
 * constructor. An instance exists only when the root is a ConstraintLayout and every id resolves,
 * so each public field can be read without a null check.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemElegantHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraweeView itemShCover;

  @NonNull
  public final TextView itemShGame;

  @NonNull
  public final TextView itemShNicheng;

  @NonNull
  public final ImageView itemShPrice;

  @NonNull
  public final TextView itemShStudy;

  @NonNull
  public final TextView itemShTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  private ItemElegantHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraweeView itemShCover, @NonNull TextView itemShGame,
      @NonNull TextView itemShNicheng, @NonNull ImageView itemShPrice,
      @NonNull TextView itemShStudy, @NonNull TextView itemShTitle,
      @NonNull RelativeLayout layoutContent) {
    this.rootView = rootView;
    this.itemShCover = itemShCover;
    this.itemShGame = itemShGame;
    this.itemShNicheng = itemShNicheng;
    this.itemShPrice = itemShPrice;
    this.itemShStudy = itemShStudy;
    this.itemShTitle = itemShTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElegantHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElegantHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the item root that bind expects; when a
    // parent is given it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_elegant_headview, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElegantHeadviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the return and jumps to the exception below. id
    // holds whichever lookup failed, so the order of these steps decides which missing view is
    // reported when several are absent.
    missingId: {
      id = R.id.item_sh_cover;
      DraweeView itemShCover = ViewBindings.findChildViewById(rootView, id);
      if (itemShCover == null) {
        break missingId;
      }

      // The lookup order is cover, game, nicheng, price, study, title, layout_content; a missing
      // item_sh_game is reported only if the cover was found first.
      id = R.id.item_sh_game;
      TextView itemShGame = ViewBindings.findChildViewById(rootView, id);
      if (itemShGame == null) {
        break missingId;
      }

      id = R.id.item_sh_nicheng;
      TextView itemShNicheng = ViewBindings.findChildViewById(rootView, id);
      if (itemShNicheng == null) {
        break missingId;
      }

      id = R.id.item_sh_price;
      ImageView itemShPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShPrice == null) {
        break missingId;
      }

      id = R.id.item_sh_study;
      TextView itemShStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemShStudy == null) {
        break missingId;
      }

      id = R.id.item_sh_title;
      TextView itemShTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the fields; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemElegantHeadviewBinding((ConstraintLayout) rootView, itemShCover, itemShGame,
          itemShNicheng, itemShPrice, itemShStudy, itemShTitle, layoutContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which gives the
    // exception message a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
