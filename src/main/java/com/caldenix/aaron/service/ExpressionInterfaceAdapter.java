/*
 * Wraps a service ExpressionInterface behind the expression package's interface of the same name.
 * It copies between the two Expression classes field by field, tag and resource, in both
 * directions. Calls are forwarded one to one; only the bitmap size changes unit, from pixels to
 * dp, using the system display density.
 */
package com.caldenix.aaron.service;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caldenix.aaron.expression.Expression;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the expression views of the expression package (which the older screens' view classes
 * extend) show the expressions of a service {@link ExpressionInterface}, e.g. the older screens'
 * {@link LocalExpressionManager}: tags and image names are passed through as they are.
 */
public class ExpressionInterfaceAdapter implements com.caldenix.aaron.expression.ExpressionInterface {

    private final ExpressionInterface source;

    public ExpressionInterfaceAdapter(ExpressionInterface source) {
        this.source = source;
    }

    @Override
    public String getExpressRuler() {
        return source.getExpressRuler();
    }

    @Override
    public Expression getExpressionByTag(String tag) {
        return toExpression(source.getExpressionByTag(tag));
    }

    /**
     * The views pass their text size in pixels; the service manager takes the width in dp.
     */
    @Override
    public Bitmap getBitmapFromExpression(float pSize, Expression expression) {
        // Example: 48 px on a density 3 screen gives 16; on density 2.625, 42 px also gives 16.
        int maxWidth = Math.round(pSize / Resources.getSystem().getDisplayMetrics().density);
        return source.getBitmapFromExpression(maxWidth, toModel(expression));
    }

    /**
     * The caller sets the bounds of the drawable; the bitmap is taken at 16 dp, the size the older
     * input bars use.
     */
    @Override
    public Drawable getDrawable(Expression expression) {
        Bitmap bitmap = source.getBitmapFromExpression(16, toModel(expression));
        // No bitmap gives no drawable, so callers have to handle null.
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    @Override
    public List<Expression> getAllExpression() {
        // A new list on every call; a null element from the source becomes a null element here.
        List<Expression> expressions = new ArrayList<>();
        for (com.caldenix.aaron.model.Expression expression : source.getAllExpression()) {
            expressions.add(toExpression(expression));
        }
        return expressions;
    }

    /**
     * Both converters keep null as null, so a failed tag lookup reaches the views as null.
     */
    private static Expression toExpression(com.caldenix.aaron.model.Expression expression) {
        return expression == null ? null : new Expression(expression.getExpressionTag(), expression.getExpressionRes());
    }

    private static com.caldenix.aaron.model.Expression toModel(Expression expression) {
        return expression == null ? null : new com.caldenix.aaron.model.Expression(expression.getExpressionTag(), expression.getExpressionRes());
    }
}
