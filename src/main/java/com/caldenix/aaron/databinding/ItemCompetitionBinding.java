/*
 * Binds a competition item that holds one RecyclerView inside a FrameLayout root. The inflate
 * overloads inflate item_competition and pass its root to bind. bind finds the list by an id taken
 * from the com.lxj.xpopupext package's R class and throws naming that id if it is missing.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemCompetitionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemCompetitionBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_competition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompetitionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id comes from com.lxj.xpopupext.R rather than the app's own R, so the layout's
            // list must use the id name recyclerView that this lookup expects.
            id = com.lxj.xpopupext.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when the list was found; the cast requires a FrameLayout root.
            return new ItemCompetitionBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-id message uses the resolved resource name, so it shows the package the id
        // was taken from.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
