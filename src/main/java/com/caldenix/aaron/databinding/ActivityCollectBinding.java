/*
 * Gives typed access to the activity_collect layout: a LinearLayout root holding a navbar, a
 * SmartTabLayout and a ViewPager. An instance comes from inflate or bind. bind checks that all
 * three views exist before it builds the binding, so a returned object never holds a null field.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navbar navBar;

    @NonNull
    public final SmartTabLayout smartTab;

    @NonNull
    public final ViewPager viewPager;

    private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull Navbar navBar,
            @NonNull SmartTabLayout smartTab, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.smartTab = smartTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: nothing is attached, and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in the order navBar, smart_tab, viewPager; a break at any of them
        // skips the rest and lands on the throw, with id still set to the missing view's id.
        missingId: {
            id = R.id.navBar;
            Navbar navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.smart_tab;
            SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
            if (smartTab == null) {
                break missingId;
            }

            // The ViewPager's id comes from com.valletor.media.R, not this app's R.
            id = com.valletor.media.R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type makes this cast throw.
            return new ActivityCollectBinding((LinearLayout) rootView, navBar, smartTab, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
