/*
 * Clickable span that holds a string: a click on the view logs the string and passes it to the
 * subclass's onClick(String). Drawing sets only the link colour, which leaves out ClickableSpan's
 * default underline.
 */
package com.caldenix.aaron.expression;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

public abstract class ClickSpan extends ClickableSpan {
    private String string;

    public ClickSpan(String string) {
        this.string = string;
    }

    @Override
    public void onClick(View widget) {
        Log.i("tag:", "ViewOnClick:" + string);
        onClick(string);
    }

    public abstract void onClick(String str);

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
    }
}
