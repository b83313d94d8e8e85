/*
 * Displays a grid of selectable expressions inside a Component and reports taps to registered
 * callbacks. On load, the RecyclerView and adapter are created once, and then the list is
 * refreshed from LocalExpressionManager. A tap's adapter position indexes into whichever list is
 * held, and the matching listener receives that item. A second, text-emoji path (EmojiInfo list,
 * Adapter, OnEmojiClickListener) follows the same shape.
 */
package com.caldenix.utils.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.expression.Expression;
import com.caldenix.aaron.expression.LocalExpressionManager;
import com.caldenix.aaron.ui.base.Component;
import com.caldenix.utils.R;

import java.util.List;

public class EmojiUi extends Component implements OnItemClickListener {

    private RecyclerView recyclerView;

    private BaseQuickAdapter adapter;

    /**
     * Set only in loadData; onItemClick checks it for null before indexing.
     */
    private List<EmojiInfo> emojiList;
    private OnEmojiClickListener listener;

    /**
     * Replaced on every load with the manager's current list and shown by Adapter2, so positions
     * in it match adapter positions.
     */
    private List<Expression> allExpression;
    private OnEmojiClickLis clickLis;
    private LocalExpressionManager manager;

    public EmojiUi(Context context) {
        super(context);
    }

    public EmojiUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmojiUi(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int contentLayoutId() {
        return R.layout.emoji_ui;
    }

    @Override
    public void load() {
        super.load();
        // recyclerView serves as the initialised flag, so repeated load calls reuse one view and
        // adapter and only refresh data.
        if (recyclerView == null) {
            initView();
        }
        // Runs after initView because it writes into the adapter created there.
        loadData2();
    }

    private void loadData() {
        // The emoji table is initialised before the list is read from it.
        AndroidEmoji.initEmoji(getContext());
        emojiList = AndroidEmoji.getEmojiList();
        adapter.setNewData(emojiList);
    }

    private void loadData2() {
        // The manager is looked up once and cached for later loads.
        if (manager == null) {
            manager = LocalExpressionManager.get();
        }
        allExpression = manager.getAllExpression();
        adapter.setNewData(allExpression);
    }

    private void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Eight items per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
        adapter = new Adapter2();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A negative position would make the list lookups below throw.
        if (position < 0) return;
        // Each callback fires only when both it and its own list are set, so both may fire for one
        // tap.
        if (listener != null && emojiList != null) {
            listener.onClick(emojiList.get(position));
        }
        if (clickLis != null && allExpression != null) {
            clickLis.onClick(allExpression.get(position));
        }
    }

    class Adapter extends BaseQuickAdapter<EmojiInfo, BaseHolder> {

        public Adapter() {
            super(R.layout.emoji_item);
        }

        @Override
        protected void convert(BaseHolder helper, EmojiInfo item) {
            helper.setText(R.id.tv_emoji, item.emojiText);
        }
    }

    class Adapter2 extends BaseQuickAdapter<Expression, BaseHolder> {

        public Adapter2() {
            super(R.layout.item_expression);
        }

        @Override
        protected void convert(BaseHolder helper, Expression item) {
            // Expression images are mipmap resources of the host app package
            int resId = getResources().getIdentifier(item.getExpressionRes(), "mipmap", "com.caldenix.aaron");
            helper.setImageResource(R.id.iv_express, resId);
        }
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiClickListener {
        void onClick(EmojiInfo info);
    }

    /**
     * Registers the callback that receives tapped Expression items.
     */
    public void setListener2(OnEmojiClickLis clickLis) {
        this.clickLis = clickLis;
    }

    public interface OnEmojiClickLis {
        void onClick(Expression expression);
    }
}
