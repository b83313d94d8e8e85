/*
 * Binds the activity_course_details layout: a FrameLayout root holding two back ImageViews, two
 * FrameLayouts (fragment_content and full_video) and a status view. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the five views in declaration order and
 * builds the binding through the private constructor, or throws with the resource name of the
 * first view it could not find.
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
import com.caldenix.utils.view.StatusView2;

public final class ActivityCourseDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * cdBack and cdBack2 are separate views with their own ids, cd_back and cd_back_2, and bind
     * needs both of them present to succeed.
     */
    @NonNull
    public final ImageView cdBack;

    @NonNull
    public final ImageView cdBack2;

    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final FrameLayout fullVideo;

    @NonNull
    public final StatusView2 statusView;

    private ActivityCourseDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView cdBack, @NonNull ImageView cdBack2,
            @NonNull FrameLayout fragmentContent, @NonNull FrameLayout fullVideo,
            @NonNull StatusView2 statusView) {
        this.rootView = rootView;
        this.cdBack = cdBack;
        this.cdBack2 = cdBack2;
        this.fragmentContent = fragmentContent;
        this.fullVideo = fullVideo;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; attaching happens
        // afterwards through addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_course_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each null check leaves the labelled block at the first missing view, so later views are
        // not looked up; e.g. without full_video, the status view lookup never runs and the
        // message names full_video.
        missingId: {
            id = R.id.cd_back;
            ImageView cdBack = ViewBindings.findChildViewById(rootView, id);
            if (cdBack == null) {
                break missingId;
            }

            id = R.id.cd_back_2;
            ImageView cdBack2 = ViewBindings.findChildViewById(rootView, id);
            if (cdBack2 == null) {
                break missingId;
            }

            id = R.id.fragment_content;
            FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = R.id.full_video;
            FrameLayout fullVideo = ViewBindings.findChildViewById(rootView, id);
            if (fullVideo == null) {
                break missingId;
            }

            // This id comes from com.valletor.media.R, not this app's R.
            id = com.valletor.media.R.id.statusView;
            StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Casting to FrameLayout requires the layout root to be one; any other root type
            // throws here.
            return new ActivityCourseDetailsBinding((FrameLayout) rootView, cdBack, cdBack2,
                    fragmentContent, fullVideo, statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
