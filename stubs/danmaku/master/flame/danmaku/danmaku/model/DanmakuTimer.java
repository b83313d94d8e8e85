// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: the playback clock of a danmaku view, in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    private long currMillisecond;

    public void update(long curr) {
        currMillisecond = curr;
    }
}
