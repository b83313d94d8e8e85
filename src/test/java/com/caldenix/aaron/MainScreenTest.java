/*
 * Opens the current main screen the way the app does and checks what its home tab loads from the
 * ApiServer. Each test calls MainActivity.start, takes the recorded intent from the shadow
 * application, and builds the activity from that intent, so whatever start puts in it is present.
 * opened() remembers the controller so that close() can destroy the screen after the test. The
 * tests cover the home channels and tab switching, the last-watched bar, paging of the home feed,
 * and the update dialog for a logged-in user.
 */
package com.caldenix.aaron;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.HistoryController;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its home tab shows the server's channels and blocks, and the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    /**
     * Set only through opened(). It stays null if a test fails before building its screen, which
     * is why close() checks it.
     */
    private ActivityController<MainActivity> opened;

    /**
     * Returns its argument, so a test can record the controller inline while building it.
     */
    private ActivityController<MainActivity> opened(ActivityController<MainActivity> controller) {
        return opened = controller;
    }

    /** MainActivity.start opens nothing while a main screen is alive, so each test closes its own. */
    @After
    public void close() {
        if (opened != null) {
            // The screen is taken down in lifecycle order: pause, stop, destroy.
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabShowsTheServersChannelsAndTabsSwitch() throws Exception {
        MainActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class, started).setup()).get();
        assertTrue(MainActivity.isCreate());

        // Returns the texts seen on screen. The assertions pass that list as their message, so a
        // failure shows what was actually there.
        List<String> seen = settleUntil(main, "推荐", "零基础爵士舞入门");
        assertTrue(seen.toString(), seen.contains("推荐"));
        assertTrue(seen.toString(), seen.contains("零基础爵士舞入门"));
        // The home tab must have asked the index for channel 12.
        assertTrue(ApiServer.get().received().toString(),
                ApiServer.get().received().stream().anyMatch(r -> r.startsWith("v6/app/index?") && r.contains("channel_id=12")));

        main.changeTabIndex(2);
        // Work posted by the tab change runs before the index is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentIndex().get());
    }

    @Test
    public void lastWatchedCourseShowsInTheBarUntilClosed() throws Exception {
        CourseDetail course = new CourseDetail();
        course.setId("101");
        course.setTitle("零基础爵士舞入门");
        // The history is saved before the screen starts, so the screen finds the course on
        // creation.
        HistoryController.saveHistory(course, 0);

        MainActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class, started).setup()).get();
        View bar = main.findViewById(R.id.lastLook);
        // The bar starts hidden and only shows after the screen's delay. 2100 ms of looper time is
        // enough for it here.
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("零基础爵士舞入门", ((TextView) main.findViewById(R.id.lastLookTitle)).getText().toString());

        main.findViewById(R.id.last_close).performClick();
        // A click on close hides the bar at once, with no looper idle needed.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void theHomeTabsFeedGoesOnWithTheServersCourses() throws Exception {
        MainActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class, started).setup()).get();
        // The test first waits for the first block to load, so that scrolling starts on a filled
        // list.
        settleUntil(main, "零基础爵士舞入门");
        // at its end, the block page goes on with the channel's courses, page by page
        List<String> seen = Screens.scrollUntil(main, "街舞基础律动", "Breaking 地板动作");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("街舞基础律动", "Breaking 地板动作")));
        // Reaching the end must have asked for page 1 of channel 12's courses.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/school/top_2_4_filter?") && r.contains("channel_id=12") && r.contains("page=1")));
    }

    /** The start-up checks ask app/version_check; the stand-in offers 7.5.0 to user 10088 only, so a guest sees no dialog. */
    @Test
    public void aNewerVersionFromTheServerShowsTheUpdateDialogWithItsNotes() throws Exception {
        // Finds the content text of the first showing dialog that has one, or null if there is
        // none.
        Supplier<TextView> notes = () -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> (TextView) d.findViewById(R.id.tv_content)).filter(Objects::nonNull).findFirst().orElse(null);
        try {
            // The guest round runs first and closes its own screen, because a main screen still
            // alive would stop start() from opening the logged-in one.
            for (boolean newer : new boolean[] {false, true}) {
                if (newer) {
                    Screens.logIn("10088");
                }
                // Requests from earlier rounds are skipped below, so only this round's version
                // check counts.
                int asked = ApiServer.get().received().size();
                MainActivity.start(RuntimeEnvironment.getApplication());
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                opened(Robolectric.buildActivity(MainActivity.class, started).setup());
                assertTrue(settleUntil(() -> ApiServer.get().received().stream().skip(asked).anyMatch(r -> r.startsWith("app/version_check?"))));
                // In the guest round settleUntil must return false, so it waits out its full time.
                assertEquals(newer, settleUntil(() -> notes.get() != null));
                if (newer) {
                    assertEquals("1. 新增舞蹈课程离线缓存\n2. 修复播放页偶尔卡顿的问题", notes.get().getText().toString());
                } else {
                    // Only the guest's screen is closed here. The logged-in round's screen is
                    // closed by @After.
                    close();
                }
            }
        } finally {
            // The log-out runs even when an assertion fails, so user 10088 is not left signed in.
            Screens.logOut();
        }
    }
}
