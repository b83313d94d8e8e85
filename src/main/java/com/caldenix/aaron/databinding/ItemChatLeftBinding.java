/*
 * Binds a chat message row made of an avatar, a message body and a time label under a
 * RelativeLayout root. Both inflate overloads inflate item_chat_left and pass its root to bind.
 * bind looks up the avatar, the body and the time in that order, drawing ids from both the app's R
 * and com.valletor.media.R, and throws on the first one absent; the binding is built only when all
 * three are present.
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

public final class ItemChatLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DraweeView ivFace;

    @NonNull
    public final ExpressionTextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemChatLeftBinding(@NonNull RelativeLayout rootView, @NonNull DraweeView ivFace,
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
    public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; a true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_chat_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup, so the labeled break leaves the id of the first
        // missing view for the error message below.
        missingId: {
            id = R.id.iv_face;
            DraweeView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            // This id comes from the com.valletor.media R class, not the app's own, so the layout must
            // use that shared id name.
            id = com.valletor.media.R.id.tv_content;
            // The lookup result is cast to ExpressionTextView on assignment, so a view of another
            // class under this id throws ClassCastException instead of reaching the missing-id
            // path.
            ExpressionTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new ItemChatLeftBinding((RelativeLayout) rootView, ivFace, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
