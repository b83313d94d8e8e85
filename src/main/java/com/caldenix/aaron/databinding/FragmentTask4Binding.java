/*
 * Turns the fragment_task4 layout into an object holding typed references to thirty-two of its
 * views. inflate builds the tree from that layout and hands its root to bind. bind looks up each
 * view by id in a fixed order and stops at the first one that is absent; otherwise it passes all
 * of them, with the FrameLayout root, to the private constructor. The holder only stores
 * references and sets no text, listeners or state on any view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.SimpleItemView;
import com.caldenix.aaron.view.TiaoPullRefresh2;
import com.caldenix.aaron.view.details.UserIconView;

public final class FragmentTask4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleItemView callTiao;

  @NonNull
  public final NestedScrollView content;

  /**
   * faceView must be a UserIconView; like every field it is non-null after bind, so callers need
   * no null checks.
   */
  @NonNull
  public final UserIconView faceView;

  /**
   * Guidelines are looked up like ordinary views, so removing either one from the layout makes
   * bind throw naming guideline or guideline2.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout heard;

  @NonNull
  public final FrameLayout idolLayout;

  @NonNull
  public final TextView idolTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final ImageView myMsg;

  @NonNull
  public final TextView numAccount;

  @NonNull
  public final TextView numMsg;

  @NonNull
  public final TextView numPaycourse;

  /**
   * The id name refreshView is also used by the task333 layout with a different view class; here
   * the view under it must be a TiaoPullRefresh2.
   */
  @NonNull
  public final TiaoPullRefresh2 refreshView;

  /**
   * The rl fields mix SimpleItemView and RelativeLayout. Each declared type has to match the class
   * of the element with that id in the layout, because the lookup result is cast to it on
   * assignment.
   */
  @NonNull
  public final SimpleItemView rlAccount;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final SimpleItemView rlCoupon;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final SimpleItemView rlFeedback;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final SimpleItemView rlPaycourse;

  @NonNull
  public final SimpleItemView rlVip;

  /**
   * rlVipTip is a TextView even though it shares the rl prefix with the row views, so it cannot be
   * treated as a SimpleItemView.
   */
  @NonNull
  public final TextView rlVipTip;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the thirty-two views in field order, matching the call in bind. Swapping
   * two arguments of one type, such as two TextViews, would still compile but bind the wrong
   * views.
   */
  private FragmentTask4Binding(@NonNull FrameLayout rootView, @NonNull SimpleItemView callTiao,
      @NonNull NestedScrollView content, @NonNull UserIconView faceView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull FrameLayout heard,
      @NonNull FrameLayout idolLayout, @NonNull TextView idolTitle, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDown, @NonNull ImageView ivHistory, @NonNull ImageView ivSetting,
      @NonNull FrameLayout llTop, @NonNull ImageView myMsg, @NonNull TextView numAccount,
      @NonNull TextView numMsg, @NonNull TextView numPaycourse,
      @NonNull TiaoPullRefresh2 refreshView, @NonNull SimpleItemView rlAccount,
      @NonNull RelativeLayout rlCollect, @NonNull SimpleItemView rlCoupon,
      @NonNull RelativeLayout rlDown, @NonNull SimpleItemView rlFeedback,
      @NonNull RelativeLayout rlHistory, @NonNull SimpleItemView rlPaycourse,
      @NonNull SimpleItemView rlVip, @NonNull TextView rlVipTip, @NonNull TextView tvCollect,
      @NonNull TextView tvDown, @NonNull TextView tvHistory, @NonNull TextView tvSignature,
      @NonNull TextView tvTitle) {
    // Each assignment stores the reference handed in by bind; nothing is copied or checked again
    // here.
    this.rootView = rootView;
    this.callTiao = callTiao;
    this.content = content;
    this.faceView = faceView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.heard = heard;
    this.idolLayout = idolLayout;
    this.idolTitle = idolTitle;
    this.ivCollect = ivCollect;
    this.ivDown = ivDown;
    this.ivHistory = ivHistory;
    this.ivSetting = ivSetting;
    this.llTop = llTop;
    this.myMsg = myMsg;
    this.numAccount = numAccount;
    this.numMsg = numMsg;
    this.numPaycourse = numPaycourse;
    this.refreshView = refreshView;
    this.rlAccount = rlAccount;
    this.rlCollect = rlCollect;
    this.rlCoupon = rlCoupon;
    this.rlDown = rlDown;
    this.rlFeedback = rlFeedback;
    this.rlHistory = rlHistory;
    this.rlPaycourse = rlPaycourse;
    this.rlVip = rlVip;
    this.rlVipTip = rlVipTip;
    this.tvCollect = tvCollect;
    this.tvDown = tvDown;
    this.tvHistory = tvHistory;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
    // tree stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTask4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent, which bind
    // needs for its cast. parent still provides LayoutParams, and the manual addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTask4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id holding the failing id. Because lookups
    // run top to bottom, if both content and tvTitle are absent only content is reported.
    missingId: {
      id = R.id.callTiao;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. A root that is not a ViewGroup also gives null, so this first lookup would report
      // callTiao as missing.
      SimpleItemView callTiao = ViewBindings.findChildViewById(rootView, id);
      if (callTiao == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.faceView;
      UserIconView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.heard;
      FrameLayout heard = ViewBindings.findChildViewById(rootView, id);
      if (heard == null) {
        break missingId;
      }

      id = R.id.idol_layout;
      FrameLayout idolLayout = ViewBindings.findChildViewById(rootView, id);
      if (idolLayout == null) {
        break missingId;
      }

      id = R.id.idol_title;
      TextView idolTitle = ViewBindings.findChildViewById(rootView, id);
      if (idolTitle == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_top;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.myMsg;
      ImageView myMsg = ViewBindings.findChildViewById(rootView, id);
      if (myMsg == null) {
        break missingId;
      }

      id = R.id.numAccount;
      TextView numAccount = ViewBindings.findChildViewById(rootView, id);
      if (numAccount == null) {
        break missingId;
      }

      id = R.id.numMsg;
      TextView numMsg = ViewBindings.findChildViewById(rootView, id);
      if (numMsg == null) {
        break missingId;
      }

      id = R.id.numPaycourse;
      TextView numPaycourse = ViewBindings.findChildViewById(rootView, id);
      if (numPaycourse == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The generic lookup result is cast to TiaoPullRefresh2 at this assignment. A view of
      // another class under this id therefore throws ClassCastException rather than the
      // missing-view message.
      TiaoPullRefresh2 refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      SimpleItemView rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlCoupon;
      SimpleItemView rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rlDown;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      SimpleItemView rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlHistory;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlPaycourse;
      SimpleItemView rlPaycourse = ViewBindings.findChildViewById(rootView, id);
      if (rlPaycourse == null) {
        break missingId;
      }

      id = R.id.rlVip;
      SimpleItemView rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.rlVipTip;
      TextView rlVipTip = ViewBindings.findChildViewById(rootView, id);
      if (rlVipTip == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The title id is taken from the com.valletor.media resource class, so the layout must use that
      // library's tv_title id rather than a local one.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the root cast throws ClassCastException
      // if the view given to bind is not a FrameLayout.
      return new FragmentTask4Binding((FrameLayout) rootView, callTiao, content, faceView, guideline,
          guideline2, heard, idolLayout, idolTitle, ivCollect, ivDown, ivHistory, ivSetting, llTop,
          myMsg, numAccount, numMsg, numPaycourse, refreshView, rlAccount, rlCollect, rlCoupon,
          rlDown, rlFeedback, rlHistory, rlPaycourse, rlVip, rlVipTip, tvCollect, tvDown, tvHistory,
          tvSignature, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing ivSetting view produces a
    // message ending in :id/iv_setting, the layout's id name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
