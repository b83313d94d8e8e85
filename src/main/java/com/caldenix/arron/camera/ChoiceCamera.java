/*
 * Static entry points that only forward to ShootActivity.startActivity, with or without a game id.
 * They hold no state and add no checks.
 */
package com.caldenix.arron.camera;

import android.content.Context;

import com.caldenix.aaron.ShootActivity;

/**
 * The older screens' way into recording a video: the recorder (ShootActivity, which asks for a log-in
 * first), for a competition when a game id is given.
 */
public class ChoiceCamera {

    public static void startMyActivity(Context context) {
        ShootActivity.startActivity(context);
    }

    public static void startMyActivity(Context context, String gameId) {
        ShootActivity.startActivity(context, gameId);
    }
}
