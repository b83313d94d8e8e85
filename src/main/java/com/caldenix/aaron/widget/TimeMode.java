/*
 * Holds the countdown as public strings that update() rewrites from the clock; callers read d, h,
 * m, s and isEnd after each call. The constructor runs update once, so the fields are correct from
 * the start.
 */
package com.caldenix.aaron.widget;

/**
 * A countdown to a point in time: the days, hours, minutes and seconds left, as texts.
 */
public class TimeMode {
    /**
     * The end of the countdown, in milliseconds.
     */
    public long time;
    public String d = "0";
    public String h = "00";
    public String m = "00";
    public String s = "00";
    public boolean isEnd = false;

    public TimeMode(long time) {
        this.time = time;
        update();
    }

    /**
     * Recomputes what is left from now; at or past the end every part is zero and isEnd is set.
     */
    public void update() {
        // Integer division drops the partial second: 90,500 ms left gives 90 s, so d "0", h "00",
        // m "01", s "30".
        long left = (time - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            left = 0;
            isEnd = true;
        } else {
            isEnd = false;
        }
        // Days are not padded: 100,000 s gives d "1", h "03", m "46", s "40".
        d = String.valueOf(left / (24 * 3600));
        h = twoDigits(left % (24 * 3600) / 3600);
        m = twoDigits(left % 3600 / 60);
        s = twoDigits(left % 60);
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
