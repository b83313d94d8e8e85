/*
 * Binds the line_adapter layout, a FrameLayout root holding one view with id lineView, to a typed
 * object. Both inflate methods end in bind, which throws a NullPointerException naming lineView
 * when that child is missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LineAdapterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View lineView;

    /**
     * Private, and reached only from bind once lineView has been found.
     */
    private LineAdapterBinding(@NonNull FrameLayout rootView, @NonNull View lineView) {
        this.rootView = rootView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, with layout params taken
        // from parent when one is given; attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.line_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        missingId: {
            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout and throws ClassCastException
            // otherwise.
            return new LineAdapterBinding((FrameLayout) rootView, lineView);
        }
        // Reached only through the break above, so id is always R.id.lineView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
