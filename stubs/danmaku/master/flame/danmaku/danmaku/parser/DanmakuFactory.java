// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: makes danmaku of a type, with a duration scaled to the
// view's width and the scroll speed factor.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

public class DanmakuFactory {

    private static final long COMMON_DANMAKU_DURATION = 3800;
    private static final int BILI_PLAYER_WIDTH = 682;

    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    public BaseDanmaku createDanmaku(int type, int viewportWidth, int viewportHeight, float viewportScale,
                                     float scrollSpeedFactor) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        // viewportHeight and viewportScale are ignored in this stub, while the library's factory
        // also uses them to work out the danmaku duration.
        float widthFactor = viewportWidth > 0 ? Math.max(1f, viewportWidth / (float) BILI_PLAYER_WIDTH) : 1f;
        long value = (long) (COMMON_DANMAKU_DURATION * widthFactor / (scrollSpeedFactor > 0 ? scrollSpeedFactor : 1f));
        danmaku.setDuration(new Duration(value));
        return danmaku;
    }
}
