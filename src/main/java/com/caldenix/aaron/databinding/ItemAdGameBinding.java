/*
 * Binds the item_ad_game layout, whose root must be a ConstraintLayout, to four required children:
 * two image views and two text views. inflate builds the tree and hands it to bind. bind looks up
 * iv_game, iv_thumb, tv_sub and then the title view, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemAdGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind, which checks all four children, is the only path to an
   * instance.
   */
  private ItemAdGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGame,
      @NonNull DraweeView ivThumb, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivThumb = ivThumb;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The addView below attaches the tree when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id set to that view's
    // resource id.
    missingId: {
      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // This id comes from the com.valletor.media R class, not this module's R, so the layout must use
      // that resource for the title view.
      id = com.valletor.media.R.id.tv_title;
      // The title is checked last, so it is reported missing only when the three views before it
      // were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAdGameBinding((ConstraintLayout) rootView, ivGame, ivThumb, tvSub, tvTitle);
    }
    // For example, if iv_game is missing, the first check fails at once, id is R.id.iv_game, and
    // none of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
