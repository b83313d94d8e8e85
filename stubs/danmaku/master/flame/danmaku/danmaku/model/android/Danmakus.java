// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: an ordered collection of danmaku.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.List;

public class Danmakus {

    private final List<BaseDanmaku> items = new ArrayList<BaseDanmaku>();

    public List<BaseDanmaku> getItems() {
        return items;
    }
}
