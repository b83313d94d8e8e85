// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: supplies the danmaku a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

    private Danmakus danmakus;

    public Danmakus getDanmakus() {
        if (danmakus == null) danmakus = parse();
        return danmakus;
    }

    protected abstract Danmakus parse();
}
