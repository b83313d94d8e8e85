/*
 * Binds the views of the layout_user_base_info layout to typed fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up twenty-three child views by id in a fixed order and builds the object only when every one is
 * found. The first id that is not found is turned into its resource name and thrown in a
 * NullPointerException. The root must be a FrameLayout, because bind casts it to that type.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.utils.ui.CSLayout;
import com.valletor.cardview.CardView;

public final class LayoutUserBaseInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; it is the same view that was
     * handed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field below is final and set once by the private constructor. Only bind calls
     * that constructor, after checking each view for null, so none of these fields can hold null
     * on a built instance.
     */
    @NonNull
    public final Button btnReload;

    @NonNull
    public final CardView btnSave;

    @NonNull
    public final CSLayout csAge1;

    @NonNull
    public final CSLayout csAge2;

    @NonNull
    public final CSLayout csAge3;

    @NonNull
    public final CSLayout csAge4;

    @NonNull
    public final CSLayout csDan1;

    @NonNull
    public final CSLayout csDan2;

    @NonNull
    public final CSLayout csDan3;

    @NonNull
    public final CSLayout csMan;

    @NonNull
    public final CSLayout csWoman;

    @NonNull
    public final LinearLayout lError;

    @NonNull
    public final ProgressView loading;

    @NonNull
    public final TextView textviewError;

    @NonNull
    public final TextView tvAge1;

    @NonNull
    public final TextView tvAge2;

    @NonNull
    public final TextView tvAge3;

    @NonNull
    public final TextView tvAge4;

    @NonNull
    public final TextView tvDan1;

    @NonNull
    public final TextView tvDan2;

    @NonNull
    public final TextView tvDan3;

    @NonNull
    public final TextView tvMan;

    @NonNull
    public final TextView tvWoman;

    /**
     * Private so that instances come only from bind, which guarantees each argument was found
     * under the root; it stores the arguments as given and does no checks of its own.
     */
    private LayoutUserBaseInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnReload,
            @NonNull CardView btnSave, @NonNull CSLayout csAge1, @NonNull CSLayout csAge2,
            @NonNull CSLayout csAge3, @NonNull CSLayout csAge4, @NonNull CSLayout csDan1,
            @NonNull CSLayout csDan2, @NonNull CSLayout csDan3, @NonNull CSLayout csMan,
            @NonNull CSLayout csWoman, @NonNull LinearLayout lError, @NonNull ProgressView loading,
            @NonNull TextView textviewError, @NonNull TextView tvAge1, @NonNull TextView tvAge2,
            @NonNull TextView tvAge3, @NonNull TextView tvAge4, @NonNull TextView tvDan1,
            @NonNull TextView tvDan2, @NonNull TextView tvDan3, @NonNull TextView tvMan,
            @NonNull TextView tvWoman) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.btnSave = btnSave;
        this.csAge1 = csAge1;
        this.csAge2 = csAge2;
        this.csAge3 = csAge3;
        this.csAge4 = csAge4;
        this.csDan1 = csDan1;
        this.csDan2 = csDan2;
        this.csDan3 = csDan3;
        this.csMan = csMan;
        this.csWoman = csWoman;
        this.lError = lError;
        this.loading = loading;
        this.textviewError = textviewError;
        this.tvAge1 = tvAge1;
        this.tvAge2 = tvAge2;
        this.tvAge3 = tvAge3;
        this.tvAge4 = tvAge4;
        this.tvDan1 = tvDan1;
        this.tvDan2 = tvDan2;
        this.tvDan3 = tvDan3;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
    }

    /**
     * Returns the FrameLayout that was passed to bind, so a caller can use it as the content view
     * or add it to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching, so the root view
     * gets no layout params from a parent.
     */
    @NonNull
    public static LayoutUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; parent must be non-null whenever attachToParent is true,
     * since it is used directly to add the view.
     */
    @NonNull
    public static LayoutUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching is wanted. With false, LayoutInflater still
        // uses parent to build the root's layout params, but it returns the inflated root itself
        // instead of the parent, and that root is the view bind must receive.
        View root = inflater.inflate(R.layout.layout_user_base_info, parent, false);
        // Attaching happens here by hand after inflation, so the same root view both goes into
        // parent and is returned bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks that rootView contains every required child and wraps them. The root must be a
     * FrameLayout; a root of another type passes all the lookups and then fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static LayoutUserBaseInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named.
        int id;
        // A failed lookup breaks out of this labeled block straight to the error code below, with
        // id still holding the id that failed. For example, if tv_age_3 is absent, every lookup
        // before it succeeds, id is set to R.id.tv_age_3, and the break skips all later lookups.
        missingId: {
            id = R.id.btnReload;
            Button btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.btn_save;
            CardView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cs_age_1;
            CSLayout csAge1 = ViewBindings.findChildViewById(rootView, id);
            if (csAge1 == null) {
                break missingId;
            }

            id = R.id.cs_age_2;
            CSLayout csAge2 = ViewBindings.findChildViewById(rootView, id);
            if (csAge2 == null) {
                break missingId;
            }

            id = R.id.cs_age_3;
            CSLayout csAge3 = ViewBindings.findChildViewById(rootView, id);
            if (csAge3 == null) {
                break missingId;
            }

            id = R.id.cs_age_4;
            CSLayout csAge4 = ViewBindings.findChildViewById(rootView, id);
            if (csAge4 == null) {
                break missingId;
            }

            id = R.id.cs_dan_1;
            CSLayout csDan1 = ViewBindings.findChildViewById(rootView, id);
            if (csDan1 == null) {
                break missingId;
            }

            id = R.id.cs_dan_2;
            CSLayout csDan2 = ViewBindings.findChildViewById(rootView, id);
            if (csDan2 == null) {
                break missingId;
            }

            id = R.id.cs_dan_3;
            CSLayout csDan3 = ViewBindings.findChildViewById(rootView, id);
            if (csDan3 == null) {
                break missingId;
            }

            id = R.id.cs_man;
            CSLayout csMan = ViewBindings.findChildViewById(rootView, id);
            if (csMan == null) {
                break missingId;
            }

            id = R.id.cs_woman;
            CSLayout csWoman = ViewBindings.findChildViewById(rootView, id);
            if (csWoman == null) {
                break missingId;
            }

            id = R.id.l_error;
            LinearLayout lError = ViewBindings.findChildViewById(rootView, id);
            if (lError == null) {
                break missingId;
            }

            // This id comes from the com.valletor.media R class and not from this module's R, so the
            // layout must use that same id for the loading view.
            id = com.valletor.media.R.id.loading;
            ProgressView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.textviewError;
            TextView textviewError = ViewBindings.findChildViewById(rootView, id);
            if (textviewError == null) {
                break missingId;
            }

            id = R.id.tv_age_1;
            TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAge1 == null) {
                break missingId;
            }

            id = R.id.tv_age_2;
            TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAge2 == null) {
                break missingId;
            }

            id = R.id.tv_age_3;
            TextView tvAge3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAge3 == null) {
                break missingId;
            }

            id = R.id.tv_age_4;
            TextView tvAge4 = ViewBindings.findChildViewById(rootView, id);
            if (tvAge4 == null) {
                break missingId;
            }

            id = R.id.tv_dan_1;
            TextView tvDan1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDan1 == null) {
                break missingId;
            }

            id = R.id.tv_dan_2;
            TextView tvDan2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDan2 == null) {
                break missingId;
            }

            id = R.id.tv_dan_3;
            TextView tvDan3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDan3 == null) {
                break missingId;
            }

            id = R.id.tv_man;
            TextView tvMan = ViewBindings.findChildViewById(rootView, id);
            if (tvMan == null) {
                break missingId;
            }

            id = R.id.tv_woman;
            TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
            if (tvWoman == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null views, so every
            // argument meets the constructor's NonNull contract.
            return new LayoutUserBaseInfoBinding((FrameLayout) rootView, btnReload, btnSave,
                    csAge1, csAge2, csAge3, csAge4, csDan1, csDan2, csDan3, csMan, csWoman, lError,
                    loading, textviewError, tvAge1, tvAge2, tvAge3, tvAge4, tvDan1, tvDan2, tvDan3,
                    tvMan, tvWoman);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message; it throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
