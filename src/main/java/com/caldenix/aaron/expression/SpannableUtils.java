/*
 * Turns text containing expression tags into a SpannableString in which each tag that resolves to
 * a drawable is covered by an ImageSpan. Tags are found with the pattern from
 * LocalExpressionManager and resolved through its getExpressionByTag and getDrawable. Tags that do
 * not resolve stay as plain text, and empty input gives an empty SpannableString.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtils {

    private ExpressionInterface expressionInterface;
    private Context context;

    public SpannableUtils(Context context) {
        this.context = context;
        expressionInterface = LocalExpressionManager.get();
    }

    /**
     * 处理字符
     */
    public SpannableString handleText(String content, float textSize) {
        if (!TextUtils.isEmpty(content)) {
            SpannableString spanEntry = new SpannableString(content);
            handle(spanEntry, content, textSize);
            return spanEntry;
        } else {
            return new SpannableString("");
        }
    }


    /**
     * True when any substring matches the tag pattern, whether or not an image exists for it.
     */
    public boolean isHaveFace(String value) {
        if(TextUtils.isEmpty(value)) {
            return false;
        }
        Pattern p = Pattern.compile(expressionInterface.getExpressRuler());
        Matcher m = p.matcher(value);
        return m.find();
    }

    private void handle(SpannableString spanEntry, String text, float textSize) {
        Pattern p = Pattern.compile(expressionInterface.getExpressRuler());
        Matcher m = p.matcher(text);
        while (m.find()) {
            String emo = m.group();
            Expression expression = expressionInterface.getExpressionByTag(emo);
            if (expression == null) {
                continue;
            }
            Drawable drawable = expressionInterface.getDrawable(expression);

            if (drawable == null) {
                continue;
            }
            // The cast applies to textSize before the integer math, so 15.9 gives 15 * 3 / 2 = 22
            // pixels.
            int size = (int) textSize * 3 / 2;
            drawable.setBounds(0, 0, size, size);
            ImageSpan span = new ImageSpan(drawable);

            // The span covers exactly the matched tag, so the image replaces those characters on
            // display.
            spanEntry.setSpan(span, m.start(), m.start() + m.group().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
