/*
 * Adds a draggable button to the screen as a separate window through WindowManager, and opens
 * PlayMusicActivity when the button is tapped rather than dragged. The constructor reads the
 * status bar height and then builds and shows the window at once, so creating an instance displays
 * it. The touch listener moves the window by changing wmParams.x and y and pushing them with
 * updateViewLayout. The same params object is shared by createFloatView and the listener.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.PlayMusicActivity;
import com.caldenix.aaron.utils.LogUtils;

import java.lang.reflect.Field;

public class MusicFloatView {
    String tag = "MusicFloatView";

    // 定义浮动窗口布局
    LinearLayout mFloatLayout;
    //浮动窗口按钮
    Button mFloatView;
    WindowManager.LayoutParams wmParams;
    //创建浮动窗口设置布局参数的对象
    WindowManager mWindowManager;

    Context context;

    private static final String TAG = "MusicFloatView";


    private static int statusBarHeight = 0;

    public MusicFloatView(Context context) {
        this.context = context;
        // The returned height is not kept here; the call only fills the static cache.
        getStatusBarHeight(context);
        createFloatView();
    }


    public void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Log.i(TAG, "mWindowManager--->" + mWindowManager);


        //设置窗口类型
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.format = PixelFormat.RGBA_8888;   //设置图片格式，效果为背景透明
        // Not focusable, so key input keeps going to the windows behind while the button still
        // receives touches.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;    //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）

        // With this gravity, x is an offset from the left edge and y an offset from the vertical
        // center, so (0, 0) puts the button at the left middle of the screen.
        wmParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        // 设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;

        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mFloatLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.view_float_layout, null);
        // The window is shown as soon as it is added; later moves only update its params.
        mWindowManager.addView(mFloatLayout, wmParams);
        mFloatView = (Button) mFloatLayout.findViewById(R.id.float_music);

        // UNSPECIFIED specs measure the layout at its own wanted size, which is used only for the
        // logs below.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Log.i(TAG, "Width/2--->" + mFloatView.getMeasuredWidth() / 2);
        Log.i(TAG, "Height/2--->" + mFloatView.getMeasuredHeight() / 2);

        //绑定触摸移动监听
        mFloatView.setOnTouchListener(onTouchListener);

    }

    //浮动窗口按钮的触摸移动监听器
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // Raw screen position and window offset captured at touch down; each move is applied
        // relative to these, not to the previous move.
        int lastX, lastY;
        int paramX, paramY;
        boolean isOnclick=true;

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    paramX = wmParams.x;
                    paramY = wmParams.y;
                    isOnclick = true;
                    break;

                case MotionEvent.ACTION_UP:
                    LogUtils.i(tag, "start  ACTION_UP");
                    // A touch that never moved more than 5 px on either axis counts as a tap.
                    if (isOnclick) {//判断是手指滑动还是点击
                        PlayMusicActivity.start(context);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // For example, a down at raw (100, 200) with the window at (0, 0), then a move
                    // to (108, 203), gives dx 8 and dy 3. That places the window at (8, 3), and
                    // since 8 > 5 it turns the touch into a drag, so the release opens nothing.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    wmParams.x = paramX + dx;
                    wmParams.y = paramY + dy;
                    mWindowManager.updateViewLayout(mFloatLayout, wmParams);

                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        isOnclick = false;
                    }
                    break;
            }
            // Consuming every event keeps the DOWN, MOVE and UP sequence coming to this listener.
            return true;
        }
    };

    private int getStatusBarHeight(Context context) {
        // The static cache is shared by all instances; a failed lookup leaves 0, so the next call
        // tries again.
        if (statusBarHeight == 0) {
            try {
                // Reads the platform's internal dimen resource id by reflection and resolves it to
                // pixels with this context's resources; any exception is printed and 0 is
                // returned.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
