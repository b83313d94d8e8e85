/*
 * Binds the nav_item layout, whose root is a RelativeLayout, to eight typed child fields. inflate
 * parses the layout and hands its root to bind. bind looks up each child by id in order and stops
 * at the first one that is missing, throwing a NullPointerException with that id's resource name.
 * Only when all eight are found does it build the object, casting the root to RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id defined in com.hanks.htextview.R rather than this module's R.
     */
    @NonNull
    public final View line;

    @NonNull
    public final BadgeView msgNum;

    @NonNull
    public final TextView navItemContent;

    @NonNull
    public final TextView navItemContentNum;

    @NonNull
    public final ImageView navItemLeftImg;

    @NonNull
    public final CircleImageView navItemRed;

    @NonNull
    public final ImageView navItemRightImg;

    /**
     * A child found by id, separate from rootView, even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rippleView;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private NavItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull BadgeView msgNum, @NonNull TextView navItemContent,
            @NonNull TextView navItemContentNum, @NonNull ImageView navItemLeftImg,
            @NonNull CircleImageView navItemRed, @NonNull ImageView navItemRightImg,
            @NonNull RelativeLayout rippleView) {
        this.rootView = rootView;
        this.line = line;
        this.msgNum = msgNum;
        this.navItemContent = navItemContent;
        this.navItemContentNum = navItemContentNum;
        this.navItemLeftImg = navItemLeftImg;
        this.navItemRed = navItemRed;
        this.navItemRightImg = navItemRightImg;
        this.rippleView = rippleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent, so the root gets no
     * parent-derived layout params.
     */
    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the nav_item root itself, which bind needs; attaching is then
        // done by addView when asked.
        View root = inflater.inflate(R.layout.nav_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        missingId: {
            // The line view is looked up under the id from the com.hanks.htextview library's R
            // class, so the nav_item layout must give the line view that id.
            id = com.hanks.htextview.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.msg_num;
            BadgeView msgNum = ViewBindings.findChildViewById(rootView, id);
            if (msgNum == null) {
                break missingId;
            }

            id = R.id.nav_item_content;
            TextView navItemContent = ViewBindings.findChildViewById(rootView, id);
            if (navItemContent == null) {
                break missingId;
            }

            id = R.id.nav_item_content_num;
            TextView navItemContentNum = ViewBindings.findChildViewById(rootView, id);
            if (navItemContentNum == null) {
                break missingId;
            }

            id = R.id.nav_item_left_img;
            ImageView navItemLeftImg = ViewBindings.findChildViewById(rootView, id);
            if (navItemLeftImg == null) {
                break missingId;
            }

            id = R.id.nav_item_red;
            CircleImageView navItemRed = ViewBindings.findChildViewById(rootView, id);
            if (navItemRed == null) {
                break missingId;
            }

            id = R.id.nav_item_right_img;
            ImageView navItemRightImg = ViewBindings.findChildViewById(rootView, id);
            if (navItemRightImg == null) {
                break missingId;
            }

            id = R.id.rippleView;
            RelativeLayout rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new NavItemBinding((RelativeLayout) rootView, line, msgNum, navItemContent,
                    navItemContentNum, navItemLeftImg, navItemRed, navItemRightImg, rippleView);
        }
        // id still holds the first id whose lookup failed; for example, it is R.id.msg_num when
        // line was found but the badge was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
