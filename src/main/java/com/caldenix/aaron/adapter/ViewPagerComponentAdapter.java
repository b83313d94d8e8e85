/*
 * Pages Component views in a ViewPager and loads each one lazily, only once it is the current
 * page. The page count comes from the title list set by setItems; subclasses supply the views by
 * overriding createItem, which returns null here. instantiateItem records each Component in a
 * SparseArray by position and loads it if it is the current page. The listener registered in the
 * constructor loads a Component when its page is selected and forwards onPageSelected to it.
 * destroyItem clears the loaded flag, so the page loads again the next time it is selected.
 */
package com.caldenix.aaron.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldenix.aaron.ui.base.Component;

import java.util.ArrayList;

/**
 * @功能: 基于Component 的 ViewPager adapter
 */
public class ViewPagerComponentAdapter extends PagerAdapter {
    private ArrayList<String> listTitle = new ArrayList<>();
    /**
     * Components are keyed by page position; instantiateItem overwrites an entry, and destroyItem
     * leaves the entry in place.
     */
    private SparseArray<Component> components = new SparseArray<>();

    /**
     * Index of the selected page, taken from the pager at construction and updated by the listener
     * on each selection.
     */
    private int curentPosition = 0;

    public ViewPagerComponentAdapter(ViewPager viewPager) {
        curentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curentPosition = position;
                Component c = components.get(position);
                // load runs only if the Component is not yet loaded, while onPageSelected is
                // forwarded on every selection.
                if (c != null && !c.isLoaded()) {
                    c.load();
                }
                // Null when the selected position has not been instantiated yet.
                if (c != null) {
                    c.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public Component getItemComponent(int position) {
        return components.get(position);
    }

    public Component getCurrentComponent() {
        // Returns null if the current page has not been instantiated.
        return components.get(curentPosition);
    }


    /**
     * 填充数据
     */
    public void setItems(ArrayList<String> titles) {
        listTitle.clear();
        if (titles != null) {
            listTitle.addAll(titles);
        }
        notifyDataSetChanged();
    }

    /**
     * 填充数据
     */
    public void setItems(String[] titles) {
        listTitle.clear();
        if (titles != null) {
            for (String s : titles
                    ) {
                listTitle.add(s);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Forces the pager container to match its parent in both dimensions, creating layout
        // params if it has none.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (layoutParams == null) {
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            container.requestLayout();
        }
        Component item = createItem(container, position);
        // With the default createItem, this returns null and adds no view for the page.
        if (item == null) {
            return null;
        }
        components.put(position, item);
        // The Component is added only when it has no parent, because addView throws
        // IllegalStateException for a child that already has one.
        if (item.getParent() == null) {
            container.addView(item);
        }
        // Only the current page loads here; neighbours that the pager builds ahead of time wait
        // until they are selected.
        if (curentPosition == position) {
            item.load();
        }
        return item;
    }

    /**
     * 创建 Component
     *
     * @param container ViewPager 容器
     * @param position  参数
     * @return Component
     */
    public Component createItem(@NonNull ViewGroup container, int position) {
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Component c = (Component) object;
        // Resetting the flag lets the selection listener load this Component again when its page
        // comes back.
        c.setLoaded(false);
        container.removeView(c);
    }

    @Override
    public int getCount() {
        return listTitle.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the Component view itself.
        return object == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (listTitle == null || listTitle.size() == 0) {
            return "";
        }
        return listTitle.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, notifyDataSetChanged destroys and re-instantiates every page, which
        // resets their loaded flags.
        return POSITION_NONE;
    }
}
