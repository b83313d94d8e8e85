/*
 * Binds the aty_account_bind layout. bind finds seven required children under a LinearLayout root
 * (four ItemSetting rows, a Navbar, a TextView and a ProgressBar) and passes them to the private
 * constructor, and both inflate overloads end in bind. A missing child stops the remaining
 * lookups. bind then throws NullPointerException with that child's resource name instead of
 * returning a partial binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.ItemSetting;
import com.caldenix.aaron.widget.Navbar;

public final class AtyAccountBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSetting isPhone;

  @NonNull
  public final ItemSetting isQq;

  @NonNull
  public final ItemSetting isWeibo;

  @NonNull
  public final ItemSetting isWeixin;

  @NonNull
  public final Navbar navBar;

  @NonNull
  public final TextView regiest;

  @NonNull
  public final ProgressBar rlProgress;

  /**
   * The constructor is private, so callers go through bind, which passes only views it has checked
   * for null.
   */
  private AtyAccountBindBinding(@NonNull LinearLayout rootView, @NonNull ItemSetting isPhone,
      @NonNull ItemSetting isQq, @NonNull ItemSetting isWeibo, @NonNull ItemSetting isWeixin,
      @NonNull Navbar navBar, @NonNull TextView regiest, @NonNull ProgressBar rlProgress) {
    this.rootView = rootView;
    this.isPhone = isPhone;
    this.isQq = isQq;
    this.isWeibo = isWeibo;
    this.isWeixin = isWeixin;
    this.navBar = navBar;
    this.regiest = regiest;
    this.rlProgress = rlProgress;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its LayoutParams here. Attaching is done by hand, so attachToParent
    // true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.aty_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyAccountBindBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.is_phone;
      // The generic lookup casts on assignment: a view under is_phone that is not an ItemSetting
      // throws ClassCastException rather than breaking out.
      ItemSetting isPhone = ViewBindings.findChildViewById(rootView, id);
      if (isPhone == null) {
        break missingId;
      }

      id = R.id.is_qq;
      ItemSetting isQq = ViewBindings.findChildViewById(rootView, id);
      if (isQq == null) {
        break missingId;
      }

      id = R.id.is_weibo;
      ItemSetting isWeibo = ViewBindings.findChildViewById(rootView, id);
      if (isWeibo == null) {
        break missingId;
      }

      id = R.id.is_weixin;
      ItemSetting isWeixin = ViewBindings.findChildViewById(rootView, id);
      if (isWeixin == null) {
        break missingId;
      }

      id = R.id.navBar;
      Navbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.regiest;
      TextView regiest = ViewBindings.findChildViewById(rootView, id);
      if (regiest == null) {
        break missingId;
      }

      // This id comes from the com.valletor.media R class, not the app's own, so the layout must use
      // that id for the progress bar.
      id = com.valletor.media.R.id.rlProgress;
      // The field is declared as a ProgressBar, so the view found under this id must be a
      // ProgressBar or a subclass, otherwise assignment throws ClassCastException.
      ProgressBar rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. If all seven children exist but the root is
      // not a LinearLayout, the result is ClassCastException rather than a missing-view error.
      return new AtyAccountBindBinding((LinearLayout) rootView, isPhone, isQq, isWeibo, isWeixin,
          navBar, regiest, rlProgress);
    }
    // getResourceName resolves the id through the root's Resources. For the progress bar the id
    // belongs to another package's R class, so the reported name carries that package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
