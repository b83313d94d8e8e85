package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.caldenix.net.Api;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of the "me" tab, messages, chat and pay screens share. */
final class MoneyKit {
    private MoneyKit() {
    }

    /** Logs in the stand-in's user (user/login_info_pull) the way the log-in screen stores it. */
    static User logIn() {
        String json = Api.INSTANCE.interfaceBase("user/login_info_pull", new HashMap<>(), true).blockingFirst();
        User user = new Gson().fromJson(json, User.class);
        UserStorage.getInstance().login(user);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    static void logOut() {
        UserStorage.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Lets the requests to the stand-in finish and their answers reach the main thread. */
    static List<String> settleUntil(View root, String... texts) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 100 && !seen.containsAll(Arrays.asList(texts)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            seen = texts(root, new ArrayList<>());
        }
        return seen;
    }

    /** Gives the requests under way about two seconds to finish and reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static List<String> settleUntil(Activity activity, String... texts) throws InterruptedException {
        return settleUntil(activity.getWindow().getDecorView(), texts);
    }

    /** The row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The screen the app started last, created as Android would. */
    static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
