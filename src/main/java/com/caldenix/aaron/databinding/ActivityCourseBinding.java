/*
 * Holds references to the activity_course layout, whose root is a RootLayout containing a content
 * FrameLayout, a back ImageView and a StatusView. bind looks up the three children and either
 * returns a complete binding or throws, naming the missing id. Both inflate overloads end in bind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.RootLayout;
import com.caldenix.utils.view.StatusView;

public final class ActivityCourseBinding implements ViewBinding {
    @NonNull
    private final RootLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StatusView stateView;

    private ActivityCourseBinding(@NonNull RootLayout rootView,
            @NonNull FrameLayout contentView, @NonNull ImageView ivBack,
            @NonNull StatusView stateView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.ivBack = ivBack;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public RootLayout getRoot() {
        // Returns the RootLayout that bind received, typed as RootLayout because bind casts it.
        return rootView;
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseBinding bind(@NonNull View rootView) {
        int id;
        // Unlike the status views in the other bindings here, stateView is looked up with an id
        // from this app's R and is typed StatusView, not StatusView2.
        missingId: {
            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.stateView;
            StatusView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // bind must be given a view that is a RootLayout or a subclass of it; otherwise the
            // cast throws even if all children were found.
            return new ActivityCourseBinding((RootLayout) rootView, contentView, ivBack, stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
