/*
 * Binds a reply-comment row with an expression-capable text view and a like control under a
 * ConstraintLayout root. The inflate overloads inflate item_comment_sub and pass the root to bind.
 * bind looks up the content first and the like control second, and throws naming the first id it
 * cannot find; only when both are present does it build the binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.view.details.LikeView;

public final class ItemCommentSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpressionTextView itemCommentSubContent;

    /**
     * Typed as LikeView; the layout must declare that class for item_comment_sub_heart or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LikeView itemCommentSubHeart;

    private ItemCommentSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpressionTextView itemCommentSubContent,
            @NonNull LikeView itemCommentSubHeart) {
        this.rootView = rootView;
        this.itemCommentSubContent = itemCommentSubContent;
        this.itemCommentSubHeart = itemCommentSubHeart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_comment_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentSubBinding bind(@NonNull View rootView) {
        int id;
        // Example: if item_comment_sub_content exists but item_comment_sub_heart does not, id
        // holds R.id.item_comment_sub_heart at the break and the message names it.
        missingId: {
            id = R.id.item_comment_sub_content;
            ExpressionTextView itemCommentSubContent = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentSubContent == null) {
                break missingId;
            }

            id = R.id.item_comment_sub_heart;
            LikeView itemCommentSubHeart = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentSubHeart == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ItemCommentSubBinding((ConstraintLayout) rootView, itemCommentSubContent,
                    itemCommentSubHeart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException carrying the id's resource name, so a layout without
        // either view fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
