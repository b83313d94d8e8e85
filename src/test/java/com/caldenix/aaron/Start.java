/*
 * Starts ApiServer and launches WelcomeActivity with a launcher Intent, as a device would. It then
 * follows each activity the current one starts, building it from that Intent and settling, until
 * none is started. It prints the texts of the last screen, or of its dialog if one is showing.
 * Finally it draws the screen, with the dialog centred over a dark veil, into target/start.png.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.ui.WelcomeActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the app's host. It starts the API stand-in, lets
 * Robolectric create App, launches the launcher activity as Android would, follows the activities it
 * opens, prints the texts the screen shows and saves a screenshot to target/start.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        // The same MAIN/LAUNCHER Intent the launcher sends, with its component set explicitly.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.caldenix.aaron", WelcomeActivity.class.getName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        settle();
        Intent next;
        // Each Intent is taken off the current activity's queue. The loop stops when no activity
        // was started, or when an Intent has no component and so no class to build.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
        }
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the screen, so its texts are printed instead of the screen's,
        // and it is drawn on top.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(top != null ? top : screen, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        // Creates target if needed, so that opening the stream does not fail.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot(screen, top).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // idle runs only the tasks already due and does not move the clock forward, unlike
            // Screens.settle, which advances by 50 ms each round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static List<String> texts(View view, List<String> into) {
        // isShown requires the view and all its ancestors to be visible and the view to be
        // attached to a window, so a detached tree prints nothing.
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static Bitmap shot(View screen, View top) {
        // At least 1 px each way, because createBitmap rejects a zero size; a screen not laid out,
        // at 0 by 0, gives a 1 by 1 white image.
        int w = Math.max(screen.getWidth(), 1), h = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (top != null) {
            // Darkens the screen with translucent black, then centres the dialog; e.g. a 1080 by
            // 1920 screen and a 900 by 600 dialog translate by 90 and 660.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
