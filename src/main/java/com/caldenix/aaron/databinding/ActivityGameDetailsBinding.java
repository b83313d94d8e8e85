/*
 * Gives the game details screen typed access to its layout: a FrameLayout root plus eighteen child
 * views, including text fields, a rating bar, a list, two FrameLayoutScale frames and a video
 * player view. Callers get an instance either from inflate, which builds the tree and delegates to
 * bind, or by calling bind on an existing tree. bind looks up every child in a fixed order, and at
 * the first absent one it stops and throws a NullPointerException naming that id. All fields are
 * final and set once in the private constructor, so the binding does not change after creation.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.widget.FrameLayoutScale;
import com.caldenix.utils.view.StatusView2;

/**
 * Every view field is public and final so the screen reads them directly; none is null once bind
 * has returned.
 */
public final class ActivityGameDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cdBackBtn;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final DraweeView gameIcon;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final RatingBar gameScoreRating;

  @NonNull
  public final ImageView gameShare;

  @NonNull
  public final TextView gameShow;

  @NonNull
  public final TextView gameTip1;

  @NonNull
  public final TextView gameTip2;

  @NonNull
  public final TextView gameTip3;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView gameTitle1;

  @NonNull
  public final FrameLayoutScale gameVideoLayout;

  @NonNull
  public final StatusView2 statusView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final VideoPlayerWindowMaxView videoMaxViewGame;

  @NonNull
  public final FrameLayoutScale videoSpaceCircle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The argument order must match the call in bind, because many neighbouring parameters share the
   * TextView type and a swap would still compile while wiring the wrong view.
   */
  private ActivityGameDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView cdBackBtn,
      @NonNull TextView gameDescription, @NonNull DraweeView gameIcon,
      @NonNull RecyclerView gameRecyclerView, @NonNull TextView gameScore,
      @NonNull RatingBar gameScoreRating, @NonNull ImageView gameShare, @NonNull TextView gameShow,
      @NonNull TextView gameTip1, @NonNull TextView gameTip2, @NonNull TextView gameTip3,
      @NonNull TextView gameTitle, @NonNull TextView gameTitle1,
      @NonNull FrameLayoutScale gameVideoLayout, @NonNull StatusView2 statusView,
      @NonNull LinearLayout tipLayout, @NonNull VideoPlayerWindowMaxView videoMaxViewGame,
      @NonNull FrameLayoutScale videoSpaceCircle) {
    this.rootView = rootView;
    this.cdBackBtn = cdBackBtn;
    this.gameDescription = gameDescription;
    this.gameIcon = gameIcon;
    this.gameRecyclerView = gameRecyclerView;
    this.gameScore = gameScore;
    this.gameScoreRating = gameScoreRating;
    this.gameShare = gameShare;
    this.gameShow = gameShow;
    this.gameTip1 = gameTip1;
    this.gameTip2 = gameTip2;
    this.gameTip3 = gameTip3;
    this.gameTitle = gameTitle;
    this.gameTitle1 = gameTitle1;
    this.gameVideoLayout = gameVideoLayout;
    this.statusView = statusView;
    this.tipLayout = tipLayout;
    this.videoMaxViewGame = videoMaxViewGame;
    this.videoSpaceCircle = videoSpaceCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only supplies layout params. The view is added
    // manually when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup below searches only beneath rootView, so the root FrameLayout itself is never
   * returned as one of the eighteen children.
   */
  @NonNull
  public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so when a check breaks out, id still
      // names the failing view. A layout missing both game_icon and game_score reports only
      // game_icon, because the lookups stop at the first gap.
      id = R.id.cdBackBtn;
      ImageView cdBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cdBackBtn == null) {
        break missingId;
      }

      id = R.id.game_description;
      TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.game_icon;
      DraweeView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_score;
      TextView gameScore = ViewBindings.findChildViewById(rootView, id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.game_score_rating;
      RatingBar gameScoreRating = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreRating == null) {
        break missingId;
      }

      id = R.id.game_share;
      ImageView gameShare = ViewBindings.findChildViewById(rootView, id);
      if (gameShare == null) {
        break missingId;
      }

      id = R.id.game_show;
      TextView gameShow = ViewBindings.findChildViewById(rootView, id);
      if (gameShow == null) {
        break missingId;
      }

      id = R.id.game_tip1;
      TextView gameTip1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTip1 == null) {
        break missingId;
      }

      id = R.id.game_tip2;
      TextView gameTip2 = ViewBindings.findChildViewById(rootView, id);
      if (gameTip2 == null) {
        break missingId;
      }

      id = R.id.game_tip3;
      TextView gameTip3 = ViewBindings.findChildViewById(rootView, id);
      if (gameTip3 == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.game_title1;
      TextView gameTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle1 == null) {
        break missingId;
      }

      // gameVideoLayout and videoSpaceCircle share the FrameLayoutScale type but are found by
      // different ids, so each field maps to its own view.
      id = R.id.gameVideoLayout;
      FrameLayoutScale gameVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoLayout == null) {
        break missingId;
      }

      // This id comes from com.valletor.media.R rather than the app R, so the layout's statusView must
      // resolve to that same id value.
      id = com.valletor.media.R.id.statusView;
      StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.videoMaxViewGame;
      VideoPlayerWindowMaxView videoMaxViewGame = ViewBindings.findChildViewById(rootView, id);
      if (videoMaxViewGame == null) {
        break missingId;
      }

      id = R.id.videoSpaceCircle;
      FrameLayoutScale videoSpaceCircle = ViewBindings.findChildViewById(rootView, id);
      if (videoSpaceCircle == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups succeeded; the cast still requires the
      // layout root to be a FrameLayout or it throws ClassCastException.
      return new ActivityGameDetailsBinding((FrameLayout) rootView, cdBackBtn, gameDescription,
          gameIcon, gameRecyclerView, gameScore, gameScoreRating, gameShare, gameShow, gameTip1,
          gameTip2, gameTip3, gameTitle, gameTitle1, gameVideoLayout, statusView, tipLayout,
          videoMaxViewGame, videoSpaceCircle);
    }
    // getResourceName converts the numeric id left in id into a package:id/entry name, so the
    // message says which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
