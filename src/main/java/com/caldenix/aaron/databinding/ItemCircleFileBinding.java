/*
 * Binds a file row with a cover image, a name, an artist, a state label, a selection icon, a
 * download area and a progress bar under a ConstraintLayout root. The inflate overloads inflate
 * item_circle_file and pass the root to bind, which searches for all seven views in a fixed order.
 * The first view not found ends the search and raises an exception naming its id, so every field
 * of a returned binding is non-null.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemCircleFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemFileArtist;

    @NonNull
    public final DraweeView itemFileCover;

    /**
     * Held as its LinearLayout container rather than any child widget inside it.
     */
    @NonNull
    public final LinearLayout itemFileDownload;

    @NonNull
    public final TextView itemFileName;

    /**
     * Required by bind like every other field, so the layout must always contain it; a view whose
     * visibility is gone is still found.
     */
    @NonNull
    public final ProgressBar itemFileProgress;

    @NonNull
    public final ImageView itemFileSelect;

    @NonNull
    public final TextView itemFileStateName;

    private ItemCircleFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemFileArtist, @NonNull DraweeView itemFileCover,
            @NonNull LinearLayout itemFileDownload, @NonNull TextView itemFileName,
            @NonNull ProgressBar itemFileProgress, @NonNull ImageView itemFileSelect,
            @NonNull TextView itemFileStateName) {
        this.rootView = rootView;
        this.itemFileArtist = itemFileArtist;
        this.itemFileCover = itemFileCover;
        this.itemFileDownload = itemFileDownload;
        this.itemFileName = itemFileName;
        this.itemFileProgress = itemFileProgress;
        this.itemFileSelect = itemFileSelect;
        this.itemFileStateName = itemFileStateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root; attaching happens only
        // through addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_circle_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleFileBinding bind(@NonNull View rootView) {
        int id;
        // Example: if item_file_progress is absent, the first four lookups pass, id is then set to
        // R.id.item_file_progress, its lookup returns null and the break jumps below;
        // item_file_select and item_file_state_name are never searched and the message names
        // item_file_progress.
        missingId: {
            id = R.id.item_file_artist;
            TextView itemFileArtist = ViewBindings.findChildViewById(rootView, id);
            if (itemFileArtist == null) {
                break missingId;
            }

            id = R.id.item_file_cover;
            // The lookup result is cast to DraweeView on assignment, so a view of another class
            // under this id throws ClassCastException rather than reporting a missing id.
            DraweeView itemFileCover = ViewBindings.findChildViewById(rootView, id);
            if (itemFileCover == null) {
                break missingId;
            }

            id = R.id.item_file_download;
            LinearLayout itemFileDownload = ViewBindings.findChildViewById(rootView, id);
            if (itemFileDownload == null) {
                break missingId;
            }

            id = R.id.item_file_name;
            TextView itemFileName = ViewBindings.findChildViewById(rootView, id);
            if (itemFileName == null) {
                break missingId;
            }

            id = R.id.item_file_progress;
            ProgressBar itemFileProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemFileProgress == null) {
                break missingId;
            }

            id = R.id.item_file_select;
            ImageView itemFileSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemFileSelect == null) {
                break missingId;
            }

            id = R.id.item_file_state_name;
            TextView itemFileStateName = ViewBindings.findChildViewById(rootView, id);
            if (itemFileStateName == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout; the
            // constructor argument order must match the field order it assigns.
            return new ItemCircleFileBinding((ConstraintLayout) rootView, itemFileArtist,
                    itemFileCover, itemFileDownload, itemFileName, itemFileProgress, itemFileSelect,
                    itemFileStateName);
        }
        // The resolved id name, in package:type/name form, goes into the message so the failure
        // points at one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
