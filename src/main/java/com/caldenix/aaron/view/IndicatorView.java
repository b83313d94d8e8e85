/*
 * Draws a row of page-indicator dots and keeps the highlighted dot in step with a ViewPager or
 * BannerView. The attach methods set the dot count and register page callbacks, and every
 * selection goes through setCurrentPosition, which redraws only on a change. onMeasure sizes the
 * width from the count, dot size and spacing, and onDraw places the circles with the same spacing.
 * Nothing is drawn for one dot or fewer.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldenix.base.AppConfigBase;
import com.caldenix.utils.R;
import com.caldenix.utils.ui.BannerView;

public class IndicatorView extends View implements  ViewPager.OnPageChangeListener{


    private int selectColor;
    private int defultColor;
    private float shapeSize;  //图标的大小
    private Paint paint = new  Paint(Paint.ANTI_ALIAS_FLAG);
    private int count; // 个数
    private float hSpace = 20.0f;  //图标间隔
    private boolean  isBig = false;
    private int currentPosition = 0;


    public  IndicatorView(Context context){
        this(context, null);
    }
    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrInit(context, attrs);
    }
    public  IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        attrInit(context, attrs);
    }
    
    public void  attrInit(Context context,AttributeSet attrs){
        // Defaults come from resources first, and XML attributes then override them. When h_space
        // is absent, the gap is a raw 20 pixels, not a resource value.
        selectColor = getResources().getColor(R.color.white);
        defultColor = getResources().getColor(R.color.translucentWhite30);
        shapeSize = getResources().getDimensionPixelSize(R.dimen.indecator_size);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            if (array != null){
                defultColor = array.getColor(R.styleable.IndicatorView_def_color,defultColor);
                selectColor = array.getColor(R.styleable.IndicatorView_sel_color,selectColor);
                shapeSize = array.getDimension(R.styleable.IndicatorView_shape_size,shapeSize);
                isBig = array.getBoolean(R.styleable.IndicatorView_is_big,false);
                hSpace = array.getDimension(R.styleable.IndicatorView_h_space,20.0f);
                array.recycle();
            }
        }
        paint.setAntiAlias(true);
        // In the layout preview with debug on, three dots are shown so the view is visible.
        if (isInEditMode() && AppConfigBase.debug) count = 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // This is the total width of the dots plus a gap before each dot and one after the last.
        // For example, 3 dots of 10px with 20px gaps give 30 + 80 = 110.
        int contentWidth = (int) (count * shapeSize + (count + 1) * hSpace);
        // Left padding is added twice, so the right side gets the same padding as the left. Height
        // is taken straight from the spec.
        int width = contentWidth + getPaddingLeft() * 2;
        setMeasuredDimension(width, height);
    }

    /**
     * 绘制指示点
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) return;
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            float opt = isBig ? 1.02f : 0.7f;
            paint.setColor(currentPosition == i ? selectColor : defultColor);
            // Dot i is centred at (i + 0.5) * size + gap * (i + 1) + left padding. With 10px dots
            // and 20px gaps, dot 0 sits at 25 and dot 1 at 55. An unselected dot has radius size *
            // 0.5, so its diameter equals size. The selected dot grows to 0.7 or 1.02 times size.
            canvas.drawCircle((i + 0.5f) * shapeSize + hSpace * (i + 1) + getPaddingLeft(), getHeight() / 2f, (currentPosition == i ? shapeSize * opt :shapeSize * 0.5f ) , paint);
        }
    }

    /**
     * 设置当前选中位置
     * @param position
     */
    public void setCurrentPosition(int position) {
        // Skipping an unchanged position avoids a needless redraw.
        if ( currentPosition == position ) return;
        this.currentPosition = position;
        invalidate();
    }

    /**
     * 设置关联 BannerView
     * @param viewPager
     */
 public void  attachBannerView(BannerView viewPager, int count){
        this.count = count;
        if ( count > 1 ) setVisibility(VISIBLE);
         viewPager.setOnPageSelectCallBack(position -> {
             // The modulo maps looping banner positions onto the dot range. For example, position
             // 7 with 3 dots selects dot 1.
             setCurrentPosition(position % this.count);
             return null;
         });
 }

    public void  attachViewPager(ViewPager viewPager, int count) {
        this.count = count;
        // Removing first ensures that attaching again does not register this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }
    public void  attachViewPager(ViewPager viewPager) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        // Without an adapter, nothing changes and no listener is added.
        if ( pagerAdapter != null ) {
            count = pagerAdapter.getCount();
            if ( count > 1 )  setVisibility(VISIBLE);
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is used as is, so it should fall within the dot count.
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
