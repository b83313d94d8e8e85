/*
 * Opens the layout holding MusicPlayerControllerView and forwards resume and pause to it, so the
 * controls follow whether the screen is visible.
 */
package com.caldenix.aaron.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.arron.video.lvc.music.view.MusicPlayerControllerView;

/**
 * The screen of the background music that is playing: its player controls.
 */
public class PlayMusicActivity extends BaseActivity {

    private MusicPlayerControllerView controllerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayMusicActivity.class);
        // Starting an activity from a context that isn't an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK. From an activity, the new screen stays in the
        // caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);
        controllerView = (MusicPlayerControllerView) findViewById(R.id.play_music_controller);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controllerView.onResume();
    }

    @Override
    protected void onPause() {
        // The controller pauses before the screen's own pause, the reverse of the order in
        // onResume.
        controllerView.onPause();
        super.onPause();
    }
}
