/*
 * Text view that adds the same expression image spans as the editor and turns #topic# runs into
 * clickable spans. It re-applies spans already on SpannableString input, and it can switch between
 * five lines and unlimited lines. Clicks reach the spans through TagMovementMethod, which is set
 * in the three-argument constructor that the other constructors chain to; clearMovementMethod
 * removes it.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionTextView extends AppCompatTextView {
    private ExpressionInterface expressionInterface;
    String tag = "ExpressionTextView";
    private OnTopicClick onTopicClick;

    public ExpressionTextView(Context context) {
        this(context, null);
    }

    private void init() {
        expressionInterface = LocalExpressionManager.get();
    }

    public ExpressionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setMovementMethod(TagMovementMethod.getInstance());
    }

    public void clearMovementMethod() {
        setMovementMethod(null);
    }

    public ExpressionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString1 = null;
            Object[] spans = null;
            // When the input is a SpannableString, its spans are recorded here. They are set
            // again, with their original start, end and flags, after the expression and topic
            // spans have been added.
            if (text instanceof SpannableString) {
                spannableString1 = (SpannableString) text;
                spans = spannableString1.getSpans(0, text.length(), Object.class);
            }
            SpannableString spannableString = new SpannableString(text);
            // Without an ExpressionInterface, only topic spans are added; empty text goes straight
            // to the superclass.
            if (expressionInterface != null) {
                handleText(spannableString, text.toString());
                text = spannableString;
            }
            handleText2(spannableString, text.toString());
            if (spans != null) {
                for (Object o : spans) {
                    spannableString.setSpan(o, spannableString1.getSpanStart(o), spannableString1.getSpanEnd(o), spannableString1.getSpanFlags(o));
                }
            }

            text = spannableString;
        }
        super.setText(text, type);
    }

    public void handleText(SpannableString spannableString, String text) {
        String TAG = expressionInterface.getExpressRuler();
        Pattern p = Pattern.compile(TAG);
        Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            Expression ceExpression = expressionInterface.getExpressionByTag(matcher.group());
            if (ceExpression != null) {
                Bitmap pictureBitmap = expressionInterface.getBitmapFromExpression(getTextSize(), ceExpression);
                if (pictureBitmap != null) {
                    spannableString.setSpan(new ExpressiionSpan(getContext(), pictureBitmap), matcher.start(), matcher.start() + matcher.group().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Lazy match: "#", then the shortest run with no "@", then "#". "#x# and #y#" gives "#x#" and
     * "#y#", and "#a@b#" gives nothing. "##a#" matches as a whole here, where the editor's rule
     * takes only "#a#".
     */
    public void handleText2(SpannableString spannableString, String text) {
        String TAG = "#([^@]+?)#";
        Pattern p = Pattern.compile(TAG);
        Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new ClickSpan(matcher.group()) {
                        @Override
                        public void onClick(String str) {
                            if (onTopicClick == null) return;
                            onTopicClick.click(str);
                        }
                    }, matcher.start(), matcher.start() + matcher.group().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setExpressionInterface(ExpressionInterface expressionInterface) {
        this.expressionInterface = expressionInterface;
    }

    public void setOnTopicClick(OnTopicClick onTopicClick) {
        this.onTopicClick = onTopicClick;
    }

    /**
     * Starts collapsed: the first changLines call removes the line limit, and the next call sets
     * five lines again.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void changLines() {
        isExpand = !isExpand;
        if (isExpand) {
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setMaxLines(5);
        }
    }

    public interface OnTopicClick {
        /**
         * @param topic 话题字符串 （#*****#）
         */
        void click(String topic);
    }
}
