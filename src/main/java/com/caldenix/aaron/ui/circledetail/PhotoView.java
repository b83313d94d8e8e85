/*
 * Zoomable drawee view that shows an animated loading drawable as its placeholder while an image
 * loads. Every constructor runs mInit, which builds the drawable and installs it centred in the
 * hierarchy. The animation runs only while the view is attached and visible, and it stops on
 * detach or when the view is hidden.
 */
package com.caldenix.aaron.ui.circledetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.caldenix.aaron.loading.LoadingRenderer;
import com.caldenix.aaron.loading.LoadingRendererFactory;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoView extends PhotoDraweeView {

    private PhotoProgressBar mLoadingDrawable;


    public PhotoView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        mInit();
    }

    public PhotoView(Context context) {
        super(context);
        mInit();
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInit();
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInit();
    }

    private void mInit() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (hierarchy != null) {
            try {
                // If building the renderer or drawable throws, mLoadingDrawable stays null and the
                // start and stop helpers do nothing.
                LoadingRenderer mLoadingRender = LoadingRendererFactory.createLoadingRenderer(getContext(), 3);
                mLoadingDrawable = new PhotoProgressBar(mLoadingRender);
                hierarchy.setPlaceholderImage(mLoadingDrawable, ScalingUtils.ScaleType.CENTER);
           } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * The isRunning checks keep start and stop from being repeated across the attach and
     * visibility callbacks.
     */
    private synchronized void startAnimation() {
        if (mLoadingDrawable != null && !mLoadingDrawable.isRunning()) {
            mLoadingDrawable.start();
        }
    }

    private synchronized void stopAnimation() {
        if (mLoadingDrawable != null && mLoadingDrawable.isRunning()) {
            mLoadingDrawable.stop();
        }
    }

}
