/*
 * One page of the emoji picker, shown as an eight-column grid. It holds a 23-item slice of the
 * manager's full expression list, chosen by page, plus a delete cell at the end. A tap calls
 * OnExpressClick with the item's "[/tag]" text, or with null and true for the delete cell. setPage
 * must be called before onViewCreated runs. The listener field is read at click time, so
 * setExpressClick takes effect for any later tap.
 */
package com.caldenix.aaron.expression;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.adapter.BaseAdapter;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.utils.R;

import java.util.List;

public class ExpressFragment extends Fragment {

    /**
     * Zero-based page index: page 0 shows items 0 to 22.
     */
    private int page;
    private OnExpressClick expressClick;

    public ExpressFragment() {
        super();
    }

    public void setPage(int page) {
        this.page = page;
    }

    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.expression_frag, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
        expAdapter = new ExpAdapter();
        List<Expression> expressions = LocalExpressionManager.get().getAllExpression();
        // When the slice reaches the list end, the upper bound is size(), so the last item is
        // included. Page 1 of 50 items gives 23..46. Page 2 gives 46..50. A page whose start
        // passes that bound throws.
        expressions = expressions.subList(page * 23, (page + 1) * 23 < expressions.size() ? (page + 1) * 23 : expressions.size());
        expAdapter.setDataItem(expressions);
        recyclerView.setAdapter(expAdapter);
    }

    private ExpAdapter expAdapter;

    class ExpAdapter extends BaseAdapter<Expression> {

        class Holder extends BaseViewHolder {
            ImageView iv;

            public Holder(View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.iv_express);
            }

            /**
             * Positions below the data size show an expression. Its resource name is looked up as
             * a mipmap in the fixed package "com.caldenix.aaron". The click listener is replaced
             * on every bind, so a recycled cell never keeps the action of its earlier item.
             */
            @Override
            public void setData(int pos) {
                super.setData(pos);
                // the extra last cell is the delete button
                if (pos < ExpAdapter.super.getItemCount()) {
                    final Expression expression = mData.get(pos);
                    int rId = ExpressFragment.this.getResources().getIdentifier(expression.getExpressionRes(), "mipmap", "com.caldenix.aaron");
                    iv.setImageResource(rId);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (expressClick != null) {
                                expressClick.onClick(expression.getExpressionATag(), false);
                            }
                        }
                    });
                } else {
                    iv.setImageResource(R.drawable.rc_cs_delete);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (expressClick != null) {
                                expressClick.onClick(null, true);
                            }
                        }
                    });
                }
            }
        }

        @Override
        protected int getLayoutId(int type) {
            return R.layout.item_expression;
        }

        @Override
        protected BaseViewHolder getHolder(View v, int type) {
            return new Holder(v);
        }

        /**
         * The count is one more than the data so that the delete cell takes the last position.
         * With 23 items the grid holds 24 cells, which is three full rows of eight.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }
    }

    public void setExpressClick(OnExpressClick expressClick) {

        this.expressClick = expressClick;
    }
}
