// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the playback clock of a danmaku view, in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
