/*
 * Binds layout_banner2, a ConstraintLayout root that holds a BannerView, a BannerBlackBG and an
 * IndicatorView. The root is exposed twice, through getRoot and through flAd. inflate delegates to
 * bind, which looks up the three children in order and throws with the resource name of the first
 * absent one. The indicator ID comes from a different R class than the other two.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.IndicatorView;
import com.caldenix.aaron.view.shadow.BannerBlackBG;
import com.caldenix.utils.ui.BannerView;

public final class LayoutBanner2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final BannerBlackBG bannerViewBg;

  /**
   * Same object as rootView, so changes made through flAd and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout flAd;

  @NonNull
  public final IndicatorView indicator;

  private LayoutBanner2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull BannerBlackBG bannerViewBg,
      @NonNull ConstraintLayout flAd, @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerViewBg = bannerViewBg;
    this.flAd = flAd;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this returns the banner root; addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.layout_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBanner2Binding bind(@NonNull View rootView) {
    // Can hold an ID from either R class; getResourceName resolves both through the root's
    // Resources when building the error.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerViewBg;
      BannerBlackBG bannerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewBg == null) {
        break missingId;
      }

      // The root view itself is the ad container.
      ConstraintLayout flAd = (ConstraintLayout) rootView;

      // This ID comes from the com.valletor.media R class rather than the app's own, so the view must
      // carry that library's indicator ID.
      id = com.valletor.media.R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast twice, once here and once earlier for flAd; a root that is not a
      // ConstraintLayout fails at the earlier cast, before indicator is looked up.
      return new LayoutBanner2Binding((ConstraintLayout) rootView, bannerView, bannerViewBg, flAd,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
