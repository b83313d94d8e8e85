/*
 * Wraps one inflated balance-detail row and exposes its six required child views as final fields,
 * so callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind checks each required id in a fixed order and throws on the first one it cannot find,
 * so an instance exists only when all six views are non-null.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.details.UserIconView;

/**
 * 余额详情-item
 */
public final class ItemBalanceDetailBinding implements ViewBinding {
    /**
     * The layout's root, held as a RelativeLayout; getRoot returns it so the caller can place the
     * whole row in a list or parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserIconView face;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTime;

    private ItemBalanceDetailBinding(@NonNull RelativeLayout rootView, @NonNull UserIconView face,
            @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvState,
            @NonNull TextView tvSub, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.face = face;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvSub = tvSub;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching is done below by addView, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_balance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching rootView's descendants, so a break out of this
        // labeled block leaves id holding the view that was missing; for example, a missing
        // tv_state stops the search there and tv_sub and tv_time are never looked up.
        missingId: {
            id = R.id.face;
            UserIconView face = ViewBindings.findChildViewById(rootView, id);
            if (face == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout's root
            // element to be a RelativeLayout.
            return new ItemBalanceDetailBinding((RelativeLayout) rootView, face, tvMoney, tvName,
                    tvState, tvSub, tvTime);
        }
        // getResourceName turns the int id back into its package:type/name form, so the exception
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
