/*
 * A TextureView that owns a HeartDrawableAnimator anchored to a given button and forwards heart
 * requests to it. init(btn) must run before addHeart, since anim is only created there. The
 * surface callbacks registered in init do nothing; returning false from onSurfaceTextureDestroyed
 * leaves releasing the SurfaceTexture to this listener under the TextureView contract.
 */
package com.live.tiao.animation;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class HeartTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private HeartDrawableAnimator anim;

    public HeartTextureView(Context context) {
        super(context);
    }

    public HeartTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeartTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void init(View btn){
        // Passes this view as the animation view, so the heart's start x is measured against this
        // view's X.
        anim=new HeartDrawableAnimator(this,btn);
        setSurfaceTextureListener(this);
    }


    public void addHeart() {
        anim.addHeart();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
