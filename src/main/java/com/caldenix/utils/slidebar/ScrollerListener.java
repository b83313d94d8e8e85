package com.caldenix.utils.slidebar;

/**
 * BubbleScroller 的回调
 */
public interface ScrollerListener {

    /**
     * 点击了一个分组
     */
    void onSectionClicked(int sectionIndex);

    /**
     * 手指在滑条上移动, positionOffset 为手指在滑条上的位置 (0..1)
     */
    void onScrollPositionChanged(float positionOffset, int sectionIndex);
}
