/*
 * Builds a list dialog body. The constructor replaces b.a's children with a vertical, centered
 * LinearLayout. a(texts) fills it with a divider and a row for each text, and clicking a row calls
 * b.cancel() and then c.a(index). b() then picks the first divider's visibility and each row's
 * background from whether b.b or b.c is visible, and calls super.b() last. a(texts) must run with
 * at least one item before b(), because e_3 is set only then.
 */
package com.qiyukf.unicorn.widget.a;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

final class c extends a<c> {

    /**
     * Children alternate divider, row, divider, row, with a divider first.
     */
    private LinearLayout d;

    /**
     * The divider above the first row; b() shows or hides only this one.
     */
    private View e_3;

    public c(Context context) {
        super(context);

        d = new LinearLayout(context);
        d.setOrientation(LinearLayout.VERTICAL);
        d.setGravity(Gravity.CENTER_HORIZONTAL);

        b.a.removeAllViews();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        b.a.addView(d, -1, -2);
    }

    /**
     * True when either b.b or b.c is visible. It decides whether the first row sits below other
     * content.
     */
    private boolean c() {
        return b.b.getVisibility() == View.VISIBLE || b.c.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置列表数据
     */
    public final c a(final CharSequence[] texts) {
        // Clearing first makes a repeat call replace the rows instead of adding to them.
        d.removeAllViews();

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, com.qiyukf.nimlib.l.e.e.a(0.5f));
        for (int i = 0; i < texts.length; i++) {
            View divider = LayoutInflater.from(a).inflate(R.layout.ysf_include_divider, d, false);
            d.addView(divider, params2);
            TextView textView = (TextView) LayoutInflater.from(a).inflate(R.layout.ysf_dialog_content_item_list_item, d, false);
            textView.setText(texts[i]);
            // A per-iteration copy, so each row reports its own position, such as 2 for the third
            // text.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The dialog is cancelled before the callback runs, and the callback is
                    // skipped when c is null.
                    b.cancel();
                    if (c != null) {
                        c.a(index);
                    }
                }
            });
            d.addView(textView, params1);

            if (i == 0) {
                e_3 = divider;
            }
        }

        return this;
    }

    @Override
    public final void b() {
        e_3.setVisibility(c() ? View.VISIBLE : View.GONE);

        // Only TextView children are collected, so list positions count rows.
        List<TextView> list = new ArrayList<>(d.getChildCount());
        for (int i = 0; i < d.getChildCount(); i++) {
            View child = d.getChildAt(i);
            if (child instanceof TextView) {
                list.add((TextView) child);
            }
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            TextView textView = list.get(i);
            int length = list.size();
            int resId;
            // Example with 3 rows: when c() is false the backgrounds are top, middle, bottom; when
            // it is true they are middle, middle, bottom. A single row gets single when c() is
            // false and bottom when it is true.
            if (i == 0) {
                if (length == 1) {
                    if (!c()) {
                        resId = R.drawable.ysf_dialog_item_single_selector;
                    } else {
                        resId = R.drawable.ysf_dialog_item_bottom_selector;
                    }
                } else {
                    if (!c()) {
                        resId = R.drawable.ysf_dialog_item_top_selector;
                    } else {
                        resId = R.drawable.ysf_dialog_item_middle_selector;
                    }
                }
            } else {
                if (i != length - 1) {
                    resId = R.drawable.ysf_dialog_item_middle_selector;
                } else {
                    resId = R.drawable.ysf_dialog_item_bottom_selector;
                }
            }
            textView.setBackgroundResource(resId);
        }

        // Backgrounds and the divider are settled before the parent's b() runs.
        super.b();
    }
}
