/*
 * Supplies the count, titles and weights that BubbleScroller uses to draw sections and to map
 * touches to them.
 */
package com.caldenix.utils.slidebar;

/**
 * BubbleScroller 的分组数据
 */
public interface SectionScrollAdapter {

    int getSectionCount();

    String getSectionTitle(int section);

    /**
     * 分组在滑条上所占的比重
     */
    int getSectionWeight(int section);
}
