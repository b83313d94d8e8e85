/*
 * Binds the pay_heard_view layout, which has a ConstraintLayout root, to seven typed child fields.
 * Callers either inflate the layout or pass an inflated root to bind. bind looks the children up
 * by id in order and either builds the object with all of them or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.FrameLayoutScale;

public final class PayHeardViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is a ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final, set once in the constructor and non-null on any built instance,
     * since bind never constructs the object with a missing view.
     */
    @NonNull
    public final TextView btBuy;

    @NonNull
    public final TextView btBuy2;

    @NonNull
    public final TextView btConsult;

    @NonNull
    public final FrameLayoutScale heardScale;

    @NonNull
    public final FrameLayout llBuy;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final TextView vipBay;

    /**
     * Private, so the null checks in bind cannot be bypassed.
     */
    private PayHeardViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBuy,
            @NonNull TextView btBuy2, @NonNull TextView btConsult,
            @NonNull FrameLayoutScale heardScale, @NonNull FrameLayout llBuy,
            @NonNull LinearLayout llFooter, @NonNull TextView vipBay) {
        this.rootView = rootView;
        this.btBuy = btBuy;
        this.btBuy2 = btBuy2;
        this.btConsult = btConsult;
        this.heardScale = heardScale;
        this.llBuy = llBuy;
        this.llFooter = llFooter;
        this.vipBay = vipBay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach.
     */
    @NonNull
    public static PayHeardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayHeardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than parent, so
        // bind gets the right view; parent still supplies layout params when one is given.
        View root = inflater.inflate(R.layout.pay_heard_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayHeardViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        // A failed lookup breaks out of this block with id naming that view. For instance, a
        // layout missing ll_footer passes the first five lookups, then leaves with id equal to
        // R.id.ll_footer and never looks up vip_bay.
        missingId: {
            id = R.id.bt_buy;
            TextView btBuy = ViewBindings.findChildViewById(rootView, id);
            if (btBuy == null) {
                break missingId;
            }

            id = R.id.bt_buy2;
            TextView btBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (btBuy2 == null) {
                break missingId;
            }

            id = R.id.bt_consult;
            TextView btConsult = ViewBindings.findChildViewById(rootView, id);
            if (btConsult == null) {
                break missingId;
            }

            id = R.id.heardScale;
            FrameLayoutScale heardScale = ViewBindings.findChildViewById(rootView, id);
            if (heardScale == null) {
                break missingId;
            }

            id = R.id.ll_buy;
            FrameLayout llBuy = ViewBindings.findChildViewById(rootView, id);
            if (llBuy == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.vip_bay;
            TextView vipBay = ViewBindings.findChildViewById(rootView, id);
            if (vipBay == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new PayHeardViewBinding((ConstraintLayout) rootView, btBuy, btBuy2, btConsult,
                    heardScale, llBuy, llFooter, vipBay);
        }
        // getResourceName gives the full resource name for the message and throws
        // Resources.NotFoundException if id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
