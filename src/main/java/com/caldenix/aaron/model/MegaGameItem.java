/*
 * Serializable bean for an event entry: title, thumbnail, prize and its claim text, summary, start
 * and stop times, and two pin values. Every field has a getter and a setter that store values
 * unchecked, so nothing enforces that starttime precedes stoptime or that ispin is 0 or 1.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

public class MegaGameItem implements Serializable {

    private String id;
    private String title;
    /**
     * pin and ispin are separate fields; setting one leaves the other untouched.
     */
    private int pin;
    private String thumb;
    private String prize_text;//领取地址
    private long stoptime;
    private long starttime;
    private String prize;//奖品
    private String summary;//活动介绍
    /**
     * Any int is accepted; only 1 and 0 carry the noted meanings, and other values pass through
     * getIspin unchanged.
     */
    private int ispin;//  是否领取   1  是 0  否

    public int getIspin() {
        return ispin;
    }

    public void setIspin(int ispin) {
        this.ispin = ispin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPrize_text(String prize_text) {
        this.prize_text = prize_text;
    }

    public void setStoptime(long stoptime) {
        this.stoptime = stoptime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPin() {
        return pin;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrize_text() {
        return prize_text;
    }

    public long getStoptime() {
        return stoptime;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getPrize() {
        return prize;
    }

    public String getSummary() {
        return summary;
    }
}
