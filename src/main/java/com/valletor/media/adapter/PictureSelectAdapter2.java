/*
 * Shows the chosen pictures as a strip that always ends with an add tile. setSelectList, or
 * setListData with an activity result, rebuilds the rows: one MediaBean per path plus an empty
 * MediaBean for the tile. Tapping the last row starts PictureActivity for more picks with the
 * current list, maxCount, requestCode and mKey. Tapping any other row opens a preview at that
 * position. The caller passes the activity result back through setListData to refresh the strip.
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

public class PictureSelectAdapter2 extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

    public ArrayList<String> selectList = new ArrayList<>();

    /**
     * Handed unchanged to both PictureActivity and the preview; set it with setKey before taps
     * occur.
     */
    private String mKey;

    private Activity mActivity;

    public PictureSelectAdapter2(final Activity activity, final int maxCount, final int requestCode) {
        super(R.layout.yyl_pictrue_select2);
        this.mActivity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mActivity == null){
                    return;
                }

                LogUtils.i("mKey"+mKey);
                // The final row is always the add tile appended in setSelectList, so size minus
                // one selects it.
                if (position == getData().size()-1) {
                    PictureActivity.startReslut(mActivity,selectList,maxCount,requestCode,mKey);
                } else {
                    // Picture rows are built from selectList in order, so the row position is also
                    // the index into selectList for the preview.
                    RouterBase.startPhotoPreview(mActivity, selectList, position,requestCode,mKey);
                }
                Log.i("yyl", "position=" + position);
            }
        });
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setListData(Intent data) {
        final ArrayList<String> datas = PictureActivity.getResultData(data);
        setSelectList(datas);
    }

    public void setSelectList(ArrayList<String> selectList) {
        // Replaces rather than merges: a null or empty list leaves only the add tile.
        this.selectList.clear();
        if (selectList != null && selectList.size() > 0) {
            this.selectList.addAll(selectList);
        }
        List<MediaBean> newList = new ArrayList<>();
        for (int i = 0; i < this.selectList.size(); i++) {
            MediaBean mediaBean = MediaUtils.getMediaBeanPath(mActivity,this.selectList.get(i));
            newList.add(mediaBean);
        }
        // Empty bean standing for the add tile; convert never reads its path.
        newList.add(new MediaBean());
        setNewData(newList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        // Example: with three pictures the data has four rows, and row 3 shows the add icon
        // instead of an image.
        if (helper.getAdapterPosition() == getData().size()-1) {
            ((ImageView) helper.getView(R.id.image_select_add)).setVisibility(View.VISIBLE);
            ((DraweeView) helper.getView(R.id.image_select)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) helper.getView(R.id.image_select_add)).setVisibility(View.INVISIBLE);
            ((DraweeView) helper.getView(R.id.image_select)).setVisibility(View.VISIBLE);
            FrescoImageLoader.setImage(Uri.fromFile(new File(item.getOriginalPath())), (SimpleDraweeView) helper.getView(R.id.image_select));
        }
    }

    public void onDestroy() {
    }
}
