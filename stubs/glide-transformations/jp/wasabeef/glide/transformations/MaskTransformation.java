// Stand-in for MaskTransformation of glide-transformations (jp.wasabeef.glide.transformations),
// missing from the served 1.0.6 (Glide 3): keeps the image's pixels only where the mask drawable
// (e.g. a rounded shape or nine-patch) is opaque.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * When the mask drawable resolves to null, this stub skips drawing it, so the SRC_IN pass over the
 * empty bitmap leaves every pixel transparent; the library throws IllegalArgumentException
 * instead. The constructor that takes a BitmapPool is also private here but public in the library.
 */
public class MaskTransformation implements Transformation<Bitmap> {

    private static final Paint PAINT = new Paint();

    static {
        PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private final Context context;
    private final BitmapPool bitmapPool;
    private final int maskId;

    public MaskTransformation(Context context, int maskId) {
        this(context, Glide.get(context).getBitmapPool(), maskId);
    }

    private MaskTransformation(Context context, BitmapPool pool, int maskId) {
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        this.maskId = maskId;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Drawable mask = ContextCompat.getDrawable(context, maskId);
        Canvas canvas = new Canvas(result);
        if (mask != null) {
            mask.setBounds(0, 0, width, height);
            mask.draw(canvas);
        }
        canvas.drawBitmap(source, 0, 0, PAINT);
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        return "MaskTransformation(maskId=" + context.getResources().getResourceEntryName(maskId) + ")";
    }
}
