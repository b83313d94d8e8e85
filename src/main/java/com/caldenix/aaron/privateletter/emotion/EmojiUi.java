/*
 * Component that shows an 8-column grid of emoji images and passes the tapped EmojiInfo to an
 * OnEmojiClickListener. On load it builds the RecyclerView and its Adapter once, then fills the
 * adapter with the list from AndroidEmoji. Clicks look up their position in emojiList, the list
 * given to the adapter.
 */
package com.caldenix.aaron.privateletter.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.ui.base.Component;

import io.rong.imkit.R;

import java.util.List;

public class EmojiUi extends Component implements OnItemClickListener {


    private RecyclerView recyclerView;
    private Adapter adapter;
    private List<EmojiInfo> emojiList;

    private OnEmojiClickListener listener;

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
        return R.layout.layout_emoji;
    }

    @Override
    public void load() {
        super.load();
        // recyclerView doubles as the flag that initView has already run, so repeated load calls
        // reuse the grid and only refresh the data.
        if (recyclerView == null) {
            initView();
        }
        // Runs on every load and after initView, because it uses the adapter that initView
        // creates.
        loadData();
    }

    /**
     * 初始化数据
     */
    private void loadData() {
        AndroidEmoji.initEmoji(getContext());
        emojiList = AndroidEmoji.getEmojiList();
        adapter.setNewData(emojiList);
    }

    private void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // The second argument is the column count, so 8 emojis fit in each row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 8);
        recyclerView.setLayoutManager(manager);
        adapter = new Adapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Negative positions are ignored; a position at or beyond emojiList's size would throw
        // from get.
        if (position < 0) {
            return;
        }
        // Nothing happens until setListener has been called and the data has been loaded.
        if (listener != null && emojiList != null) {
            listener.onClick(emojiList.get(position));
        }
    }

    public interface OnEmojiClickListener {
        void onClick(EmojiInfo info);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    class Adapter extends BaseQuickAdapter<EmojiInfo, BaseHolder> {

        public Adapter() {
            super(R.layout.layout_emoji_item);
        }

        @Override
        protected void convert(BaseHolder baseHolder, EmojiInfo bean) {
            // Binds only the image resource; the code value is not shown in the cell.
            baseHolder.setImageRes(R.id.iv_emoji, bean.resId);
        }
    }

}
