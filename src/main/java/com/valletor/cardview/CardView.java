/*
 * Subclass that adds nothing to the AndroidX CardView. It only forwards the three standard View
 * constructors, so layouts can inflate it under this name.
 */
package com.valletor.cardview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Card container of the app's layouts: a rounded, raised frame, as the AndroidX CardView draws it.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
