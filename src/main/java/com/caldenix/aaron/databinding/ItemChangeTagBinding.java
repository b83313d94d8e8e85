/*
 * Binds the tag item layout, whose root is itself the only bound view: tvStr and the root are the
 * same TextView object, and bind does no child lookups, so it cannot fail on a missing id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

public final class ItemChangeTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvStr;

    private ItemChangeTagBinding(@NonNull TextView rootView, @NonNull TextView tvStr) {
        this.rootView = rootView;
        this.tvStr = tvStr;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_change_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeTagBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, this check is the only guard in bind; a null root
        // throws with the bare message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated root to be a TextView; any other class throws
        // ClassCastException before a binding is built.
        TextView tvStr = (TextView) rootView;

        return new ItemChangeTagBinding((TextView) rootView, tvStr);
    }
}
