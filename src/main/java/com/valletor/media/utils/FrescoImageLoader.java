/*
 * Loads an image from a URI into a SimpleDraweeView through a Fresco pipeline controller, resizing
 * it while decoding. The two-argument form uses a fixed 240 by 240 target. The three-argument form
 * does the work and replaces the view's controller.
 */
package com.valletor.media.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoImageLoader {

    public static void setImage(Uri uri,SimpleDraweeView view){
        // With no size given, the target is 240 by 240. Callers that need a different decode size
        // must use the overload.
        setImage(uri,view,240,240);
    }

    public static void setImage(Uri uri, SimpleDraweeView view, int width, int height) {
        // FULL_FETCH as the lowest permitted level lets the request go past the memory and disk
        // caches to the source. The resize options shrink the decoded bitmap toward width by
        // height.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setResizeOptions(new ResizeOptions(width, height, 1024f, 0))
                .build();

        // The cast assumes the Fresco builder returns a PipelineDraweeController. Animated images
        // start playing by themselves once they are loaded.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                //复用原来的controller
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .build();

        view.setController(controller);
    }
}
