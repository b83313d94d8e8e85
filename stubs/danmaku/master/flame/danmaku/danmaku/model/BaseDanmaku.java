// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: one comment that crosses (or sits on) the danmaku view, with
// its text, style, start time and duration.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;
    private Duration duration;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding = 0;
    public byte priority = 0;
    public boolean isLive;
    public int userId = 0;
    public boolean isGuest;

    /** Measured size of the drawn text, set by the cache stuffer. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public long getDurationValue() {
        return duration == null ? 0 : duration.value;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }
}
