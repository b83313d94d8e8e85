/*
 * Binds the popup_my_more layout, a LinearLayout root with one Button and two TextViews, to typed
 * fields. inflate parses the layout and passes its root to bind. bind looks the three children up
 * in order and throws a NullPointerException naming the first one that is missing; it builds the
 * object only when all three are found.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class PopupMyMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnCancel is a Button while the other two fields are TextViews, matching the types bind
     * looks them up as.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView btnEditThumb;

    @NonNull
    public final TextView btnEditUserinfo;

    /**
     * Private; bind is its only caller.
     */
    private PopupMyMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull TextView btnEditThumb, @NonNull TextView btnEditUserinfo) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEditThumb = btnEditThumb;
        this.btnEditUserinfo = btnEditUserinfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching.
     */
    @NonNull
    public static PopupMyMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMyMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root for bind; parent, when given, supplies layout
        // params.
        View root = inflater.inflate(R.layout.popup_my_more, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMyMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        // For example, if btnEditThumb is missing, btn_cancel is found, id becomes
        // R.id.btnEditThumb, and the break skips the btn_editUserinfo lookup.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnEditThumb;
            TextView btnEditThumb = ViewBindings.findChildViewById(rootView, id);
            if (btnEditThumb == null) {
                break missingId;
            }

            id = R.id.btn_editUserinfo;
            TextView btnEditUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (btnEditUserinfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PopupMyMoreBinding((LinearLayout) rootView, btnCancel, btnEditThumb,
                    btnEditUserinfo);
        }
        // getResourceName throws Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
