/*
 * Binds the permission_description_popup layout, a FrameLayout root with one TextView, to a typed
 * object. Both inflate methods end in bind, which looks up the text view by id and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Final and non-null on any built instance, since bind never constructs the object without it.
     */
    @NonNull
    public final TextView tvPermissionDescriptionMessage;

    /**
     * Private; called only by bind after the lookup has succeeded.
     */
    private PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvPermissionDescriptionMessage) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's root, which bind needs; parent, if given,
        // only provides layout params here.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        missingId: {
            id = R.id.tv_permission_description_message;
            TextView tvPermissionDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescriptionMessage == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new PermissionDescriptionPopupBinding((FrameLayout) rootView,
                    tvPermissionDescriptionMessage);
        }
        // Only reached through the break, so id is R.id.tv_permission_description_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
