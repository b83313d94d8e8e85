/*
 * Gathers typed references to the 29 views of the aty_user_home layout, whose root is a FixPtr,
 * into one object. The inflate methods create the tree from that layout and hand its root to bind.
 * bind takes the root itself as fixPtr and looks up 28 child ids one after another. It returns a
 * binding only when all of them are present and otherwise throws naming the first missing id.
 * After that, callers use the public fields and getRoot to reach the views.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.FixPtr;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.aaron.view.details.SelectText;
import com.caldenix.aaron.widget.TwoTextView;

@SuppressWarnings("all")
public final class AtyUserHomeBinding implements ViewBinding {
  /**
   * Same instance as the public fixPtr field, so getRoot() and fixPtr always refer to one view.
   */
  @NonNull
  private final FixPtr rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TwoTextView fans;

  /**
   * The layout's root, taken by casting in bind rather than found by id.
   */
  @NonNull
  public final FixPtr fixPtr;

  @NonNull
  public final FrameLayout flFace;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TwoTextView follow;

  @NonNull
  public final FollowView ibFollow;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final ImageView ibPrivateLetter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackBack;

  @NonNull
  public final DraweeView ivFace;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final TwoTextView liked;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final SelectText stElegant;

  @NonNull
  public final SelectText stLiked;

  @NonNull
  public final SelectText stSchool;

  @NonNull
  public final View stSchoolLine;

  @NonNull
  public final SelectText tabIdol;

  @NonNull
  public final View tabIdolLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vDes;

  @NonNull
  public final VideoPlayerWindowMaxView videoMaxView;

  /**
   * Private; only bind calls it, after confirming every view exists, so each field is non-null for
   * the life of the binding.
   */
  private AtyUserHomeBinding(@NonNull FixPtr rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull TwoTextView fans,
      @NonNull FixPtr fixPtr, @NonNull FrameLayout flFace, @NonNull FrameLayout flTop,
      @NonNull TwoTextView follow, @NonNull FollowView ibFollow, @NonNull ImageView ibMore,
      @NonNull ImageView ibPrivateLetter, @NonNull ImageView ivBack, @NonNull ImageView ivBackBack,
      @NonNull DraweeView ivFace, @NonNull DraweeView ivThumb, @NonNull ImageView ivV,
      @NonNull TwoTextView liked, @NonNull RecyclerView list, @NonNull View shadowTop,
      @NonNull SelectText stElegant, @NonNull SelectText stLiked, @NonNull SelectText stSchool,
      @NonNull View stSchoolLine, @NonNull SelectText tabIdol, @NonNull View tabIdolLine,
      @NonNull TextView tvName, @NonNull TextView tvSignature, @NonNull TextView tvTitle,
      @NonNull ImageView vDes, @NonNull VideoPlayerWindowMaxView videoMaxView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.fans = fans;
    this.fixPtr = fixPtr;
    this.flFace = flFace;
    this.flTop = flTop;
    this.follow = follow;
    this.ibFollow = ibFollow;
    this.ibMore = ibMore;
    this.ibPrivateLetter = ibPrivateLetter;
    this.ivBack = ivBack;
    this.ivBackBack = ivBackBack;
    this.ivFace = ivFace;
    this.ivThumb = ivThumb;
    this.ivV = ivV;
    this.liked = liked;
    this.list = list;
    this.shadowTop = shadowTop;
    this.stElegant = stElegant;
    this.stLiked = stLiked;
    this.stSchool = stSchool;
    this.stSchoolLine = stSchoolLine;
    this.tabIdol = tabIdol;
    this.tabIdolLine = tabIdolLine;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.vDes = vDes;
    this.videoMaxView = videoMaxView;
  }

  @Override
  @NonNull
  public FixPtr getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from its XML until some
   * container adds it.
   */
  @NonNull
  public static AtyUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it. attachToRoot stays
    // false so the returned view is the layout's own root, which bind expects. Attaching happens
    // separately through addView, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.aty_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyUserHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported below.
    int id;
    missingId: {
      // Order matters for reporting. The first absent id in this sequence is the one named in the
      // exception, and later views are never checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.fans;
      TwoTextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView and skips the root
      // itself, so the root is bound by casting. The cast sits after fans: a root that is not a
      // FixPtr throws ClassCastException here, after three lookups have succeeded and before the
      // remaining ones run.
      FixPtr fixPtr = (FixPtr) rootView;

      id = R.id.fl_face;
      FrameLayout flFace = ViewBindings.findChildViewById(rootView, id);
      if (flFace == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.follow;
      TwoTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ib_follow;
      FollowView ibFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageView ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_private_letter;
      ImageView ibPrivateLetter = ViewBindings.findChildViewById(rootView, id);
      if (ibPrivateLetter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_back;
      ImageView ivBackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBack == null) {
        break missingId;
      }

      id = R.id.iv_face;
      DraweeView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.liked;
      TwoTextView liked = ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      // Typed as plain View, so any view class carrying this id satisfies the lookup; only a
      // missing id fails.
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.st_elegant;
      SelectText stElegant = ViewBindings.findChildViewById(rootView, id);
      if (stElegant == null) {
        break missingId;
      }

      id = R.id.st_liked;
      SelectText stLiked = ViewBindings.findChildViewById(rootView, id);
      if (stLiked == null) {
        break missingId;
      }

      id = R.id.st_school;
      SelectText stSchool = ViewBindings.findChildViewById(rootView, id);
      if (stSchool == null) {
        break missingId;
      }

      id = R.id.st_school_line;
      // Also a plain View, so only the presence of the id is checked, not the widget class.
      View stSchoolLine = ViewBindings.findChildViewById(rootView, id);
      if (stSchoolLine == null) {
        break missingId;
      }

      id = R.id.tab_idol;
      SelectText tabIdol = ViewBindings.findChildViewById(rootView, id);
      if (tabIdol == null) {
        break missingId;
      }

      id = R.id.tabIdolLine;
      // This id is spelled tabIdolLine in the layout, unlike the underscored ids around it;
      // renaming it in XML requires changing this reference too.
      View tabIdolLine = ViewBindings.findChildViewById(rootView, id);
      if (tabIdolLine == null) {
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

      // tv_title comes from com.valletor.media.R, not the app's R, so the id must stay defined in that
      // module.
      id = com.valletor.media.R.id.tv_title;
      // The search is still among rootView's children like every other view; only the id value
      // comes from the other module.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_des;
      ImageView vDes = ViewBindings.findChildViewById(rootView, id);
      if (vDes == null) {
        break missingId;
      }

      id = R.id.videoMaxView;
      VideoPlayerWindowMaxView videoMaxView = ViewBindings.findChildViewById(rootView, id);
      if (videoMaxView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and again as fixPtr, because the two
      // fields share one object.
      return new AtyUserHomeBinding((FixPtr) rootView, appbar, collapsing, fans, fixPtr, flFace,
          flTop, follow, ibFollow, ibMore, ibPrivateLetter, ivBack, ivBackBack, ivFace, ivThumb,
          ivV, liked, list, shadowTop, stElegant, stLiked, stSchool, stSchoolLine, tabIdol,
          tabIdolLine, tvName, tvSignature, tvTitle, vDes, videoMaxView);
    }
    // id still holds whichever lookup failed, so the message carries that view's full resource
    // name. A failed FixPtr cast never reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
