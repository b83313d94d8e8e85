/*
 * A TextView that picks a bundled font from the TextView_Typefaces attribute when built with
 * attributes. The value 3, also the default, loads lanting.TTF and 4 loads zhonghi.TTF. Any other
 * value, 5 included, keeps the normal typeface.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.caldenix.aaron.R;

public class TextviewLantinghi extends TextView {
    private static final int  xiao=3;
    private static final int zhong=4;
    private static final int da=5;

    private int tf=xiao;
    public TextviewLantinghi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public TextviewLantinghi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private  void init( Context context, AttributeSet attrs){
        // With null attributes nothing is loaded, not even the default font.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.TextView_Typefaces);
            // Reads index 0 of the styleable; when the attribute is absent, tf stays 3.
            tf=a.getInt(0,tf);
            switch (tf){
                case xiao:
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
                    super.setTypeface(typeface);

                    break;
                case zhong:
                    Typeface typeface_zhong = Typeface.createFromAsset(context.getAssets(), "fonts/zhonghi.TTF");
                    super.setTypeface(typeface_zhong);
                     break;
                default:
                    break;
            }
            a.recycle();

        }

    }
}
