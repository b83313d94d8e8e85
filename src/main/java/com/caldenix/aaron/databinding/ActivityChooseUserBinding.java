/*
 * Binds the activity_choose_user layout, whose ConstraintLayout root must contain twenty-two
 * children, most of them in One/Two pairs, along with a Navbar, a ProgressView and two text views.
 * Callers either inflate the layout or pass an existing root. bind then searches for every child
 * in a fixed order and calls the private constructor only once all are found, so a returned
 * binding has no null field. The first missing child aborts binding with an exception that names
 * its ID.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityChooseUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnChange and btnCommit are typed as TextView, so the layout may use any TextView subclass,
   * Button included, for them.
   */
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnCommit;

  /**
   * checkUserOne and checkUserTwo are separate views; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox checkUserOne;

  @NonNull
  public final CheckBox checkUserTwo;

  @NonNull
  public final TextView classContent;

  @NonNull
  public final TextView classContentTwo;

  @NonNull
  public final ImageView huluobo;

  @NonNull
  public final TextView huluoboNum;

  @NonNull
  public final TextView huluoboNumTwo;

  @NonNull
  public final ImageView huluoboTwo;

  @NonNull
  public final ImageView isVipOne;

  @NonNull
  public final ImageView isVipTwo;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Navbar navBar;

  /**
   * ProgressView comes from com.caldenix.aaron.loading, while its ID is resolved through another
   * package's R class (see bind). A view with that ID but a different class throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final ProgressView rlProgress;

  @NonNull
  public final TextView ttId;

  @NonNull
  public final TextView ttIdTwo;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ImageView userOneImg;

  @NonNull
  public final TextView userOneName;

  @NonNull
  public final ImageView userTwoImg;

  @NonNull
  public final TextView userTwoName;

  private ActivityChooseUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChange, @NonNull TextView btnCommit, @NonNull CheckBox checkUserOne,
      @NonNull CheckBox checkUserTwo, @NonNull TextView classContent,
      @NonNull TextView classContentTwo, @NonNull ImageView huluobo, @NonNull TextView huluoboNum,
      @NonNull TextView huluoboNumTwo, @NonNull ImageView huluoboTwo, @NonNull ImageView isVipOne,
      @NonNull ImageView isVipTwo, @NonNull View line, @NonNull Navbar navBar,
      @NonNull ProgressView rlProgress, @NonNull TextView ttId, @NonNull TextView ttIdTwo,
      @NonNull LinearLayout userInfoLayout, @NonNull ImageView userOneImg,
      @NonNull TextView userOneName, @NonNull ImageView userTwoImg, @NonNull TextView userTwoName) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnCommit = btnCommit;
    this.checkUserOne = checkUserOne;
    this.checkUserTwo = checkUserTwo;
    this.classContent = classContent;
    this.classContentTwo = classContentTwo;
    this.huluobo = huluobo;
    this.huluoboNum = huluoboNum;
    this.huluoboNumTwo = huluoboNumTwo;
    this.huluoboTwo = huluoboTwo;
    this.isVipOne = isVipOne;
    this.isVipTwo = isVipTwo;
    this.line = line;
    this.navBar = navBar;
    this.rlProgress = rlProgress;
    this.ttId = ttId;
    this.ttIdTwo = ttIdTwo;
    this.userInfoLayout = userInfoLayout;
    this.userOneImg = userOneImg;
    this.userOneName = userOneName;
    this.userTwoImg = userTwoImg;
    this.userTwoName = userTwoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, and the first null leaves the block. For
    // example, with huluobo_num and tt_id both absent, the exception names huluobo_num and no
    // later lookup runs.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.check_user_one;
      CheckBox checkUserOne = ViewBindings.findChildViewById(rootView, id);
      if (checkUserOne == null) {
        break missingId;
      }

      id = R.id.check_user_two;
      CheckBox checkUserTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkUserTwo == null) {
        break missingId;
      }

      id = R.id.class_content;
      TextView classContent = ViewBindings.findChildViewById(rootView, id);
      if (classContent == null) {
        break missingId;
      }

      id = R.id.class_content_two;
      TextView classContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (classContentTwo == null) {
        break missingId;
      }

      id = R.id.huluobo;
      ImageView huluobo = ViewBindings.findChildViewById(rootView, id);
      if (huluobo == null) {
        break missingId;
      }

      id = R.id.huluobo_num;
      TextView huluoboNum = ViewBindings.findChildViewById(rootView, id);
      if (huluoboNum == null) {
        break missingId;
      }

      id = R.id.huluobo_num_two;
      TextView huluoboNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (huluoboNumTwo == null) {
        break missingId;
      }

      id = R.id.huluobo_two;
      ImageView huluoboTwo = ViewBindings.findChildViewById(rootView, id);
      if (huluoboTwo == null) {
        break missingId;
      }

      id = R.id.isVip_one;
      ImageView isVipOne = ViewBindings.findChildViewById(rootView, id);
      if (isVipOne == null) {
        break missingId;
      }

      id = R.id.isVip_two;
      ImageView isVipTwo = ViewBindings.findChildViewById(rootView, id);
      if (isVipTwo == null) {
        break missingId;
      }

      // This ID is taken from com.hanks.htextview.R instead of the app's R, so the lookup matches
      // only if the layout's view uses that same ID.
      id = com.hanks.htextview.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // This id comes from com.valletor.media.R; if the resource is renamed there, this lookup no
      // longer matches the layout.
      id = com.valletor.media.R.id.rlProgress;
      ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tt_id;
      TextView ttId = ViewBindings.findChildViewById(rootView, id);
      if (ttId == null) {
        break missingId;
      }

      id = R.id.tt_id_two;
      TextView ttIdTwo = ViewBindings.findChildViewById(rootView, id);
      if (ttIdTwo == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_one_img;
      ImageView userOneImg = ViewBindings.findChildViewById(rootView, id);
      if (userOneImg == null) {
        break missingId;
      }

      id = R.id.user_one_name;
      TextView userOneName = ViewBindings.findChildViewById(rootView, id);
      if (userOneName == null) {
        break missingId;
      }

      id = R.id.user_two_img;
      ImageView userTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (userTwoImg == null) {
        break missingId;
      }

      id = R.id.user_two_name;
      TextView userTwoName = ViewBindings.findChildViewById(rootView, id);
      if (userTwoName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityChooseUserBinding((ConstraintLayout) rootView, btnChange, btnCommit,
          checkUserOne, checkUserTwo, classContent, classContentTwo, huluobo, huluoboNum,
          huluoboNumTwo, huluoboTwo, isVipOne, isVipTwo, line, navBar, rlProgress, ttId, ttIdTwo,
          userInfoLayout, userOneImg, userOneName, userTwoImg, userTwoName);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before the
    // message below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
