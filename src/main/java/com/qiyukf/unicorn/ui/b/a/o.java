/*
 * Fills a text body from one of two attachment types, taking c() from the first type or d() from
 * the second. Any other attachment leaves the content empty. The content then goes through emoji
 * span building with the session id, and one more helper, before it is set on the view.
 */
package com.qiyukf.unicorn.ui.b.a;

import android.text.SpannableString;
import android.widget.TextView;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public class o extends com.qiyukf.nim.uikit.session.viewholder.g {

    @Override
    protected final void a(TextView bodyTextView) {
        String content = "";
        MsgAttachment attachment = f_2.getAttachment();
        if (attachment instanceof com.qiyukf.unicorn.e.a.a.a.n) {
            content = ((com.qiyukf.unicorn.e.a.a.a.n) attachment).c();
        } else if (attachment instanceof com.qiyukf.unicorn.e.a.a.b.d) {
            content = ((com.qiyukf.unicorn.e.a.a.b.d) attachment).d();
        }

        SpannableString spannableString = com.qiyukf.nim.uikit.session.emoji.e.a(a_4, content, f_2.getSessionId());
        bodyTextView.setText(com.qiyukf.nim.uikit.session.helper.d.a(a_4, spannableString));
    }
}
