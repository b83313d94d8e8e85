/*
 * Thin wrapper over utilcode's SpanUtils that keeps one builder per instance. Each append or style
 * call goes to that builder and returns this for chaining, and create turns everything appended so
 * far into a SpannableStringBuilder.
 */
package com.caldenix.aaron.utils;

import android.text.SpannableStringBuilder;

/**
 * 富文本的拼接: 文字、前景色、图片. 由 utilcode 的 SpanUtils 完成.
 */
public class SpanUtils {

    public static final int ALIGN_CENTER = com.blankj.utilcode.util.SpanUtils.ALIGN_CENTER;

    private final com.blankj.utilcode.util.SpanUtils span = new com.blankj.utilcode.util.SpanUtils();

    public SpanUtils append(CharSequence text) {
        span.append(text);
        return this;
    }

    /**
     * 设置前一段文字的颜色
     */
    public SpanUtils setForegroundColor(int color) {
        span.setForegroundColor(color);
        return this;
    }

    /**
     * @param align ALIGN_CENTER 等
     */
    public SpanUtils appendImage(int resourceId, int align) {
        span.appendImage(resourceId, align);
        return this;
    }

    public SpannableStringBuilder create() {
        return span.create();
    }
}
