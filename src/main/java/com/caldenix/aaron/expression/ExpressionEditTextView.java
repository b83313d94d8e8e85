/*
 * Edit text that rebuilds its content as spans on every change. Matches of the expression rule
 * become bitmap image spans, and #topic# runs become clickable spans that report to OnTopicClick.
 * setText, append and insert all run the same two passes, and handleText runs only when an
 * ExpressionInterface is set. After each edit, onTextChanged re-applies setText to the whole text,
 * and a flag stops the nested call from recursing.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldenix.aaron.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionEditTextView extends AppCompatEditText {
    private ExpressionInterface expressionInterface;
    private OnTopicClick onTopicClick;
    private String tag = ExpressionEditTextView.class.getSimpleName();

    public ExpressionEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The shared local manager is the default source of rules and bitmaps.
        // setExpressionInterface can replace it, and passing null turns off image spans.
        expressionInterface = LocalExpressionManager.get();

    }

    public ExpressionEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionEditTextView(Context context) {
        this(context, null);
    }

    /**
     * Empty or null text skips both passes and goes straight to the superclass. Expression spans
     * are added before topic spans, so a range matched by both rules carries both spans.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            if (expressionInterface != null) {
                handleText(spannableString, text.toString());
            }
            handleText2(spannableString, text.toString());
            text = spannableString;
        }
        super.setText(text, type);
    }

    /**
     * Field initializers run after the superclass constructor, so this flag is still false while
     * that constructor runs and no rewrite happens then.
     */
    private boolean isNeedUpdateText = true;

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Rebuilding with setText resets the cursor, so the selection is saved first and restored
        // afterwards. The flag is cleared around the nested setText because that call triggers
        // onTextChanged again.
        if (isNeedUpdateText) {
            int indexStart = Selection.getSelectionStart(getText());
            int indexEnd = Selection.getSelectionEnd(getText());
            isNeedUpdateText = false;
            setText(text.toString());
            Selection.setSelection(getText(), indexStart, indexEnd);
            isNeedUpdateText = true;
        }
    }

    @Override
    public void append(CharSequence text, int start, int end) {

        SpannableString spannableString = new SpannableString(text);
        if (expressionInterface != null) {
            handleText(spannableString, text.toString());
            text = spannableString;
        }
        handleText2(spannableString, text.toString());
        super.append(spannableString, start, end);
    }

    /**
     * Puts the span-converted text at the selection start; the picker uses this to add an
     * expression's "[/tag]".
     */
    public void insert(CharSequence text) {

        SpannableString spannableString = new SpannableString(text);
        if (expressionInterface != null) {
            handleText(spannableString, text.toString());
            text = spannableString;
        }
        handleText2(spannableString, text.toString());
        getText().insert(getSelectionStart(), spannableString);
    }

    /**
     * The rule is compiled again on every call. A match with no Expression or no bitmap stays
     * plain text. The bitmap is requested at the current text size, and the span ends at
     * matcher.end().
     */
    public void handleText(SpannableString spannableString, String text) {
        String TAG = expressionInterface.getExpressRuler();
        Pattern p = Pattern.compile(TAG);
        Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            Expression ceExpression = expressionInterface.getExpressionByTag(matcher.group());
            if (ceExpression != null) {
                LogUtils.i(tag, "getExpressionTag=" + ceExpression.getExpressionTag());
                LogUtils.i(tag, "getExpressionRes=" + ceExpression.getExpressionRes());
                Bitmap pictureBitmap = expressionInterface.getBitmapFromExpression(getTextSize(), ceExpression);
                LogUtils.i(tag, "pictureBitmap=" + (pictureBitmap == null));
                if (pictureBitmap != null) {
                    spannableString.setSpan(new ExpressiionSpan(getContext(), pictureBitmap), matcher.start(), matcher.start() + matcher.group().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * A match is "#", then one or more characters other than "#", then "#". In "#a#b#" the search
     * takes "#a#", resumes at "b#" and finds nothing more. A click does nothing when no topic
     * listener is set.
     */
    public void handleText2(SpannableString spannableString, String text) {
        String TAG = "#[^#]+#";
        Pattern p = Pattern.compile(TAG);
        Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            Log.i("tag:", matcher.group());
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

    public interface OnTopicClick {
        /**
         * @param topic 话题字符串 （#*****#）
         */
        void click(String topic);
    }
}
