/*
 * Binds a refund message item. It sets a label and a state text, and marks the state icon as
 * selected only when the state code is "success". It then rebuilds a vertical container with one
 * grey 14sp line per string in the attachment's list.
 */
package com.qiyukf.unicorn.ui.b.a;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.R;

public class n extends c {

    private TextView e_4;

    private ImageView m;

    private TextView n;

    private LinearLayout o;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_refund;
    }

    @Override
    protected final void e() {
        e_4 = (TextView) b(R.id.ysf_tv_refund_label);
        m = (ImageView) b(R.id.ysf_iv_refund_state_icon);
        n = (TextView) b(R.id.ysf_tv_refund_state);
        o = (LinearLayout) b(R.id.ysf_ll_refund_item_container);
    }

    @Override
    protected final void r() {
        com.qiyukf.unicorn.e.a.a.a.m attachment = (com.qiyukf.unicorn.e.a.a.a.m) f_2.getAttachment();
        e_4.setText(attachment.c());
        n.setText(attachment.d().b());
        // TextUtils.equals accepts null, so a null or any other state code leaves the icon
        // unselected.
        m.setSelected(TextUtils.equals(attachment.d().a(), "success"));

        // The container is cleared before it is filled again; an empty list leaves it empty.
        o.removeAllViews();
        for (String one : attachment.e()) {
            TextView textView = (TextView) LayoutInflater.from(a_4).inflate(R.layout.ysf_message_item_bot_text, o, false);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(a_4, R.color.ysf_grey_666666));
            textView.setText(one);

            // The layout params exist because the view was inflated against the container, so this
            // cast holds.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = com.qiyukf.nimlib.l.e.e.a(10);
            o.addView(textView, layoutParams);
        }
    }
}
