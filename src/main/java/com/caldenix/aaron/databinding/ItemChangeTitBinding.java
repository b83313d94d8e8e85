/*
 * Holds the views of a layout with two text views and a plain View under a ConstraintLayout root.
 * The inflate overloads inflate item_change_tit and hand its root to bind, which finds tvOne,
 * tvTwo and view in that order and builds the binding only once all three exist. A missing view
 * ends the search at once and throws with that id's name.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemChangeTitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    /**
     * Typed only as View, so callers get no widget-specific methods from it; its id is the plain
     * name view.
     */
    @NonNull
    public final View view;

    private ItemChangeTitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOne,
            @NonNull TextView tvTwo, @NonNull View view) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeTitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeTitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means the returned view
        // is always the layout's own root, not the parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_change_tit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeTitBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tv_one and tv_two are found but view is not, id still holds R.id.view when
        // the break lands below, so the message names that id.
        missingId: {
            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ItemChangeTitBinding((ConstraintLayout) rootView, tvOne, tvTwo, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resolved id name, so a layout without one of
        // the three views fails here at bind time instead of later, when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
