/*
 * Holds the helpers the screen tests share. logIn and logOut set the stored user. texts and
 * collect gather the strings a view tree shows. The settle and scroll loops alternate main-looper
 * time with real sleeps until the expected strings appear, because ApiServer answers on other
 * threads. host, next and nextThroughParcel create the screens the app starts, from the Intents
 * Robolectric records.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.facebook.drawee.view.GenericDraweeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the signed-in user, the texts a screen shows, settling until it shows them, opening the screens the app starts. */
final class Screens {
    private Screens() {
    }

    /** Signs in the stand-in's user 10086 (舞者小林, 13800138000) as the log-in screen stores it. */
    static User logIn() {
        return logIn("10086");
    }

    /** Signs in the stand-in's user uid (openid-uid, token-uid; 舞者小林, 13800138000). */
    static User logIn(String uid) {
        User user = new User();
        user.setUid(uid);
        user.setNicheng("舞者小林");
        user.setPhone("13800138000");
        user.setOpenid("openid-" + uid);
        user.setApptoken("token-" + uid);
        // Stores the user as the log-in screen does; idling the main looper afterwards runs
        // whatever the login posted before a test goes on.
        UserStorage.getInstance().login(user);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /** Signs out, so no user is left signed in for the tests that follow. */
    static void logOut() {
        UserStorage.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The non-empty texts of the visible TextViews under view (a hidden view hides its children). */
    static List<String> texts(View view) {
        return collect(view, false, new ArrayList<>());
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Like texts, but also the texts of views that are not VISIBLE. */
    static List<String> textsIncludingHidden(View view) {
        return collect(view, true, new ArrayList<>());
    }

    static List<String> textsIncludingHidden(Activity activity) {
        return textsIncludingHidden(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first in child order. With hidden false, a view that is not VISIBLE
     * stops the walk for its whole subtree; with true, every view is visited. TextViews with empty
     * text are skipped.
     */
    private static List<String> collect(View view, boolean hidden, List<String> into) {
        if (!hidden && view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), hidden, into);
            }
        }
        return into;
    }

    /** Runs the main looper and waits (the stand-in answers on other threads) until done holds; about five seconds at most. */
    static boolean settleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each 50 ms of looper time plus 50 ms of real sleep: the looper runs
        // posted work, and the sleep gives background threads time to answer. It stops early once
        // done holds and returns a final check, so false means it timed out.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Settles (at least one round) until all texts show under root; gives what it saw last. */
    static List<String> settleUntil(View root, String... texts) throws InterruptedException {
        return settleUntil(() -> texts(root), texts);
    }

    static List<String> settleUntil(Activity activity, String... texts) throws InterruptedException {
        return settleUntil(activity.getWindow().getDecorView(), texts);
    }

    /** settleUntil, counting the texts of views that are not VISIBLE too. */
    static List<String> settleUntilIncludingHidden(Activity activity, String... texts) throws InterruptedException {
        return settleUntil(() -> textsIncludingHidden(activity), texts);
    }

    private static List<String> settleUntil(Supplier<List<String>> shown, String... texts) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        // i == 0 forces at least one round even when the texts already show or none are asked for,
        // so seen is always a real snapshot. After that it stops once seen holds every text, or
        // after 100 rounds, and returns the last snapshot either way.
        for (int i = 0; i < 100 && (i == 0 || !seen.containsAll(Arrays.asList(texts))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            seen = shown.get();
        }
        return seen;
    }

    /**
     * Like settleUntil, but as a user scrolls to rows below the screen: each round that does not
     * show all texts yet scrolls down the outermost list or scroll view that can go on down. Gives
     * all the texts shown on the way.
     */
    static List<String> scrollUntil(Activity activity, String... texts) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // A LinkedHashSet keeps texts from earlier scroll positions, in first-seen order, because
        // rows scrolled off no longer show.
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < 100 && (i == 0 || !seen.containsAll(Arrays.asList(texts))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            seen.addAll(texts(root));
            // Scrolls only while something is still missing, so the view stays where the last
            // texts were found.
            if (!seen.containsAll(Arrays.asList(texts))) {
                scrollDown(root);
            }
        }
        return new ArrayList<>(seen);
    }

    /**
     * Returns true as soon as one view has scrolled. A view is tried before its children, so the
     * outermost view that can still go down wins, and subtrees that are not VISIBLE are skipped.
     */
    private static boolean scrollDown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            // Moves by half the view's height per round, e.g. 500 px for a list 1000 px high.
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Gives the requests under way about two seconds to finish and reach the main thread. */
    static void settle() throws InterruptedException {
        // Always runs all 20 rounds, about one second of looper time and one of sleep, with no
        // condition to stop early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Whether the image view shows its picture. Fresco loads a view's picture once its window is
     * shown; Robolectric never shows a window (it draws none), so this tells the view its window
     * shows, as a device's window manager would.
     */
    static boolean showsPicture(GenericDraweeView view) {
        // Passes the view's isShown state to Fresco as its aggregated visibility, which is what
        // starts the load, and then reads whether the hierarchy holds an image.
        view.onVisibilityAggregated(view.isShown());
        return view.getHierarchy().hasImage();
    }

    /** The row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        // Only the attached children are searched, so a row that is scrolled out of the list is
        // not found; failing throws AssertionError, which fails the calling test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A plain activity to start screens from, as the app starts them from its own screens. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the app started last, created from its Intent. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** Like next, but from a copy of the Intent made through a Parcel, as Android hands it over. */
    static <T extends Activity> T nextThroughParcel(Class<T> type) {
        Intent started = nextIntent(type);
        // Writing the Intent and reading it back makes its extras go through parcelling, as a real
        // handover does; setDataPosition(0) rewinds so that createFromParcel reads from the start,
        // and the finally block recycles the Parcel in every case.
        Parcel parcel = Parcel.obtain();
        try {
            started.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        } finally {
            parcel.recycle();
        }
    }

    private static Intent nextIntent(Class<?> type) {
        // getNextStartedActivity takes the Intent off the application's queue, so each call uses
        // up one started screen; the asserts require that one exists and that it names the
        // expected class.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }
}
