/*
 * Binds one message item: a label, then a container rebuilt on each bind. The container gets one
 * grey text line followed by one button per entry in the attachment's button list. Each button's
 * click passes that button's three values to the inherited a method.
 */
package com.qiyukf.unicorn.ui.b.a;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.R;

public class m extends c {

    private TextView e_4;

    private LinearLayout m;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_order_status;
    }

    @Override
    protected final void e() {
        e_4 = (TextView) b(R.id.ysf_tv_order_status_label);
        m = (LinearLayout) b(R.id.ysf_order_status_action_container);
    }

    @Override
    protected final void r() {
        // The cast assumes the attachment is of this type; any other type throws
        // ClassCastException.
        com.qiyukf.unicorn.e.a.a.a.l attachment = (com.qiyukf.unicorn.e.a.a.a.l) f_2.getAttachment();
        e_4.setText(attachment.c());

        // The container is cleared first so that a rebind does not stack old rows under new ones.
        m.removeAllViews();
        // 第一行的文案
        TextView textView = (TextView) LayoutInflater.from(a_4).inflate(R.layout.ysf_message_item_bot_text, m, false);
        // TextView.setTextSize(float) takes scaled pixels, so this is 14sp.
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(a_4, R.color.ysf_grey_666666));
        textView.setText(attachment.d());
        m.addView(textView);
        // 按钮
        for (final com.qiyukf.unicorn.e.a.a.a.l.a button : attachment.e()) {
            TextView buttonView = (TextView) LayoutInflater.from(a_4).inflate(R.layout.ysf_message_item_bot_button, m, false);
            buttonView.setText(button.c());
            // The loop variable is final, so each listener keeps its own button's values.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    a(button.a(), button.b(), button.c());
                }
            });

            // Inflating with the container as parent and attach false gives the view LinearLayout
            // params, which is why this cast holds.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
            // Only the buttons get this top margin from e.a(10); the first text line keeps its
            // default margin.
            layoutParams.topMargin = com.qiyukf.nimlib.l.e.e.a(10);
            m.addView(buttonView, layoutParams);
        }
    }
}
