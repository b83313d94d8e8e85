package com.caldenix.aaron.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class RSUtils {
    /**
     * Blurs the bitmap in place: its pixels are overwritten and the same instance is returned, so
     * callers that need the original must pass a copy.
     */
    public static Bitmap blur(Context context, Bitmap image, int radius) {
        // Declared outside the try so the finally block can release it even when a later step
        // throws.
        RenderScript rs = null;
        try {
            //Create renderscript
            rs = RenderScript.create(context);

            //Create allocation from Bitmap
            Allocation allocation = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

            //Create allocation with the same type
            Allocation blurredAllocation = Allocation.createTyped(rs, allocation.getType());

            //Create script
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //Set input for script
            blurScript.setInput(allocation);
            //Set blur radius
            blurScript.setRadius(radius);
            //Call script for output allocation
            blurScript.forEach(blurredAllocation);

            //Copy script result into bitmap
            blurredAllocation.copyTo(image);
        } finally {
            //Destroy the renderscript to free memory
            if (rs != null) {
                // Releases the native RenderScript context on both the success and the exception
                // paths.
                rs.destroy();
            }
        }
        return image;
    }
}
