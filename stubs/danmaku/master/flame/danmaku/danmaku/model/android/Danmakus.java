// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: an ordered collection of danmaku.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.List;

public class Danmakus {

    private final List<BaseDanmaku> items = new ArrayList<BaseDanmaku>();

    public void addItem(BaseDanmaku item) {
        items.add(item);
    }

    public List<BaseDanmaku> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }
}
