/*
 * Shows a four-column grid of plugin entries under the chat input bar, built once from a single
 * image entry. load fills mData and then binds it to the RecyclerView through the inner Adapter,
 * which draws each entry's icon and title. A tap on an entry starts PictureActivity, tagged with
 * the chat target id set through setTargetId.
 */
package com.caldenix.aaron.privateletter.ui.input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.ui.base.Component;
import com.caldenix.aaron.utils.LogUtils;
import com.valletor.media.activity.PictureActivity;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

public class PlugUi extends Component implements OnItemClickListener {

    private RecyclerView recyclerView;
    private List<InputPlug> mData = new ArrayList<>();
    private Adapter adapter;
    /**
     * Given by InputComponent.initView through setTargetId before the panel is loaded.
     */
    private String mTargetId;

    public PlugUi(Context context) {
        super(context);
    }

    public PlugUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlugUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlugUi(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int contentLayoutId() {
        return R.layout.layout_inputplug;
    }

    @Override
    public void load() {
        super.load();
        // The null check makes repeated load calls no-ops, so the entry is not added twice and the
        // adapter is not rebuilt.
        if (recyclerView == null) {
            // Data comes first because the adapter created in initView wraps mData.
            initData();
            initView();
        }

    }

    private void initData() {
        mData.add(new InputPlug(R.drawable.rc_ext_plugin_image, "图片", "RC:ImgMsg"));
    }

    private void initView() {
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new Adapter(mData);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the title text, not on the type field.
        String type = mData.get(position).text;
        switch (type){
            case "图片":
                LogUtils.i("sendImag",mTargetId);
                // The request tag is the target id with a "chat:" prefix, so target "u42" gives
                // "chat:u42"; the context must be an Activity for the cast.
                PictureActivity.startReslut((Activity) getContext(), null, 9, 0, "chat:" + mTargetId);
                break;
        }

    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }


    class Adapter extends BaseQuickAdapter<InputPlug, BaseHolder> {


        public Adapter(List<InputPlug> data) {
            super(R.layout.item_inputplug, data);
        }

        @Override
        protected void convert(BaseHolder helper, InputPlug item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ivIcon.setImageResource(item.imgRes);
            helper.setText(R.id.tv_title, item.text);
        }
    }
}
