/*
 * Binds the activity_comment_details layout, a LinearLayout root with an input area, a status
 * view, a navbar and a recycler view. bind looks each view up by id. The input area is first
 * checked to exist and then wrapped in its own LayoutInputViewBinding, which this binding keeps in
 * place of the raw view. An instance comes from an inflate overload or from bind on a view that is
 * already inflated, and bind throws instead of returning a partial binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.view.StatusView2;

public final class ActivityCommentDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the input area, built by bind from the view with id input_layout; the raw
     * view itself is not stored.
     */
    @NonNull
    public final LayoutInputViewBinding inputLayout;

    @NonNull
    public final StatusView2 statusView;

    @NonNull
    public final Navbar yylNavBar;

    @NonNull
    public final RecyclerView yylRecyclerView;

    private ActivityCommentDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutInputViewBinding inputLayout, @NonNull StatusView2 statusView,
            @NonNull Navbar yylNavBar, @NonNull RecyclerView yylRecyclerView) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.statusView = statusView;
        this.yylNavBar = yylNavBar;
        this.yylRecyclerView = yylRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the lookups see the same tree either way, and they
        // search the views below rootView rather than the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.input_layout;
            View inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // Built as soon as input_layout is found; if a later lookup fails, this nested binding
            // is dropped along with the other locals.
            LayoutInputViewBinding binding_inputLayout = LayoutInputViewBinding.bind(inputLayout);

            // This id is from com.valletor.media.R.
            id = com.valletor.media.R.id.statusView;
            StatusView2 statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.yyl_nav_bar;
            Navbar yylNavBar = ViewBindings.findChildViewById(rootView, id);
            if (yylNavBar == null) {
                break missingId;
            }

            id = R.id.yyl_recycler_view;
            RecyclerView yylRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (yylRecyclerView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the arguments follow the constructor's
            // parameter order.
            return new ActivityCommentDetailsBinding((LinearLayout) rootView, binding_inputLayout,
                    statusView, yylNavBar, yylRecyclerView);
        }
        // Reached only through a break; id names the first view in lookup order that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
