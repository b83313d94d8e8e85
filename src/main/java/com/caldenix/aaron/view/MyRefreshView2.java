/*
 * A FrameLayout with only the three standard view constructors, so it lays out its children
 * exactly as FrameLayout does.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyRefreshView2 extends FrameLayout {

	public MyRefreshView2(Context context) {
		super(context);
	}

	public MyRefreshView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRefreshView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
