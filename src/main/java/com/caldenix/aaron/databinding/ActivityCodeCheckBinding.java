/*
 * Binds the activity_code_check layout, whose root is a ConstraintLayout, to five typed fields: a
 * navbar, a progress view, a phone tips text, a register button and a verification code view. The
 * inflate overloads inflate the layout and pass it to bind. bind finds each view by id in
 * declaration order and then either builds the binding through the private constructor or throws,
 * naming the first id it could not find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.ui.login.VerificationCodeView;
import com.caldenix.aaron.widget.Navbar;

public final class ActivityCodeCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Navbar navBar;

    @NonNull
    public final ProgressView rlProgress;

    @NonNull
    public final TextView tipsPhone;

    @NonNull
    public final Button tvRegister;

    @NonNull
    public final VerificationCodeView verificationCodeView;

    private ActivityCodeCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Navbar navBar,
            @NonNull ProgressView rlProgress, @NonNull TextView tipsPhone,
            @NonNull Button tvRegister, @NonNull VerificationCodeView verificationCodeView) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.rlProgress = rlProgress;
        this.tipsPhone = tipsPhone;
        this.tvRegister = tvRegister;
        this.verificationCodeView = verificationCodeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received; it has that type only because bind
        // casts it.
        return rootView;
    }

    @NonNull
    public static ActivityCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then calls addView itself when asked; with attachToParent
        // true the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_code_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCodeCheckBinding bind(@NonNull View rootView) {
        // Ends up holding the id of the last lookup attempted, which is the one that failed when a
        // break leaves the block.
        int id;
        missingId: {
            id = R.id.navBar;
            Navbar navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            // This id lives in com.valletor.media.R, so it is shared with that module rather than
            // declared by this app.
            id = com.valletor.media.R.id.rlProgress;
            ProgressView rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.tips_phone;
            TextView tipsPhone = ViewBindings.findChildViewById(rootView, id);
            if (tipsPhone == null) {
                break missingId;
            }

            id = R.id.tv_register;
            Button tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.verificationCodeView;
            VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeView == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout without a check, so calling bind on a tree with
            // another root type throws a ClassCastException here even when all five views exist.
            return new ActivityCodeCheckBinding((ConstraintLayout) rootView, navBar, rlProgress,
                    tipsPhone, tvRegister, verificationCodeView);
        }
        // Builds the message from the resource name so it names the missing entry, e.g. one ending
        // in id/tips_phone if the phone tips text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
