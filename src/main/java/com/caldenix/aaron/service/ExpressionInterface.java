/*
 * Contract for an expression source: list all entries, look one up by tag, give its matching
 * regex, and render a bitmap.
 */
package com.caldenix.aaron.service;

import android.graphics.Bitmap;

import com.caldenix.aaron.model.Expression;

import java.util.List;

public interface ExpressionInterface {

    public abstract List<Expression> getAllExpression();

    public abstract Expression getExpressionByTag(String tag);

    public abstract String getExpressRuler();

    Bitmap getBitmapFromExpression(int maxWidth, Expression expression);
}
