/*
 * Computes a rounded-rect or circular outline for a host view and uses it to stroke, mask and
 * shade that view's drawing. initAttrs must run first because it creates the paint, path and
 * region. onSizeChanged then rebuilds the outline inside the padding, along with the shadow
 * bitmap, and onClipDraw and onDraw draw with that shared path and paint. The draw methods leave
 * the shared paint's xfermode, color and style changed for whichever method uses it next.
 */
package com.caldenix.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.caldenix.utils.R;

/**
 * 帮助绘制圆角
 *
 */
public class RCHelper {
    /**
     * Corner radii as x,y pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] radii = new float[8];
    public boolean mRoundAsCircle = false;
    public Paint mPaint;
    public Path mClipPath;

    public int mEdgeFix = 10;
    public RectF mLayer;
    public Region mAreaRegion;

    public int mCorner;
    public int mStrokeWidth;
    public int mStrokeColor;
    public boolean mClipBackground;

    //阴影
    public int mShadowSize;
    public int mShadowColor;
    private int mWidth, mHeight;
    private Bitmap mShadowBitmap; //用来创建阴影

    /**
     * 初始化属性
     */
    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RCAttrs);
        mRoundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        mStrokeColor = a.getColor(R.styleable.RCAttrs_stroke_color, Color.WHITE);
        mShadowColor = a.getColor(R.styleable.RCAttrs_rc_shadow_color, Color.GRAY);

        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        mShadowSize = a.getDimensionPixelSize(R.styleable.RCAttrs_rc_shadow_size, 0);
        mClipBackground = a.getBoolean(R.styleable.RCAttrs_clip_background, false);
        // Each corner falls back to this single radius when its own attribute is absent; for
        // example round_corner 8px with only top_left set to 0 gives radii 0,0,8,8,8,8,8,8.
        mCorner = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner,
                0);

        // each corner
        int leftTop = a.getDimensionPixelSize(
                R.styleable.RCAttrs_round_corner_top_left, mCorner);
        int rightTop = a.getDimensionPixelSize(
                R.styleable.RCAttrs_round_corner_top_right, mCorner);
        int rightBottom = a.getDimensionPixelSize(
                R.styleable.RCAttrs_round_corner_bottom_right, mCorner);
        int leftBottom = a.getDimensionPixelSize(
                R.styleable.RCAttrs_round_corner_bottom_left, mCorner);

        a.recycle();

        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        mClipPath = new Path();
        mAreaRegion = new Region();

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
    }

    public void onSizeChanged(View view, int w, int h) {
        mWidth = w;
        mHeight = h;
        mLayer = new RectF(0, 0, w, h);

        final RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = w - view.getPaddingRight();
        rect.bottom = h - view.getPaddingBottom();

        mClipPath.reset();
        if (mRoundAsCircle) {
            // The circle radius is half the smaller padded side, so a 100x60 rect with no padding
            // gives 30. The center uses the full view size with integer division, so uneven
            // padding moves the circle off the padded rect's center.
            float r2 = rect.width() >= rect.height() ? rect.height() : rect.width();
            r2 = r2 / 2f;
            PointF mCircleCenter = new PointF(w / 2, h / 2);
            mClipPath.addCircle(mCircleCenter.x, mCircleCenter.y, r2,
                    Path.Direction.CW);

        } else {
            mClipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        mClipPath.moveTo(-mEdgeFix, -mEdgeFix);
        mClipPath.moveTo(w + mEdgeFix, h + mEdgeFix);
        // The region is the outline clipped to the padded rectangle, so it holds only the shape's
        // filled area.
        Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        mAreaRegion.setPath(mClipPath, clip);

        createShader();
    }

    public void onClipDraw(View view, Canvas canvas) {
        // The double-width DST_OUT stroke erases a band centered on the outline, and the colored
        // stroke refills it. The final DST_IN fill then cuts away the outer half, leaving a border
        // mStrokeWidth wide inside the shape: width 4 paints 8 and keeps 4.
        if (this.mStrokeWidth > 0) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(this.mStrokeWidth * 2);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mClipPath, mPaint);

            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            mPaint.setColor(this.mStrokeColor);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mClipPath, mPaint);
        }
        // DST_IN with an opaque fill keeps existing pixels only where the path covers them,
        // masking everything outside the shape.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setColor(Color.WHITE);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mClipPath, mPaint);
    }

    //建立缓存bitmap
    private void createShader() {
        // No bitmap is made without a shadow size or a measured size, so onDraw skips the shadow
        // until onSizeChanged runs with positive dimensions.
        if (mShadowSize <= 0 || mWidth <= 0 || mHeight <= 0)
            return;
        Canvas c = new Canvas();
        mShadowBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        c.setBitmap(mShadowBitmap);
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The shadow blurs by mShadowSize and sits 1px below the white-filled shape.
        shadowPaint.setShadowLayer(mShadowSize, 0, 1, mShadowColor);
        c.drawPath(mClipPath, shadowPaint);
    }


    public void onDraw(View view, Canvas canvas) {
        if (mShadowSize > 0 && mShadowBitmap != null) {
            canvas.save();
            mPaint.setXfermode(null);
            mPaint.setStyle(Paint.Style.FILL);
            // Clipping to the outline limits the cached shape and its shadow to the area inside
            // the path.
            canvas.clipPath(mClipPath);
            canvas.drawBitmap(mShadowBitmap, 0, 0, mPaint);
            canvas.restore();
        }
    }
}
