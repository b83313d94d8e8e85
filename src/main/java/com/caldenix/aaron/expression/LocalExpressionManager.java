/*
 * Maps expression tags of the form "[/name]" to image resources named "expression_" plus the
 * name's 1-based position in the string array R.array.expression. A single instance, built from
 * the xUtils application context, loads that array lazily and fills a static list of Expression
 * objects on the first getAllExpression call; recycle empties both. Tag lookups strip the "[/" and
 * "]" wrapper, search the cached list, then fall back to the array. At draw time resource names
 * are resolved to mipmap ids, giving a Drawable or a scaled Bitmap, or null when no resource is
 * found.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.utils.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

public class LocalExpressionManager implements ExpressionInterface {

    //表情缓存
    private static final List<Expression> expressions = new ArrayList<>();
    private static LocalExpressionManager instance;
    /**
     * Expression names from R.array.expression; the name at index i maps to resource
     * "expression_(i+1)". Null until checkStrArray loads it.
     */
    public String[] stringArray = null;
    private final String expressPr = "expression_";
    private Context context;

    private LocalExpressionManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation; the instance keeps the context from x.app() for its whole
     * lifetime.
     */
    public static LocalExpressionManager get() {
        if (instance == null) {
            synchronized (LocalExpressionManager.class) {
                if (instance == null) {
                    instance = new LocalExpressionManager(x.app());
                }
            }
        }
        return instance;
    }

    /**
     * 获取所有的表情
     */
    @Override
    public List<Expression> getAllExpression() {
        // A non-empty cache is returned directly, so the list is built once between recycle calls.
        if (expressions.size() > 0) {
            return expressions;
        }
        checkStrArray();
        for (int i = 0; i < stringArray.length; i++) {
            String name = stringArray[i];
            String res = expressPr + (i + 1);
            expressions.add(new Expression(name, res));
        }
        return expressions;
    }

    /**
     * 表情管理类的回收
     */

    public void recycle() {
        expressions.clear();
        if (stringArray != null) {
            stringArray = null;
        }
    }

    /**
     * 根据表情标签查找表情
     */
    @Override
    public Expression getExpressionByTag(String expressionTag) {
        // The lookup key is the bare name, e.g. "[/smile]" becomes "smile".
        expressionTag = getRealTag(expressionTag);
        if (expressions.size() > 0) {
            for (Expression expression : expressions) {
                if (expression.getExpressionTag().equals(expressionTag)) {
                    return expression;
                }
            }
        }
        // Reached on a cache miss or when the cache was never filled; this path returns a new
        // Expression without adding it to the cache.
        checkStrArray();
        for (int i = 0; i < stringArray.length; i++) {
            if (stringArray[i].equals(expressionTag)) {
                // Pre-increment turns the 0-based index into the 1-based suffix, so a match at
                // index 0 yields "expression_1".
                String res = expressPr + (++i);
                return new Expression(expressionTag, res);
            }
        }
        return null;
    }

    private void checkStrArray() {
        if (stringArray == null) {
            stringArray = context.getResources().getStringArray(R.array.expression);
        }
    }

    /**
     * Drops the first two characters and the last one; null or input of two characters or fewer
     * yields an empty string.
     */
    private String getRealTag(String expressionTag) {
        String tag = "";
        if (expressionTag != null && expressionTag.length() > 2) {
            tag = expressionTag.substring(2, expressionTag.length() - 1);
        }
        return tag;
    }

    @Override
    public Bitmap getBitmapFromExpression(float textSize, Expression expression) {
        if (context == null) {
            return null;
        }
        try {
            int resId = 0;
            if (expression != null && !StringUtils.isNull(expression.getExpressionRes())) {
                // Looks up by name in the fixed package "com.caldenix.aaron"; a missing name gives
                // 0, handled below.
                resId = context.getResources().getIdentifier(expression.getExpressionRes(), "mipmap", "com.caldenix.aaron");
            }
            if (resId == 0) {
                return null;
            }
            Bitmap sourceBmp = BitmapFactory.decodeResource(context.getResources(), resId);
            // Scales to a square whose side is textSize truncated plus 2, e.g. 14.7 gives 16 by 16
            // pixels. Any exception during decoding or scaling is caught and yields null.
            sourceBmp = Bitmap.createScaledBitmap(sourceBmp, (int) textSize + 2, (int) textSize + 2, true);
            return sourceBmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Drawable getDrawable(Expression expression) {
        if (context == null) {
            return null;
        }
        Drawable drawable;
        try {
            int resId = 0;
            if (expression != null && !StringUtils.isNull(expression.getExpressionRes())) {
                resId = context.getResources().getIdentifier(expression.getExpressionRes(), "mipmap", "com.caldenix.aaron");
            }
            if (resId == 0) {
                return null;
            }
            drawable = context.getResources().getDrawable(resId);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the last match of the expression pattern, or an empty string when there is none; for
     * "hi[/a][/b]" it returns "[/b]".
     */
    public String getEndTag(String expressionTag) {
        Pattern pattern = Pattern.compile(getExpressRuler());
        Matcher matcher = pattern.matcher(expressionTag);
        String result = "";
        while (matcher.find()) {
            result = matcher.group();
        }
        return result;
    }

    /**
     * 获取表情正则表达式
     */
    @Override
    public String getExpressRuler() {
        // Matches "[/", then the shortest run of one or more characters other than space, "[" or
        // "]", then "]".
        return "\\[/[^ \\[\\]]+?\\]";
    }
}
