/*
 * Wraps each subclass's screen in a shared layout with a top bar holding a back button, a title
 * and a progress indicator. onCreate installs activity_navbar and finds the contentView frame.
 * From then on, every setContentView overload and addContentView places views inside that frame,
 * so a subclass that calls setContentView after super.onCreate gets its layout below the bar. The
 * title setters write to the bar's text view, and the loading methods toggle the progress view.
 */
package com.caldenix.aaron;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NavBarActivity extends BaseFragmentActivity {
    private TextView mTitleBar;
    private View mProgressBar;
    private FrameLayout mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly because this class's own overrides would target
        // mContentView, which is still null here, and would do nothing.
        super.setContentView(R.layout.activity_navbar);
        findViewById(R.id.btn_topBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavBarActivity.this.finish();
            }
        });
        mTitleBar = (TextView) findViewById(R.id.title_topBar);
        mProgressBar = findViewById(R.id.progressBar);
        mContentView = (FrameLayout) findViewById(R.id.contentView);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Calls made before onCreate has found the frame, or with a non-positive id, are silently
        // ignored; each accepted call replaces the previous content instead of stacking on it.
        if (mContentView != null && layoutResID > 0) {
            mContentView.removeAllViews();
            getLayoutInflater().inflate(layoutResID, mContentView);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mContentView != null && view != null) {
            mContentView.removeAllViews();
            mContentView.addView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mContentView != null && view != null) {
            mContentView.removeAllViews();
            mContentView.addView(view, params);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Unlike setContentView, existing children are kept, so the new view is layered on top of
        // them.
        if (mContentView != null && view != null) {
            mContentView.addView(view, params);
        }
    }

    public void showLoadingProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgressBar() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTitleBar is assigned only in onCreate, so every title setter must run after that.
        mTitleBar.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        mTitleBar.setText(resId);
    }

    @Override
    public void setTitleColor(int color) {
        mTitleBar.setTextColor(color);
    }

    public View getTilteBar() {
        return findViewById(R.id.layout_topBar);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        findViewById(R.id.layout).setBackground(drawable);
    }
}
