/*
 * Binds the right-hand chat message row: an avatar, a message body and a time label under a
 * RelativeLayout root. Both inflate overloads inflate item_chat_right and pass its root to bind.
 * bind finds the three views in a fixed order, avatar first and time last, and stops with an
 * exception naming the first id it cannot find; a binding is returned only when every lookup
 * succeeds.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.view.DraweeView;

public final class ItemChatRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DraweeView ivFace;

    @NonNull
    public final ExpressionTextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemChatRightBinding(@NonNull RelativeLayout rootView, @NonNull DraweeView ivFace,
            @NonNull ExpressionTextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivFace = ivFace;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container's layout params are applied and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the row's root; attaching is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRightBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects all three views; a failed lookup breaks out with id still set
        // to the id just searched.
        missingId: {
            id = R.id.iv_face;
            DraweeView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            // The content id is taken from the com.valletor.media R class rather than the app's R,
            // unlike the other two ids.
            id = com.valletor.media.R.id.tv_content;
            // Assigning the lookup result casts it to ExpressionTextView, so the layout must
            // declare that class for this id or bind throws ClassCastException.
            ExpressionTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout.
            return new ItemChatRightBinding((RelativeLayout) rootView, ivFace, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
