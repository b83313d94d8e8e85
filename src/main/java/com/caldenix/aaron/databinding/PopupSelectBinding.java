/*
 * Binds the popup_select layout, a FrameLayout root with two Buttons, to typed fields. Both
 * inflate methods end in bind, which looks up btn_camera and then btn_select and throws a
 * NullPointerException naming the first one it did not find.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class PopupSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both button fields are final and non-null on any built instance.
     */
    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnSelect;

    /**
     * Private; only bind constructs instances.
     */
    private PopupSelectBinding(@NonNull FrameLayout rootView, @NonNull Button btnCamera,
            @NonNull Button btnSelect) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnSelect = btnSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching.
     */
    @NonNull
    public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself for bind; parent, when given, supplies layout
        // params.
        View root = inflater.inflate(R.layout.popup_select, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        // When btn_camera is missing, id stays R.id.btn_camera and btn_select is never looked up.
        missingId: {
            id = R.id.btn_camera;
            Button btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_select;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new PopupSelectBinding((FrameLayout) rootView, btnCamera, btnSelect);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
