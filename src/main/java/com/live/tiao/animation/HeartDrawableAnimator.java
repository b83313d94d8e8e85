/*
 * Draws floating heart bitmaps that rise from a button and drift away, as a Drawable tied to a
 * given animation view. addHeart builds a Config from the button's position and dimension
 * resources on first use, then starts one ValueAnimator per heart, whose start and end callbacks
 * add and remove that Heart in the shared hearts list. On each frame Value.onAnimationUpdate
 * moves, scales and fades its heart and calls invalidateSelf, and draw paints every listed heart.
 * Bounds must already have reached onBoundsChange before frames run, since each update flips y
 * against the bounds height.
 */
package com.live.tiao.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.live.tiao.R;

import java.util.ArrayList;
import java.util.Random;

public class HeartDrawableAnimator extends Drawable {
    private final View heartAnimView;
    private final View btn;

    /**
     * Hearts currently animating; draw walks this list, and each animator's start and end
     * callbacks fill and empty it.
     */
    private ArrayList<Heart> hearts = new ArrayList<>();
    private Paint paint;
    private Random random;
    private Config config;
    /**
     * Filled in init from the nine colorIds, index for index.
     */
    private int[] colors = new int[9];
    private DecelerateInterpolator interpolator;
    private Matrix matrix;
    /**
     * Set once by init; until then paint, random, config and matrix are unset, and addHeart is the
     * only caller of init.
     */
    private boolean inited = false;
    private Rect bounds;
    private RectF rectF;
    private int[] colorIds = new int[]{
            R.color.heart0,
            R.color.heart1,
            R.color.heart2,
            R.color.heart3,
            R.color.heart4,
            R.color.heart5,
            R.color.heart6,
            R.color.heart7,
            R.color.heart8,
    };
    private Bitmap bitmap;
    /**
     * Runnable wrapper that invalidates the held drawable when run, doing nothing if the drawable
     * is null.
     */
    private static class InvalidateSelf implements Runnable {

        private Drawable drawable;

        public InvalidateSelf(Drawable drawable) {
            this.drawable = drawable;
        }
        @Override
        public void run() {
            if (drawable != null)
                drawable.invalidateSelf();
        }
    }

    private InvalidateSelf invalidateSelf = new InvalidateSelf(this);

    public HeartDrawableAnimator(View heartAnimView,View btn) {
        this.heartAnimView = heartAnimView;
        this.btn = btn;

    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        Context context = heartAnimView.getContext();
        Resources res = context.getResources();
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context,colorIds[i]);
        }

        random = new Random();
        this.config = new Config();
        // The start x is the button's horizontal centre, shifted by the animation view's own X;
        // e.g. a button at X 600 with width 100 and the view at X 0 gives 650.
        this.config.init_x = (int) (btn.getX() + (int)(btn.getWidth()/2f)-heartAnimView.getX());
        this.config.init_y = res.getDimensionPixelSize(R.dimen.heart_anim_init_y);
        this.config.show_x = this.config.init_x;
        this.config.show_y = res.getDimensionPixelSize(R.dimen.heart_anim_show_y);
        // end is measured from show_y, so the drift phase covers exactly heart_anim_length pixels.
        this.config.end = this.config.show_y + res.getDimensionPixelSize(R.dimen.heart_anim_length);
        Log.i("config:", this.config.toString());

        interpolator = new DecelerateInterpolator(1.5f);
        matrix = new Matrix();
        rectF = new RectF();
        inited = true;
    }


    public void setImage(Bitmap bitmap) {

        this.bitmap = bitmap;
    }

    /**
     * Builds the config on first use, but only once the button is shown and has a visible rect;
     * otherwise this heart is dropped and init is tried again on the next call.
     */
    public synchronized void addHeart() {
        if (!inited) {
            if (!btn.isShown() || !btn.getGlobalVisibleRect(new Rect()))
                return;
            init();
        }

        createAnim().start();
    }

    private ValueAnimator createAnim() {
        final Heart heart = new Heart();
        heart.x = config.init_x;
        heart.y = config.init_y;
        heart.bitmap = randomBitmap();//加载图片 赞
        // Keyframes for the animated y: init_y, show_y, 50-pixel steps, then end; e.g. end -
        // show_y = 200 gives 7 values: init_y, show_y, show_y+50, +100, +150, +200, end.
        int[] xs = new int[(config.end - config.show_y) / 50 + 3];
        for (int i = 0; i < xs.length; i++) {
            if (i == 0) {
                xs[i] = config.init_y;
            } else if (i == 1) {
                xs[i] = config.show_y;
            } else if (i == xs.length - 1) {
                xs[i] = config.end;
            } else {
                xs[i] = config.show_y + (i - 1) * 50;
            }
        }
        // Each heart lasts between 3000 and 3999 ms, and the decelerate interpolator slows it
        // toward the end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(xs).setDuration(random.nextInt(1000) + 3000);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new Value(heart));
        // Adding on start and removing on end keeps only running hearts in the list that draw
        // paints.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hearts.add(heart);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hearts.remove(heart);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return valueAnimator;
    }
    @Override
    public void draw(Canvas canvas) {
        for (Heart heart : hearts) {
            paint.setColor(heart.color);
            // The paint alpha is what fades the bitmap as the heart drifts.
            paint.setAlpha(heart.a);
            // Translate so the scaled bitmap is centred on the heart's point; preScale then
            // applies the scale before that shift.
            matrix.setTranslate(heart.x - heart.bitmap.getWidth() * heart.s / 2, heart.y - heart.bitmap.getHeight() * heart.s / 2);
            matrix.preScale(heart.s, heart.s);
            canvas.drawBitmap(heart.bitmap, matrix, paint);
        }

    }
    private Path creatPath(Heart heart) {
        Path p = new Path();
        p.moveTo(heart.x, heart.y);
        p.cubicTo(heart.x - 20, heart.y - 30, heart.x - 50, heart.y + 20, heart.x, heart.y + 42);
        p.moveTo(heart.x, heart.y);
        p.cubicTo(heart.x + 20, heart.y - 30, heart.x + 50, heart.y + 20, heart.x, heart.y + 42);
        return p;
    }

    /**
     * Per-heart update listener; factor, fixed at 0 to 39 when the heart is created, picks its
     * drift angle.
     */
    class Value implements ValueAnimator.AnimatorUpdateListener {
        private Heart h;
        private int factor;

        public Value(Heart h) {
            this.h = h;
            this.factor = random.nextInt(40);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int y = (int) animation.getAnimatedValue();//获取当前位移  在不断更新
            int x;
            //按照轨迹移动
            if (y <= config.show_y) {
                int y_show = config.show_y - config.init_y;
                int s = y - config.init_y;
                // Animated values count upward from the bottom edge, so they are flipped against
                // the bounds height.
                h.y = bounds.height() - y;//图片位置
                h.s = s / (y_show * 1f);//图片缩放
            } else {
                float t = (y - config.show_y) / ((config.end - config.show_y) * 1f);//已移动的比率
                // Factor 30 rises straight up; above 30 the angle is 120 - factor degrees (81 to
                // 89) leaning right, below 30 it is 60 + factor degrees (60 to 89) leaning left;
                // e.g. factor 0 moves about 58 px left per 100 px of rise, since tan 60° is about
                // 1.73.
                if (factor == 30) {
                    x = config.show_x;
                } else if (factor > 30) {
                    x = (int) (config.show_x + (y - config.show_y) / Math.tan((90 - factor + 30) / 180f * Math.PI));
                } else {
                    x = (int) (config.show_x - (y - config.show_y) / Math.tan((60 + factor) / 180f * Math.PI));
                }
                h.s = 1;
                h.y = bounds.height() - y;//图片位置
                h.x = x;//图片位置
                // Fully opaque for the first half of the drift, then fades linearly to 0 at t = 1;
                // e.g. t = 0.75 gives 255 - 127 = 128.
                if (t > 0.5f) {
                    h.a = 255 - (int) (255 * 2 * (t - 0.5));
                } else {
                    h.a = 255;
                }
            }
            invalidateSelf();//动画
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Kept for Value, which reads bounds.height() on every frame.
        this.bounds = bounds;
        if (inited) {
            rectF.set(0, 0, bounds.width(), bounds.height());
            matrix.mapRect(rectF);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Only empties the drawn list; running animators keep updating their hearts, and the remove in
     * their end callback finds nothing.
     */
    public void clear() {
        hearts.clear();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
    }

    class Heart {
        public Bitmap bitmap;
        public float s = 1;
        public int x;
        public int y;
        public int r;
        public int a = 255;
        public int color;
        public Path p;

        @Override
        public String toString() {
            return "Heart{" +
                    "s=" + s +
                    ", x=" + x +
                    ", y=" + y +
                    ", r=" + r +
                    ", a=" + a +
                    ", color=" + color +
                    '}';
        }
    }
    class Config {
        public int init_x; //动画开始 x 坐标
        public int init_y; // 动画开始 Y 坐标
        public int show_x; // 动画最大时, X 坐标
        public int show_y; // 动画最大时, Y 坐标
        public int end; // 结束时 Y 坐标
        public int end_rand;

        @Override
        public String toString() {
            return "Config{" +
                    "init_x=" + init_x +
                    ", init_y=" + init_y +
                    ", show_x=" + show_x +
                    ", show_y=" + show_y +
                    ", end=" + end +
                    ", end_rand=" + end_rand +
                    '}';
        }
    }
    /**
     * Returns null for null input; otherwise halves the bitmap, then redraws it over itself with
     * an SRC_IN filter so every non-transparent pixel takes tintColor and keeps its alpha.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(.5f,.5f);
        inBitmap= Bitmap.createBitmap(inBitmap, 0, 0, inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);

        Canvas canvas = new Canvas(inBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return inBitmap;
    }
    /**
     * Cache of decoded heart bitmaps keyed by their random index, so each prise_ drawable is
     * decoded and scaled once per index.
     */
    SparseArray<Bitmap> bits=new SparseArray<>();
    //图片随机
    private Bitmap randomBitmap(){
        // Index 0 to 14 selects the drawable named prise_0 to prise_14 through getIdentifier,
        // which is then scaled to 60 percent before caching.
        int r=random.nextInt(15);
        Bitmap b=bits.get(r);
        if(b==null) {
            Resources res = heartAnimView.getContext().getResources();
            String packageName = heartAnimView.getContext().getPackageName();
            int id1 = res.getIdentifier("prise_" + r, "drawable", packageName);//根据随机数找到对应的prise_
            b = BitmapFactory.decodeResource(res, id1);
            b = scaleBitmap(b, 0.6f);
            bits.put(r, b);
        }
        return b;
    }
    //缩放
    private Bitmap scaleBitmap(Bitmap inBitmap,float scale) {
        // Scales the bitmap by the factor with filtering, then draws the result onto itself with a
        // default paint.
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        inBitmap= Bitmap.createBitmap(inBitmap, 0, 0, inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);
        Canvas canvas = new Canvas(inBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return inBitmap;
    }
}
