/*
 * Event carrying an integer buffering value and a flag for whether the hint is shown. Setters keep
 * both fields mutable after construction.
 */
package com.caldenix.aaron.event;

/**
 * 视频缓冲提示消息
 */
public class MediaEventBuffing {
    private int buffing;
    private boolean show;

    public MediaEventBuffing(int buffing, boolean show) {
        super();
        this.buffing = buffing;
        this.show = show;
    }

    public int getBuffing() {
        return buffing;
    }

    public void setBuffing(int buffing) {
        this.buffing = buffing;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
