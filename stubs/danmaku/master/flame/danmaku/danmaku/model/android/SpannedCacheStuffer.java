// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: measures and draws a danmaku whose text may be Spanned (e.g.
// with image spans), through a StaticLayout.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {

    private static StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text;
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(true)
                .build();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.text instanceof Spanned) {
            StaticLayout staticLayout = layout(danmaku, paint);
            danmaku.paintWidth = staticLayout.getWidth() + 2 * danmaku.padding;
            danmaku.paintHeight = staticLayout.getHeight() + 2 * danmaku.padding;
        } else {
            super.measure(danmaku, paint, fromWorkerThread);
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint, Paint strokePaint) {
        if (!(danmaku.text instanceof Spanned)) {
            super.drawDanmaku(danmaku, canvas, left, top, paint, strokePaint);
            return;
        }
        drawBackground(danmaku, canvas, left, top);
        // The layout is built again on every draw here, whereas DanmakuFlameMaster keeps the one
        // made in measure on the danmaku and reuses it.
        StaticLayout staticLayout = layout(danmaku, paint);
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
