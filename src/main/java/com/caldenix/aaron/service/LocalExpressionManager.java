/*
 * Supplies expression images from app resources. The entry list is parsed once from the
 * express_config XML into a static list shared by all instances. Tags such as [/xx] are matched
 * after stripping their brackets. A matching drawable name is decoded and scaled into a square
 * bitmap.
 */
package com.caldenix.aaron.service;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldenix.aaron.R;
import com.caldenix.aaron.model.Expression;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LocalExpressionManager extends BaseManager implements ExpressionInterface {


    public LocalExpressionManager(Context context) {
        super(context);
    }

    private static final List<Expression> expressions = new ArrayList<Expression>();


    /**
     * 获取表情列表
     *
     * @return
     */
    @Override
    public List<Expression> getAllExpression() {
        //先从内存中获取
        if (expressions.size() > 0) {
            // Once the cache is non-empty it is returned as it is and never parsed again.
            return expressions;
        }
        XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.express_config);
        while (true) {
            try {
                // Event type 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG; the loop advances
                // one event at a time until the document ends.
                if (xmlResourceParser.getEventType() != 1) {
                    if ((xmlResourceParser.getEventType() == 2) && (xmlResourceParser.getName().equals("expression"))) {
                        // Only the first two attributes are read; whichever one is named tag,
                        // judged by attribute 0's name, is passed to Expression first.
                        String att = xmlResourceParser.getAttributeName(0);
                        String tag = xmlResourceParser.getAttributeValue(0);
                        String res = xmlResourceParser.getAttributeValue(1);
                        if ("tag".equals(att))
                            expressions.add(new Expression(tag, res));
                        else expressions.add(new Expression(res, tag));
                    }

                    xmlResourceParser.next();
                    continue;
                }

                return expressions;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after a parse or IO error: the entries added so far are returned and stay
            // cached.
            return expressions;
        }
    }


    @Override
    public Expression getExpressionByTag(String tag) {
        if (expressions.size() == 0) {
            getAllExpression();
            LogUtils.i(tag, "--没有表情----");
        }
        Iterator iterator = expressions.iterator();
        while (iterator.hasNext()) {
            Expression expression = (Expression) iterator.next();
            // Each candidate is compared with the stripped form, so [/smile] matches the tag
            // smile; when nothing matches, null is returned.
            if (getRealTag(tag).equals(expression.getExpressionTag()))
                return expression;
        }
        return null;
    }

    /**
     * 传入[/xx]返回 xx
     *
     * @param tag
     * @return
     */
    private String getRealTag(String tag) {
        // Drops the two leading characters and the trailing one, e.g. [/ab] becomes ab; null, or a
        // string of two characters or fewer, gives an empty string.
        if (tag != null && tag.length() > 2) {
            return tag.substring(2, tag.length() - 1);
        }
        return "";
    }

    @Override
    public String getExpressRuler() {
        // Matches [/ followed by one or more characters other than brackets and then ], e.g.
        // [/smile] but not [/] or [/a[b].
        return "\\[/[^\\]\\[]+\\]";
    }


    @Override
    public Bitmap getBitmapFromExpression(int maxWidth, Expression expressData) {
        if (context == null)
            return null;
        try {
            int resourceId = 0;
            if (expressData != null && !StringUtils.isNull(expressData.getExpressionRes()))
                resourceId = context.getResources().getIdentifier(expressData.getExpressionRes(), "drawable", "com.caldenix.aaron");
            if (resourceId == 0)
                return null;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            // maxWidth is taken as dp and converted by dip2px for both sides, so the result is
            // square; any exception returns null.
            return Bitmap.createScaledBitmap(bitmap, (int) AndroidUtils.dip2px(context, maxWidth), (int) AndroidUtils.dip2px(context, maxWidth), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
