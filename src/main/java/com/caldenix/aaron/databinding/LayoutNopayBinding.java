/*
 * Gives typed, non-null access to the views of the layout_nopay resource without findViewById
 * calls or casts at each use. Control enters through either inflate overload, which inflates the
 * resource and passes the root to bind, or through bind directly on a tree inflated elsewhere.
 * bind looks up each required child by id in a fixed order, stops at the first one missing and
 * throws, and otherwise hands every view to the private constructor, which only stores them.
 * getRoot returns the root RelativeLayout for attaching to a parent or setting as content.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.details.UserIconView;

public final class LayoutNopayBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot; it is the same object as llNopay.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * checked for null, so none of them is null in a constructed binding.
   */
  @NonNull
  public final TextView btBuy;

  @NonNull
  public final LinearLayout btLook;

  @NonNull
  public final UserIconView face;

  @NonNull
  public final RecyclerView faceList;

  @NonNull
  public final FrameLayout flPayUser;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final TextView listFold;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Not looked up like the others: bind casts the root itself into this field, so it and rootView
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout llNopay;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFaceCount;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvTNew;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView upDes;

  @NonNull
  public final ConstraintLayout upInfo;

  /**
   * Private, so bind is the only way to create an instance; it copies each argument into its field
   * and does no checks of its own.
   */
  private LayoutNopayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btBuy,
      @NonNull LinearLayout btLook, @NonNull UserIconView face, @NonNull RecyclerView faceList,
      @NonNull FrameLayout flPayUser, @NonNull ImageView ivTo, @NonNull TextView listFold,
      @NonNull RecyclerView listNew, @NonNull LinearLayout llBuy, @NonNull LinearLayout llFold,
      @NonNull LinearLayout llFooter, @NonNull RelativeLayout llNopay, @NonNull TextView name,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView tags, @NonNull TextView tvC1,
      @NonNull TextView tvC2, @NonNull TextView tvC3, @NonNull TextView tvCount,
      @NonNull TextView tvFaceCount, @NonNull TextView tvFold, @NonNull TextView tvShow,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3,
      @NonNull TextView tvTNew, @NonNull TextView tvUpdate, @NonNull TextView upDes,
      @NonNull ConstraintLayout upInfo) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.btLook = btLook;
    this.face = face;
    this.faceList = faceList;
    this.flPayUser = flPayUser;
    this.ivTo = ivTo;
    this.listFold = listFold;
    this.listNew = listNew;
    this.llBuy = llBuy;
    this.llFold = llFold;
    this.llFooter = llFooter;
    this.llNopay = llNopay;
    this.name = name;
    this.scrollView = scrollView;
    this.tags = tags;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvCount = tvCount;
    this.tvFaceCount = tvFaceCount;
    this.tvFold = tvFold;
    this.tvShow = tvShow;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvTNew = tvTNew;
    this.tvUpdate = tvUpdate;
    this.upDes = upDes;
    this.upInfo = upInfo;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing the View return type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater does not turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static LayoutNopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies the root's layout params, and the
    // inflater returns the inflated root rather than the parent it would return if it attached.
    View root = inflater.inflate(R.layout.layout_nopay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Needs every required id somewhere below rootView, and rootView itself must be a
   * RelativeLayout; it also works on a layout_nopay tree inflated by other means.
   */
  @NonNull
  public static LayoutNopayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a complete
    // set reaches the return. Example: if bt_buy exists but bt_look does not, id is left at
    // R.id.bt_look, the message names bt_look, and later ids are never searched.
    missingId: {
      id = R.id.bt_buy;
      // findChildViewById searches only the descendants of rootView; the result is cast at this
      // assignment, so a view with this id but another class fails with ClassCastException instead
      // of the missing-id error.
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_look;
      LinearLayout btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.face;
      UserIconView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_list;
      RecyclerView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      id = R.id.fl_pay_user;
      FrameLayout flPayUser = ViewBindings.findChildViewById(rootView, id);
      if (flPayUser == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.list_fold;
      TextView listFold = ViewBindings.findChildViewById(rootView, id);
      if (listFold == null) {
        break missingId;
      }

      id = R.id.list_new;
      RecyclerView listNew = ViewBindings.findChildViewById(rootView, id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow, so a root that is not a RelativeLayout
      // throws ClassCastException even when a later id is also missing.
      RelativeLayout llNopay = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_face_count;
      TextView tvFaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceCount == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t_new;
      TextView tvTNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTNew == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.up_des;
      TextView upDes = ViewBindings.findChildViewById(rootView, id);
      if (upDes == null) {
        break missingId;
      }

      id = R.id.up_info;
      ConstraintLayout upInfo = ViewBindings.findChildViewById(rootView, id);
      if (upInfo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llNopay, and since most parameters share a
      // type the argument order must match the constructor's list exactly.
      return new LayoutNopayBinding((RelativeLayout) rootView, btBuy, btLook, face, faceList,
          flPayUser, ivTo, listFold, listNew, llBuy, llFold, llFooter, llNopay, name, scrollView,
          tags, tvC1, tvC2, tvC3, tvCount, tvFaceCount, tvFold, tvShow, tvT1, tvT2, tvT3, tvTNew,
          tvUpdate, upDes, upInfo);
    }
    // Turns the numeric id into its resource name in package:type/entry form, e.g. one ending in
    // id/bt_look for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a dedicated type, so code that wants
    // to catch failures of bind must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
