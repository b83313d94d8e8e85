/*
 * Layout that covers its content with one state view at a time: loading, empty, error or no
 * network. Each show method records the status and inflates and adds that state's view if it isn't
 * attached. showViewByStatus then removes every other state view and drops its reference, so a
 * view is reinflated the next time its state is shown. Texts and the retry listener are applied
 * only when a view is inflated, so they must be set before the show call that creates it.
 * Inflation ends by showing content, which removes all state views.
 */
package com.caldenix.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.utils.R;

public class StatusView2 extends RelativeLayout {

    /**
     * Status codes returned by getViewStatus; STATUS_CONTENT means no state view is attached.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;
    private int mViewStatus;
    private LayoutInflater mInflater;

    private View mEmptyView, mErrorView, mLoadingView, mNoNetworkView;
    private int mEmptyViewResId, mErrorViewResId, mLoadingViewResId, mNoNetworkViewResId;
    private String errorStr, emptyText;
    private OnClickListener mOnRetryClickListener;


    public StatusView2(Context context) {
        this(context, null);
    }

    public StatusView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each state layout can be replaced from XML; otherwise the library's default layout is
        // used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        mEmptyViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.empty_view);
        mErrorViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.error_view);
        mLoadingViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.root_loading_view);
        mNoNetworkViewResId = typedArray.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.no_network_view);
        typedArray.recycle();

        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts in the content state; since no state view exists yet, this only sets the status.
        showContent();
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public final void showEmpty() {
        mViewStatus = STATUS_EMPTY;

        if (mEmptyView == null) {
            // Inflated without a parent, then added at match-parent size so it covers the content
            // area; being added last, it draws above earlier children.
            mEmptyView = mInflater.inflate(mEmptyViewResId, null);
            if (mOnRetryClickListener != null) {
                // The empty view's whole surface takes the retry listener, whereas the error and
                // no-network layouts attach it to btnReload.
                mEmptyView.setOnClickListener(mOnRetryClickListener);
            }
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The text view is looked up by id even when no text was set; its text is changed only
            // when emptyText is nonempty.
            TextView emptyTextView = mEmptyView.findViewById(R.id.empty_view_tv);
            if (!TextUtils.isEmpty(emptyText)) emptyTextView.setText(emptyText);
        }

        showViewByStatus(mViewStatus);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setErrorText(String errorText) {
        this.errorStr = errorText;
    }

    public final void showError() {
        mViewStatus = STATUS_ERROR;

        // Calling showError while already in the error state keeps the existing view, so a later
        // setErrorText shows only after another state has removed that view.
        if (mErrorView == null) {
            mErrorView = mInflater.inflate(mErrorViewResId, null);
            if (!TextUtils.isEmpty(errorStr)) {
                TextView textviewError = mErrorView.findViewById(R.id.textviewError);
                textviewError.setText(errorStr);
            }
            if (mOnRetryClickListener != null) {
                mErrorView.findViewById(R.id.btnReload).setOnClickListener(mOnRetryClickListener);
            }
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        showViewByStatus(mViewStatus);
    }

    public boolean checkNotNetwork() {
        // When offline, this shows the no-network view and returns true; otherwise it switches to
        // loading and returns false, so a caller can start a request on false.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showNoNetwork();
            return true;
        } else {
            showLoading();
            return false;
        }
    }

    public final void showLoading() {
        mViewStatus = STATUS_LOADING;

        if (mLoadingView == null) {
            mLoadingView = mInflater.inflate(mLoadingViewResId, null);
            addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        showViewByStatus(mViewStatus);
    }

    public final void showNoNetwork() {
        mViewStatus = STATUS_NO_NETWORK;

        if (mNoNetworkView == null) {
            mNoNetworkView = mInflater.inflate(mNoNetworkViewResId, null);
            if (mOnRetryClickListener != null) {
                mNoNetworkView.findViewById(R.id.btnReload).setOnClickListener(mOnRetryClickListener);
            }
            addView(mNoNetworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        showViewByStatus(mViewStatus);

    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        showViewByStatus(mViewStatus);
    }

    private void showViewByStatus(int status) {
        // Each check removes one state view other than the requested one and nulls it; the
        // requested view stays, and the content state removes all four.
        if (status != STATUS_LOADING) {
            if (mLoadingView != null) {
                removeView(mLoadingView);
                mLoadingView = null;
            }
        }
        if (status != STATUS_EMPTY) {
            if (mEmptyView != null) {
                removeView(mEmptyView);
                mEmptyView = null;
            }
        }
        if (status != STATUS_ERROR) {
            if (mErrorView != null) {
                removeView(mErrorView);
                mErrorView = null;
            }
        }
        if (status != STATUS_NO_NETWORK) {
            if (mNoNetworkView != null) {
                removeView(mNoNetworkView);
                mNoNetworkView = null;
            }
        }
    }
}
