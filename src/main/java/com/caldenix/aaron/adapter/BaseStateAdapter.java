/*
 * Replaces the paged list with a single placeholder row while in the empty, error or loading
 * state, and shows the real rows in the normal state. The state selects both the row count and the
 * view type, and each change triggers a full refresh. finishChange maps the outcome of a
 * first-page load onto a state, and the error row's reload button restarts paging from page 1
 * through reSetData.
 */
package com.caldenix.aaron.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenix.aaron.R;

@Deprecated
public abstract class BaseStateAdapter<T> extends BaseListHeardAdapter<T> {

    private final int TypeEmpty = 4;
    private final int TypeEeror = 5;
    private final int TypeProgress = 6;

    private boolean emptyEnable = true;

    /**
     * 0 正常
     * 1 空
     * 2 错误
     * 3 加载中
     */
    private int state = 0;

    @Override
    protected int getLayoutId(int viewType) {
        if (TypeEeror == viewType) {
            return R.layout.view_error_layout;
        } else if (TypeEmpty == viewType) {
            return R.layout.view_empty_layout;
        } else if (TypeProgress == viewType) {
            return R.layout.view_loading_layout;
        }
        return getLayoutid(viewType);
    }

    public void changeState(int state) {
        // Setting the current state again skips the full refresh.
        if (this.state == state) {
            return;
        }
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    protected int getOtherItemViewType(int position) {
        // States 1 to 3 answer with a placeholder type for every position; state 0, and any value
        // outside 0 to 3, uses the inherited type.
        switch (state) {
            case 0:
                break;
            case 1:
                return TypeEmpty;
            case 2:
                return TypeEeror;
            case 3:
                return TypeProgress;
        }

        return super.getOtherItemViewType(position);
    }

    @Override
    protected int getOtherItemViewCount() {
        // Example: state 0 with 8 rows yields 8, and any other state yields exactly 1, the
        // placeholder.
        switch (state) {
            case 0:
                return mData.size();
        }
        return 1;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        switch (viewType) {
            case TypeEmpty:
                return new EmptyHolder(view);
            case TypeEeror:
                return new EerorHolder(view);
            case TypeProgress:
                return new LoadingHolder(view);
        }
        return getOtherHolder(view, viewType);
    }

    class EmptyHolder extends BaseViewHolder {
        TextView tvEmpty;
        RelativeLayout llEmpty;

        public EmptyHolder(View itemView) {
            super(itemView);
            tvEmpty = (TextView) itemView.findViewById(R.id.tvEmpty);
            llEmpty = (RelativeLayout) itemView.findViewById(R.id.llEmpty);
        }

        /**
         * Overrides setData without calling super, so placeholder rows get no item click listener.
         */
        @Override
        public void setData(int position) {
            setTvEmpty(tvEmpty);
            // INVISIBLE keeps the row's space while hiding its content.
            llEmpty.setVisibility(emptyEnable?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Hook for customising the text; it does nothing by default.
     */
    protected void setTvEmpty(TextView tvEmpty){
    }

    class EerorHolder extends BaseViewHolder {
        TextView textviewError;
        View btnReload;
        RelativeLayout rlError;

        public EerorHolder(View itemView) {
            super(itemView);
            textviewError = (TextView) itemView.findViewById(R.id.textviewError);
            btnReload = itemView.findViewById(R.id.btnReload);
            rlError = (RelativeLayout) itemView.findViewById(R.id.rlError);
        }

        @Override
        public void setData(int position) {
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
            setTVError(textviewError);
            rlError.setVisibility(View.VISIBLE);
        }
    }

    protected void setTVError(TextView textView){

    }

    class LoadingHolder extends BaseViewHolder {
        ProgressBar progressView;
        TextView tvLoading;
        RelativeLayout rlProgress;

        public LoadingHolder(View itemView) {
            super(itemView);
            // The progress bar and its container ids come from another module's R class.
            progressView = (ProgressBar) itemView.findViewById(com.valletor.media.R.id.progress_view);
            tvLoading = (TextView) itemView.findViewById(R.id.tvLoading);
            rlProgress = (RelativeLayout) itemView.findViewById(com.valletor.media.R.id.rlProgress);
        }

        @Override
        public void setData(int position) {
            rlProgress.setVisibility(View.VISIBLE);
            setTVLoading(tvLoading);
        }

        protected void setTVLoading(TextView textView){

        }
    }

    protected abstract BaseViewHolder getOtherHolder(View view, int viewType);

    protected abstract int getLayoutid(int viewType);

    /**
     * Only page 1 changes the state, so later pages leave the list visible. Example: a first-page
     * result with showEmpty true shows the error row even if isEmpty is also true; otherwise an
     * empty result shows the empty row, and anything else shows the list.
     */
    public void finishChange(int page, boolean showEmpty, boolean isEmpty) {
        if (page != 1) {
            return;
        }
        if (showEmpty) {
            changeState(2);
        } else if (isEmpty) {
            changeState(1);
        } else {
            changeState(0);
        }
    }

    public boolean isAbnormalState(){
        return state != 0;
    }

    public void starChange() {
        changeState(3);
    }

    /**
     * Shows the loading row and then restarts from page 1; the error row's button calls this.
     */
    protected void onReload() {
        changeState(3);
        reSetData();
    }

    public void setEmptyEnable(boolean emptyEnable) {
        this.emptyEnable = emptyEnable;
    }

}
