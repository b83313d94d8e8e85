/*
 * Lets the user pick a tag for posting. On load it fills the list with hot tags from the api. Each
 * edit of the search box either reloads hot tags (empty text) or runs a keyword search and shows a
 * header entry for creating a new tag from the typed text. Tapping a listed tag or that entry
 * posts the Tag on the default EventBus and closes the screen. The keyword field is shared by the
 * text watcher, the key listener and both click handlers.
 */
package com.valletor.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.api.Subscriber;
import com.caldenix.aaron.mode.Tag;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.ToastUtils;
import com.valletor.media.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LabelActivity extends BaseActivity {
    RecyclerView recyclerView;
    EditText mSearchTag;
    private TextView mAddTag;
    /**
     * Created before initHeardView runs, because the header is attached to this adapter.
     */
    private LableAdapter adapter;
    /**
     * Last text read from the search box, kept so the search button and the create entry act on it
     * without reading the view again.
     */
    private String keyword;
    private View tip_title;
    private View label_line;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LabelActivity.class));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_label_list;
    }


    @Override
    public void initUiAndListener(Bundle savedInstanceState) {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSearchTag = (EditText) findViewById(R.id.search_bar_text);
        // Searches with the stored keyword, which is null until the watcher or the search key has
        // set it.
        findViewById(R.id.label_search).setOnClickListener(view -> searchTag(keyword));
        findViewById(R.id.search_bar_cancel).setOnClickListener(view -> finish());

        adapter = new LableAdapter();
        recyclerView.setAdapter(adapter);
        // Must run before the text watcher is attached, since the watcher changes the visibility
        // of views inflated here.
        initHeardView();
        mSearchTag.addTextChangedListener(textWatcher);
        mSearchTag.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the hardware search key triggers this; returning false lets the EditText
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    keyword = mSearchTag.getText().toString();
                    searchTag(keyword);
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cast is needed because the listener receives the untyped adapter.
                Tag tag = (Tag) adapter.getData().get(position);
                EventBus.getDefault().post(tag);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        getHotTag();
    }

    private void initHeardView() {
        View view = LayoutInflater.from(context).inflate(R.layout.yyl_label_header, null);
        tip_title = view.findViewById(R.id.tip_title);
        mAddTag = (TextView) view.findViewById(R.id.add_label);
        label_line = view.findViewById(R.id.label_line);
        mAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(keyword)) {
                    // A new Tag is built from the typed text, so subscribers cannot tell it apart
                    // from a listed tag by type.
                    EventBus.getDefault().post(new Tag(keyword));
                    finish();
                } else {
                    // Shown when the create entry is tapped with no keyword typed.
                    ToastUtils.showToast(context, "请输入话题内容");
                }
            }
        });
        // The header stays above the rows when setNewData replaces the list.
        adapter.addHeaderView(view);
    }

    /**
     * 获取热门标签
     */
    public void getHotTag() {
        // Each call overwrites the subscription field. The isDestroy check stops a late reply from
        // touching the adapter after the screen is gone. On error the list keeps what it showed
        // before.
        subscription = api.mHotTag().subscribe(new Observer<List<Tag>>() {
            @Override
            public void onNext(List<Tag> data) {
                if (isDestroy) return;
                adapter.setNewData(data);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * @param tag 搜索关键字
     */
    public void searchTag(String tag) {
        // Called once per text change, so typing "ab" sends one request for "a" and one for "ab".
        // Each reply replaces the whole list.
        subscription = api.mSearchTag(tag).subscribe(new Subscriber<List<Tag>>() {
            @Override
            public void onNext(List<Tag> data) {
                if (isDestroy) return;
                adapter.setNewData(data);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }


    /**
     * Only onTextChanged acts. Empty text shows the tip title and divider and hides the create
     * entry; any other text does the reverse, labels the entry with the keyword and searches.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            keyword = mSearchTag.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                getHotTag();
                mAddTag.setVisibility(View.GONE);
                tip_title.setVisibility(View.VISIBLE);
                label_line.setVisibility(View.VISIBLE);
            } else {
                tip_title.setVisibility(View.GONE);
                mAddTag.setVisibility(View.VISIBLE);
                mAddTag.setText("创建新的标签：" + keyword);
                label_line.setVisibility(View.GONE);
                searchTag(keyword);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Binds each Tag's name to a single text row.
     */
    public class LableAdapter extends BaseQuickAdapter<Tag, BaseHolder> {

        public LableAdapter() {
            super(R.layout.item_lables);
        }

        @Override
        protected void convert(BaseHolder helper, Tag item) {
            helper.setText(R.id.label_item, item.name);
        }
    }
}
