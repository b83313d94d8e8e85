// Stand-in for XPopup (com.lxj.xpopup), which is not served: a full-window black viewer that pages through images, each
// loaded by the XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    private final FrameLayout container;
    private final ViewPager pager;
    private final List<Object> urls = new ArrayList<Object>();
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private ImageView srcView;
    private int position;
    private boolean isInfinite;

    public ImageViewerPopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    @Override
    protected ViewGroup getPopupContentView() {
        return container;
    }

    /**
     * This viewer only pages and closes on a tap: unlike XPopup it has no save button, so the
     * loader's getImageFile is never called, and the stored srcView gives no opening or closing
     * transition from that view.
     */
    @Override
    protected void initPopupContent() {
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite && urls.size() > 1 ? urls.size() * 1000 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int index) {
                int real = index % urls.size();
                ImageView image = new ImageView(getContext());
                image.setOnClickListener(v -> dismiss());
                parent.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) imageLoader.loadImage(real, urls.get(real), image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int index, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        int start = isInfinite && urls.size() > 1 ? urls.size() * 500 + position : position;
        pager.setCurrentItem(start, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = urls.isEmpty() ? 0 : index % urls.size();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
    }
}
