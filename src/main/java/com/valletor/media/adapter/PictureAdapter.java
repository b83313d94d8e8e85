/*
 * Drives a grid where position 0 is a camera tile and every other position is a picture identified
 * by its original path. A tap either opens the camera through PictureActivity or toggles the path
 * in selectList, then reports the count through checkImg. Selection is single when maxCount is 1
 * and capped at maxCount otherwise. convert reads selectList to show the check mark, so each list
 * change is paired with a redraw. addCameraFrist puts a newly shot picture right after the camera
 * tile.
 */
package com.valletor.media.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welranix.adapter.adapter.BaseHolder;
import com.caldenix.aaron.adapter.BaseQuickListAdapter;
import com.caldenix.aaron.utils.ToastUtils;
import com.valletor.media.R;
import com.valletor.media.activity.PictureActivity;
import com.valletor.media.model.MediaBean;
import com.valletor.media.utils.FrescoImageLoader;
import com.valletor.media.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片列表
 */
public class PictureAdapter  extends BaseQuickListAdapter<MediaBean> {

    /**
     * Holds original paths, not positions, so a selection stays correct when rows shift; it is
     * public and callers read it.
     */
    public ArrayList<String> selectList=new ArrayList<>();
    private PictureActivity mActivity;
    /**
     * Row of the current pick in single-select mode; -1 until one is made.
     */
    private int lastIndex=-1;
    private int maxCount;

    public PictureAdapter(final PictureActivity activity, int count) {
        super(R.layout.yyl_picture);
        this.mActivity = activity;
        maxCount=count;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position==0){
                    mActivity.openCamera();
                }else{
                    String path=getData().get(position).getOriginalPath();
                    // With maxCount 1 the list is emptied and refilled with the new path, and the
                    // old row is redrawn so its check mark disappears.
                    if (maxCount==1){
                        selectList.clear();
                        if (lastIndex!=position&&lastIndex>0&&lastIndex< getData().size()){
                            notifyItemChanged(lastIndex);
                        }
                        selectList.add(path);
                        lastIndex=position;

                    }else{
                        if (selectList.contains(path)){
                            selectList.remove(path);

                        }else{
                            // Example: with maxCount 9 and nine paths held, a tenth tap shows a
                            // toast and adds nothing.
                            if (selectList.size()>=maxCount){
                                ToastUtils.showToast(view,"最多选择"+maxCount+"张图片");
                            }else{
                                selectList.add(path);
                            }
                        }
                    }
                    notifyItemChanged(position);
                    mActivity.checkImg(selectList.size());
                }
                Log.i("yyl","position="+position);
            }
        });
    }

    public void addCameraFrist(String path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        // Index 1 keeps the camera tile at 0.
        getData().add(1, MediaUtils.getMediaBeanPath(mActivity,path));
        notifyItemInserted(1);
        // The insertion moves every picture row down by one, so the tracked single-select row
        // moves with it.
        if (lastIndex>0&&lastIndex< getData().size()){
            lastIndex++;
        }
    }

    public void setSelectList(ArrayList<String> selectList) {
        // Appends to the paths already held rather than replacing them.
        if (selectList != null&&selectList.size()>0) {
            this.selectList.addAll(selectList);
        }
    }

    @Override
    protected void convert(BaseHolder helper, MediaBean item) {
        // Row 0 is always drawn as the camera tile, whatever its item holds.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.camera).setVisibility(View.VISIBLE);
            helper.getView(R.id.check).setVisibility(View.INVISIBLE);
            helper.getView(R.id.image).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.camera).setVisibility(View.GONE);
            helper.getView(R.id.image).setVisibility(View.VISIBLE);
            boolean select=selectList.contains(item.getOriginalPath());
            helper.getView(R.id.check).setSelected(select);
            helper.getView(R.id.check).setVisibility(select?View.VISIBLE:View.INVISIBLE);
            FrescoImageLoader.setImage(Uri.fromFile(new File(item.getOriginalPath())), (SimpleDraweeView) helper.getView(R.id.image));
        }
    }
}
