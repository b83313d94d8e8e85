/*
 * Supplies expression data to the text views: the tag regex, lookup by tag, a bitmap at a given
 * size (the views pass their text size), a drawable and the full list.
 */
package com.caldenix.aaron.expression;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

public interface ExpressionInterface {

    /**
     * 获得表情正则表达式
     */
    String getExpressRuler();

    /**
     * 根据表情标签获取表情对象
     *
     * @param tag
     */
    Expression getExpressionByTag(String tag);

    Bitmap getBitmapFromExpression(float pSize, Expression expression);

    Drawable getDrawable(Expression expression);

    public List<Expression> getAllExpression();


}
