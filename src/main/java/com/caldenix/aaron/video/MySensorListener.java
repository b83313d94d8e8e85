/*
 * Turns accelerometer readings into landscape and portrait requests, calling both registered
 * callbacks once each time the phone crosses from one pose to the other. The constructor already
 * registers for readings, so onPause must run to stop them and onResume to restart them. The
 * static lock is checked first on every reading and silences all instances at once.
 */
package com.caldenix.aaron.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's tilt through the accelerometer and asks the player to go full screen when
 * the phone is turned on its side, and back when it is held upright again. The rotation lock is
 * shared by all players (the lock buttons of the controllers toggle it); while it is on, turning
 * the phone changes nothing. Call onPause/onResume with the host's lifecycle.
 */
public class MySensorListener implements SensorEventListener {

    /** Asked to enter (true) or leave (false) landscape full screen; returns whether it did. */
    public interface ScreenChangeSensorLandspace {
        boolean changeScreen(boolean isFullSceen);
    }

    /** Told when the phone is held upright (true) or leaves upright (false); returns whether it acted. */
    public interface ScreenChangeSensorPortrait {
        boolean changeScreen(boolean isPortrait);
    }

    /**
     * While this is true, readings are dropped without updating isLandspace. After unlocking, the
     * next clear pose is compared with the state from before the lock.
     */
    private static boolean lock = false;

    public static boolean isLock() {
        return lock;
    }

    public static void setLock(boolean isLock) {
        lock = isLock;
    }

    private SensorManager mManager;
    private Sensor mSensor;
    private ScreenChangeSensorLandspace sensorLandspace;
    private ScreenChangeSensorPortrait sensorPortrait;
    /** Whether the phone was last seen on its side. */
    private boolean isLandspace = false;

    public MySensorListener(Context context) {
        mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mManager != null) {
            mSensor = mManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // Registration starts here; on a device without an accelerometer, mSensor stays null and
        // nothing is registered.
        onResume();
    }

    public void setSensorLandspace(ScreenChangeSensorLandspace sensorLandspace) {
        this.sensorLandspace = sensorLandspace;
    }

    public void setSensorPortrait(ScreenChangeSensorPortrait sensorPortrait) {
        this.sensorPortrait = sensorPortrait;
    }

    public void onResume() {
        if (mManager != null && mSensor != null) {
            mManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (mManager != null) {
            mManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lock || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        // Held upright, the phone reads y near 9.8 and x near 0. This zone needs |x| under 5 and y
        // over 5, for example x 0.5 and y 9.7; upside down, y is negative and does not count.
        if (x < 5f && x > -5f && y > 5f) {
            // Held upright.
            if (isLandspace) {
                // The first upright reading after start does nothing, since isLandspace begins
                // false. The flag is flipped before calling out, so each change fires only once.
                isLandspace = false;
                if (sensorLandspace != null) {
                    sensorLandspace.changeScreen(false);
                }
                if (sensorPortrait != null) {
                    sensorPortrait.changeScreen(true);
                }
            }
        } else if ((x > 7f || x < -7f) && y < 4f && y > -4f) {
            // On its side.
            if (!isLandspace) {
                // The side zone needs |x| over 7 and |y| under 4, for example x 9.5 and y 1.
                // Readings between the two zones, such as x 6 and y 7, change nothing, so wobbles
                // near the diagonal do not flip the screen.
                isLandspace = true;
                if (sensorLandspace != null) {
                    sensorLandspace.changeScreen(true);
                }
                if (sensorPortrait != null) {
                    sensorPortrait.changeScreen(false);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
