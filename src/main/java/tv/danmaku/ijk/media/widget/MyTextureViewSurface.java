/*
 * Adapts TextureView surface events to a VideoPlayBase by forwarding each of the four
 * SurfaceTextureListener callbacks, arguments unchanged, to its same-named method.
 */
package tv.danmaku.ijk.media.widget;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * TextureView方法
 */
public class MyTextureViewSurface implements TextureView.SurfaceTextureListener{
    /**
     * Receiver of all forwarded callbacks, set once in the constructor.
     */
    VideoPlayBase videoPlayBase;
    public MyTextureViewSurface(VideoPlayBase videoPlayBase){
        this.videoPlayBase = videoPlayBase;
    }
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoPlayBase.onSurfaceTextureAvailable(surface, width, height);
    }
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        videoPlayBase.onSurfaceTextureSizeChanged(surface, width, height);
    }
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // TextureView uses this boolean to decide whether it releases the SurfaceTexture itself,
        // so the player's answer is returned as is.
        return videoPlayBase.onSurfaceTextureDestroyed(surface);
    }
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        videoPlayBase.onSurfaceTextureUpdated(surface);
    }
}
