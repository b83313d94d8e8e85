// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the settings of a danmaku view (style, speed, text scale,
// maximum lines, overlap, margins, the cache stuffer) and its factory.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public static final int DANMAKU_STYLE_NONE = 0;
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;
    public static final int DANMAKU_STYLE_PROJECTION = 3;

    public final DanmakuFactory mDanmakuFactory = DanmakuFactory.create();

    public int shadowStyle = DANMAKU_STYLE_SHADOW;
    public float[] shadowValues = new float[0];
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int maximumVisibleSizeInScreen;
    public int margin;
    public BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();
    public final Map<Integer, Integer> maxLines = new HashMap<Integer, Integer>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<Integer, Boolean>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        shadowStyle = style;
        shadowValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        stuffer.setProxy(proxy);
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maxLines.clear();
        if (pairs != null) maxLines.putAll(pairs);
        return this;
    }

    public DanmakuContext setMaximumVisibleSizeInScreen(int maxSize) {
        maximumVisibleSizeInScreen = maxSize;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        preventOverlapping.clear();
        if (pairs != null) preventOverlapping.putAll(pairs);
        return this;
    }

    public DanmakuContext setDanmakuMargin(int m) {
        margin = m;
        return this;
    }
}
