package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the media, download, history, settings and web jobs share: texts on screen, settling. */
final class MediaTestSupport {
    private MediaTestSupport() {
    }

    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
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

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Runs the main looper and waits (requests to the stand-in answer on other threads) until done holds. */
    static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Settles until all texts show on the activity's window; gives what it saw. */
    static List<String> settleUntil(Activity activity, String... texts) throws InterruptedException {
        settle(() -> texts(activity).containsAll(Arrays.asList(texts)));
        return texts(activity);
    }

    /** Logs in as the app does with the user the server's log-in answers (user/account_login). */
    static void logIn() {
        UserStorage.getInstance().login(new Gson().fromJson("{\"uid\":\"10086\",\"nicheng\":\"舞者小林\","
                + "\"openid\":\"openid-10086\",\"apptoken\":\"token-10086\",\"platform\":\"1\"}", User.class));
    }

    /** A plain activity to start screens from, as the app starts them from its own screens. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the app started last, created from its Intent as Android hands it over (a copy, through a Parcel). */
    static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("started " + started + ", not " + type.getSimpleName());
        }
        Parcel parcel = Parcel.obtain();
        try {
            started.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        } finally {
            parcel.recycle();
        }
    }
}
