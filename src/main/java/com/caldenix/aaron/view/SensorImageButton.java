/*
 * Toggles the system auto-rotate setting and mirrors it in the button's selected state and in
 * MySensorListener's lock flag, where selected means auto-rotate is off (value 0). A click flips
 * the lock read from MySensorListener, updates both places, and writes the setting when
 * WRITE_SETTINGS is granted. The inner ContentObserver is registered only while the view is
 * attached. It re-reads the setting on each change, including changes made outside this button,
 * and resyncs both places.
 */
package com.caldenix.aaron.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.caldenix.aaron.utils.PermissionUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.video.MySensorListener;

public class SensorImageButton extends AppCompatImageButton {

    private RotationObserver mRotationObserver;

    public SensorImageButton(Context context) {
        super(context);
        init(context);
    }

    public SensorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SensorImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRotationObserver = new RotationObserver(new Handler(), context);
        int status = mRotationObserver.getRotationStatus(context);
        // Reads the setting once at creation so the initial icon is right before any change
        // arrives.
        setSelected(status == 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLock();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor preview, so no observer is registered there.
        if (isInEditMode()) {
            return;
        }
        if (mRotationObserver != null) {
            mRotationObserver.startObserver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        if (mRotationObserver != null) {
            mRotationObserver.stopObserver();
        }
    }

    private class RotationObserver extends ContentObserver {

        Context context;
        ContentResolver mResolver;

        /**
         * The handler decides which thread onChange runs on; a plain Handler() uses the looper of
         * the thread that builds the view.
         */
        public RotationObserver(Handler handler, Context context) {

            super(handler);
            this.context = context;
            mResolver = context.getContentResolver();
        }

        //屏幕旋转设置改变时调用
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            //更新按钮图片
            int status1 = getRotationStatus(context);
            setSelected(status1 == 0);
            // Keeps the static lock in step when the setting is changed from outside this button.
            MySensorListener.setLock(status1 == 0);
        }


        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false,
                    this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

        /**
         * 1：开启
         * 0：禁用
         */
        private int getRotationStatus(Context context) {
            // Returns 0, the same as disabled, when the setting is not found, so the button then
            // shows as locked.
            int status = 0;
            try {
                status = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return status;
        }

    }

    private void changeLock() {
        // The new state comes from MySensorListener rather than from the setting, so the toggle
        // follows the lock value last stored there.
        boolean newLock = !MySensorListener.isLock();
        setSelected(newLock);
        MySensorListener.setLock(newLock);
        if (newLock) {
            ToastUtils.showToast(this, "锁定屏幕");
        } else {
            ToastUtils.showToast(this, "自动横屏");
        }
        // Locking writes 0 (auto-rotate off) and unlocking writes 1.
        setRotationStatus(getContext().getContentResolver(), newLock ? 0 : 1);
    }

    private void setRotationStatus(ContentResolver resolver, int status) {
        // Without the permission nothing is written and no change notification goes out, so only
        // the button and MySensorListener change.
        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_SETTINGS)) {
            try {
                Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
                Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, status);
                // notifyChange makes registered observers, this button's included, run onChange
                // and re-read the value just written.
                resolver.notifyChange(uri, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
