/*
 * Wraps a list-row view holder with shortcuts that find a child view by id and set its image,
 * selection, enabled state, click listener or visibility. Each image setter casts the found view
 * to DraweeView, so the id must point at one or the cast throws.
 */
package com.caldenix.aaron.adapter;

import android.animation.Animator;
import android.net.Uri;
import android.view.View;

import com.caldenix.aaron.view.DraweeView;

@Deprecated
public class BaseHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public Animator anim;

    public BaseHolder(View itemView) {
        super(itemView);
    }



    public void setImage(int viewId, String url){
        ((DraweeView)getView(viewId)).setImageURI(url);
    }

    public void setImage2(int viewId, String url){
        ((DraweeView)getView(viewId)).setImageURI(url);
    }


    public void setImage(int viewId, Uri url){
        ((DraweeView)getView(viewId)).setImageURI(url);
    }

    public void setImageRes(int viewId, int resId){
        ((DraweeView)getView(viewId)).setImageResource(resId);
    }

    public void setSelected(int viewId, boolean isSelect){
        getView(viewId).setSelected(isSelect);
    }

    public void setEnable(int viewId, boolean isSelect){
        getView(viewId).setEnabled(isSelect);
    }

    public void setOnClickView(int viewId, View.OnClickListener onClickListener){
        getView(viewId).setOnClickListener(onClickListener);
    }

    /**
     * Inverts the flag for setGone: true shows the view and false hides it.
     */
    public void setShow(int viewId, boolean isShow){
        super.setGone(viewId,!isShow);
    }

    public void convert(int position) {
    }



}
