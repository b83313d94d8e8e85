/*
 * Backs a picture grid built from chosen image file paths, always followed by one trailing "add"
 * cell. setSelectList copies the paths into selectList and builds one MediaBean per path, then
 * appends an empty MediaBean as the placeholder. convert decides by position alone which cell it
 * draws, and the click listener sends the add cell to the picker and any other cell to the
 * preview, both times passing selectList, the request code and mKey. Clicks do nothing until an
 * Activity is set through the constructor or setmActivity.
 */
package com.valletor.media.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.utils.RouterBase;
import com.valletor.media.R;
import com.valletor.media.activity.PictureActivity;
import com.valletor.media.model.MediaBean;
import com.valletor.media.utils.FrescoImageLoader;
import com.valletor.media.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片
 */

public class PictureSelectAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {


    /**
     * Public and refilled in place by setSelectList, so it is the same list object each time it is
     * handed to the picker and the preview.
     */
    public ArrayList<String> selectList = new ArrayList<>();
    private Activity mActivity;
    private String mKey;

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setKey(String key) {
        this.mKey = key;
    }


    /**
     * Starts without an Activity, so clicks are ignored and getMediaBeanPath gets null until
     * setmActivity is called.
     */
    public PictureSelectAdapter(int maxSelect, final int requestCode) {
        this(null, maxSelect, requestCode);
    }

    public PictureSelectAdapter(final Activity activity, final int maxSelect, final int requestCode) {
        super(R.layout.yyl_pictrue_select);
        mActivity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mActivity == null) {
                    return;
                }
                LogUtils.i("mKey" + mKey);
                // The last item is always the add cell. Example: 3 paths give 4 items; position 3
                // opens the picker, while positions 0 to 2 open the preview at that index of
                // selectList.
                if (position == getData().size() - 1) {
                    PictureActivity.startReslut(mActivity, selectList, maxSelect, requestCode, mKey);
                } else {
                    RouterBase.startPhotoPreview(mActivity, selectList, position, requestCode, mKey);
                }
                Log.i("yyl", "position=" + position);
            }
        });
    }

    public void setListData(Intent data) {
        ArrayList<String> selectList = PictureActivity.getResultData(data);
        setSelectList(selectList);
    }

    public void setSelectList(ArrayList<String> selectPaths) {
        selectList.clear();
        // Null or empty input leaves selectList empty, yet the list still shows the single add
        // cell.
        if (selectPaths != null && selectPaths.size() > 0) {
            selectList.addAll(selectPaths);
        }
        List<MediaBean> mediaBeans = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            mediaBeans.add(MediaUtils.getMediaBeanPath(mActivity, selectList.get(i)));
        }
        mediaBeans.add(new MediaBean());
        setNewData(mediaBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean item) {
        // The add cell is chosen by position, so the fields of the empty placeholder bean are
        // never read.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            ((ImageView) holder.getView(R.id.image_select_add)).setVisibility(View.VISIBLE);
            ((DraweeView) holder.getView(R.id.image_select)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.image_select_add)).setVisibility(View.INVISIBLE);
            ((DraweeView) holder.getView(R.id.image_select)).setVisibility(View.VISIBLE);
            FrescoImageLoader.setImage(Uri.fromFile(new File(item.getOriginalPath())), (SimpleDraweeView) holder.getView(R.id.image_select));
        }
    }

    public void onDestroy() {

    }
}
