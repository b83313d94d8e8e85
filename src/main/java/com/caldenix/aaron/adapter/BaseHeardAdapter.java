/*
 * Extends BaseAdapter with an optional header row at position 0 and an optional loading footer at
 * the last position. Data positions shift by one while the header is on. getItemCount,
 * getItemViewType and onBindViewHolder all read addHead and mIsFooterEnable, so they agree on
 * which rows are extra. The footer shows loading, error or no-more text according to footerState,
 * which changeFootState sets; tapping it in the error state calls the footErrorOnClick hook.
 */
package com.caldenix.aaron.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.utils.R;

import java.util.Objects;

@Deprecated
public abstract class BaseHeardAdapter<T> extends BaseAdapter<T> {

    /**
     * True while the header counts as item 0; set by both addHeaderView methods and by
     * showHeaderView.
     */
    private boolean addHead = false;

    private boolean useFoot;
    /**
     * header 放在第一个
     */
    private static final int TYPE_HEADER = -11;
    /**
     * Negative view-type ids for the footer and, with TYPE_HEADER above, for the header keep these
     * rows apart from the subclass's own layout types.
     */
    public static final int TYPE_FOOTER = -12;

    /**
     * Starts as FOOT_STATE_NOT_MORE (1); the footer holder reads it on each bind.
     */
    private int footerState = 1;

    /**
     * One holder serves as the header; onCreateViewHolder returns this same instance each time.
     */
    private BaseViewHolder headerView;

    /**
     * @param isShow 是否显示头视图
     */
    public void showHeaderView(boolean isShow) {
        // Turning the header on requires a holder from addHeaderView first. Otherwise
        // requireNonNull throws a NullPointerException with the message "headerView==null".
        if (isShow) {
            Objects.requireNonNull(headerView, "headerView==null");
        }
        this.addHead = isShow;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        this.headerView = new BaseViewHolder(view) {
        };
        Log.i("yyl", "setIsRecyclable1");
        addHead = true;
        notifyDataSetChanged();
    }

    /**
     * Unlike the View overload, this does not call notifyDataSetChanged, so the caller must
     * refresh the list itself.
     */
    public void addHeaderView(BaseViewHolder headerView) {
        this.headerView = headerView;
        addHead = true;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_loading, parent, false);
            FootloadingViewHolder footloadingViewHolder = new FootloadingViewHolder(inflate);
            return footloadingViewHolder;
        } else if (viewType == TYPE_HEADER) {
            // Clears any pending animation on the header view before handing back the shared
            // holder.
            headerView.itemView.setAnimation(null);
            return headerView;
        }

        BaseViewHolder baseViewHolder = getHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header and footer rows are bound directly; a data row gets its position reduced by one
        // while the header is on. Example with header, footer and 3 items: the count is 5,
        // position 0 is the header, position 4 is the footer, and positions 1 to 3 bind data 0 to
        // 2.
        if (isShowHead() && position == 0) {
            holder.setData(position);
            return;
        }

        // The footer is bound with position 0; what it shows comes from footerState, not from the
        // position.
        if (mIsFooterEnable && position == getItemCount() - 1) {
            // 尾布局
            holder.setData(0);
            return;
        }
        onBindViewBaseHolder(holder, addHead ? position - 1 : position);
    }

    /**
     * Subclass hook for data rows; the position has already been shifted past the header.
     */
    protected void onBindViewBaseHolder(BaseViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Follows the same layout as onBindViewHolder. Header and footer get the reserved types,
        // and other positions ask BaseAdapter with the header offset removed.
        if (addHead && position == 0) {
            return TYPE_HEADER;
        } else if (mIsFooterEnable && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        int itemViewType = super.getItemViewType(addHead ? position - 1 : position);
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        if (mIsFooterEnable && isShowHead()) {
            // 有头布局和尾布局的情况下, item数 = size +2
            return super.getItemCount() + 2;
        } else if (isShowHead() || mIsFooterEnable) {
            // 只有头部或只有尾部的情况下 , item数=size +1
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }


    /**
     * 是否存在头部
     */
    public boolean isShowHead() {
        return addHead;
    }

    /**
     * Whether the last row is the footer; set through setFooterEnable, which changeFootState
     * calls.
     */
    private boolean mIsFooterEnable;

    // 是否有尾布局
    protected void setFooterEnable(boolean isEnable) {
        mIsFooterEnable = isEnable;
    }

    public void setUseFoot(boolean flag) {
        useFoot = flag;
    }

    protected final static int FOOT_STATE_NULL = -1;
    protected final static int FOOT_STATE_ERROR = 0;
    protected final static int FOOT_STATE_NOT_MORE = 1;
    protected final static int FOOT_STATE_LOADING = 2;

    private boolean showError;

    /**
     * FOOT_STATE_NULL turns the footer row off and any other state turns it on. There is no notify
     * here, so the change appears on the next refresh of the list.
     */
    public void changeFootState(int state) {
        setFooterEnable(state != FOOT_STATE_NULL);
        footerState = state;
    }

    public class FootloadingViewHolder extends BaseViewHolder {

        TextView foot_loading_text;
        ProgressBar footLoadingProgress;

        FootloadingViewHolder(View view) {
            super(view);
            foot_loading_text = (TextView) view.findViewById(R.id.foot_loading_text);
            footLoadingProgress = (ProgressBar) view.findViewById(R.id.foot_loading_progress);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            // FOOT_STATE_NULL, or any value other than error, no-more and loading, hides both the
            // progress bar and the text.
            switch (footerState) {
                case FOOT_STATE_ERROR:
                    showError();
                    break;
                case FOOT_STATE_NOT_MORE:
                    showFoot();
                    break;
                case FOOT_STATE_LOADING:
                    showLoading();
                    break;
                default:
                    footLoadingProgress.setVisibility(View.GONE);
                    foot_loading_text.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void setOnClick(View view, int position) {
            // Only the error state reacts to a tap, by calling footErrorOnClick.
            if (footerState == FOOT_STATE_ERROR) {
                footErrorOnClick();
            }
        }

        private void showLoading() {
            footLoadingProgress.setVisibility(View.VISIBLE);
            foot_loading_text.setText(R.string.progress_tip);
        }

        private void showError() {
            footLoadingProgress.setVisibility(View.GONE);
            foot_loading_text.setText(R.string.progress_tip2);
        }

        private void showFoot() {
            footLoadingProgress.setVisibility(View.GONE);
            foot_loading_text.setText(R.string.progress_tip3);
        }
    }

    /**
     * Returns the same flag as isShowHead.
     */
    public boolean hasHeard() {

        return addHead;
    }

    /**
     * Empty by default; subclasses override it to react to a tap on the error footer.
     */
    protected void footErrorOnClick() {
    }

}
