// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: a View that runs a
// clock once prepared and started, and draws its danmaku scrolling right to left on lines below
// each other, within the context's line limit and margin.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {

    private final List<BaseDanmaku> danmakus = new ArrayList<BaseDanmaku>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<BaseDanmaku, Integer>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    private boolean showFps;
    private long clockBase;
    private long clockStartedAt;
    private long lastFrameAt;
    private float fps;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmaku and the settings; prepared() follows on the UI thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        synchronized (danmakus) {
            danmakus.clear();
            lines.clear();
            if (parser != null) danmakus.addAll(parser.getDanmakus().getItems());
        }
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void showFPS(boolean show) {
        showFps = show;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // text is drawn directly each frame; there is no bitmap cache to turn on
    }

    public void start() {
        clockBase = 0;
        clockStartedAt = SystemClock.elapsedRealtime();
        started = true;
        paused = false;
        postInvalidateOnAnimation();
    }

    public void pause() {
        if (!started || paused) return;
        clockBase = getCurrentTime();
        paused = true;
    }

    public void resume() {
        if (!started || !paused) return;
        clockStartedAt = SystemClock.elapsedRealtime();
        paused = false;
        postInvalidateOnAnimation();
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
        postInvalidateOnAnimation();
    }

    public void hide() {
        shown = false;
        setVisibility(INVISIBLE);
    }

    public void release() {
        started = false;
        prepared = false;
        synchronized (danmakus) {
            for (BaseDanmaku d : danmakus) releaseDanmaku(d);
            danmakus.clear();
            lines.clear();
        }
        invalidate();
    }

    public long getCurrentTime() {
        if (!started) return clockBase;
        if (paused) return clockBase;
        return clockBase + SystemClock.elapsedRealtime() - clockStartedAt;
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null) return;
        synchronized (danmakus) {
            if (config != null && config.duplicateMergingEnabled && item.text != null) {
                for (BaseDanmaku d : danmakus) {
                    if (d.text != null && d.text.toString().equals(item.text.toString())) return;
                }
            }
            danmakus.add(item);
        }
        postInvalidateOnAnimation();
    }

    private void releaseDanmaku(BaseDanmaku d) {
        if (config != null && config.cacheStuffer.getProxy() != null) {
            config.cacheStuffer.getProxy().releaseResource(d);
        }
    }

    private int maxLines(int type) {
        Integer max = config == null ? null : config.maxLines.get(type);
        return max == null || max <= 0 ? Integer.MAX_VALUE : max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null || !shown) return;
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);
        int width = getWidth();
        int margin = config.margin;
        int visible = 0;
        boolean pending = false;
        synchronized (danmakus) {
            Map<Integer, Float> lineRightEdge = new HashMap<Integer, Float>();
            Iterator<BaseDanmaku> it = danmakus.iterator();
            while (it.hasNext()) {
                BaseDanmaku d = it.next();
                long start = d.getTime();
                long duration = d.getDurationValue();
                if (now < start) {
                    pending = true;
                    continue;
                }
                if (now > start + duration) {
                    releaseDanmaku(d);
                    lines.remove(d);
                    it.remove();
                    continue;
                }
                // A limit of 0 or below means no limit in this stub, whereas the library reads -1
                // as a limit it chooses itself.
                if (config.maximumVisibleSizeInScreen > 0 && visible >= config.maximumVisibleSizeInScreen) {
                    pending = true;
                    continue;
                }
                prepareDanmaku(d);
                float progress = duration <= 0 ? 1f : (now - start) / (float) duration;
                // Every type moves right to left in this stub, even the fixed top and bottom types
                // that the library keeps still.
                float left = width - progress * (width + d.paintWidth);
                Integer line = lines.get(d);
                if (line == null) {
                    line = pickLine(d, lineRightEdge, width);
                    if (line < 0) {
                        pending = true;
                        continue;
                    }
                    lines.put(d, line);
                    if (callback != null) callback.danmakuShown(d);
                }
                Float edge = lineRightEdge.get(line);
                lineRightEdge.put(line, Math.max(edge == null ? 0 : edge, left + d.paintWidth));
                float top = margin + line * (d.paintHeight + margin);
                paint.setTextSize(d.textSize > 0 ? d.textSize * config.scaleTextSize : paint.getTextSize());
                paint.setColor(d.textColor);
                strokePaint.setTextSize(paint.getTextSize());
                strokePaint.setColor(d.textShadowColor);
                config.cacheStuffer.drawDanmaku(d, canvas, left, top, paint, strokePaint);
                visible++;
            }
            pending |= !danmakus.isEmpty();
        }
        if (showFps) {
            long frameAt = SystemClock.elapsedRealtime();
            if (lastFrameAt > 0 && frameAt > lastFrameAt) fps = 1000f / (frameAt - lastFrameAt);
            lastFrameAt = frameAt;
            paint.setColor(Color.RED);
            canvas.drawText(String.format(java.util.Locale.US, "fps %.1f", fps), 10, getHeight() - 10, paint);
        }
        if (callback != null && !pending) callback.drawingFinished();
        if (!paused && pending) postInvalidateOnAnimation();
    }

    private void prepareDanmaku(BaseDanmaku d) {
        if (d.isMeasured()) return;
        if (config.cacheStuffer.getProxy() != null) config.cacheStuffer.getProxy().prepareDrawing(d, false);
        if (d.textSize > 0) paint.setTextSize(d.textSize * config.scaleTextSize);
        config.cacheStuffer.measure(d, paint, false);
    }

    /** The first line where the danmaku does not run into the previous one, or -1 if all are busy. */
    private int pickLine(BaseDanmaku d, Map<Integer, Float> lineRightEdge, int width) {
        int max = maxLines(d.getType());
        float lineHeight = d.paintHeight + config.margin;
        Boolean noOverlap = config.preventOverlapping.get(d.getType());
        for (int line = 0; line < max; line++) {
            if (config.margin + (line + 1) * lineHeight > getHeight() && line > 0) break;
            Float edge = lineRightEdge.get(line);
            boolean taken = lines.containsValue(line) && edge != null && edge > width - 1;
            if (!taken || (noOverlap != null && !noOverlap)) return line;
        }
        return -1;
    }
}
