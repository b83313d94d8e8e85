/*
 * Tests the follow tab of the main screen and a user's fans list against the local API server,
 * checking both the texts on screen and the requests the server recorded. Each test logs in as a
 * given user id whose server data decides whether the tab shows a feed (10086) or recommendations
 * (10087). The @After closes any main screen a test opened and logs out, so each test starts
 * signed out. views walks the visible view tree to find FollowView instances, and received matches
 * recorded requests by path and query fragments.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui.starsdetail.UserHomeAty;
import com.caldenix.aaron.ui.starsdetail.UserList;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.aaron.view.details.FollowView;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.logIn;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follow: the follow tab shows the feed of the followed users (user/dynamic6) and its
 * follow button flips and sends user/follow_update; a user who follows nobody gets recommendations
 * and follows them all; a user's fans list.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private ActivityController<MainActivity> main;

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @After
    public void closeMainAndLogOut() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // the stand-in's other users are not left signed in for the tests that follow
        Screens.logOut();
    }

    /**
     * Depth-first collection of views of the given type. A view that is not VISIBLE is skipped
     * with its whole subtree, so buttons in hidden pages are never returned. Matches are appended
     * to into, which is also the return value.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /**
     * True if some recorded request starts with exactly this path followed by '?' and contains
     * every given fragment anywhere in it; with no fragments only the path is checked.
     */
    private static boolean received(String path, String... params) {
        return ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?")
                && Arrays.stream(params).allMatch(r::contains));
    }

    /**
     * Uses MainActivity's own start helper so the intent carries whatever it sets, builds the
     * screen from that intent, then switches to tab index 1, the follow tab.
     */
    private MainActivity followTab() {
        MainActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, started).setup();
        main.get().changeTabIndex(1);
        return main.get();
    }

    @Test
    public void theFeedOfFollowedUsersShowsAndItsFollowButtonFlips() throws Exception {
        logIn("10086");
        MainActivity screen = followTab();
        assertTrue(settleUntil(() -> texts(screen).containsAll(Arrays.asList("今天的练习", "老师阿杰"))));

        // The follow button of user 20001 among all visible FollowViews on the screen.
        FollowView follow = views(screen.getWindow().getDecorView(), FollowView.class, new ArrayList<>()).stream()
                .filter(f -> f.getUserId().equals("20001")).findFirst().orElse(null);
        assertNotNull(follow);
        assertFalse(follow.isSelected());
        follow.performClick();
        // The selected state flips at once on click, before any reply from the server.
        assertTrue(follow.isSelected());
        assertTrue(settleUntil(() -> received("user/follow_update", "uid=20001", "apptoken=token-10086")));
        // Advancing the main looper 300 ms lets a reply handled there run before the state is
        // checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // a failed request would flip the button back
        assertTrue(follow.isSelected());
    }

    /** A main screen recreated on the follow tab (as after a rotation) shows that tab at once. */
    @Test
    public void theFollowTabOfARecreatedMainScreenShowsTheFeed() throws Exception {
        logIn("10086");
        followTab();
        assertTrue(settleUntil(() -> texts(main.get()).containsAll(Arrays.asList("今天的练习", "老师阿杰"))));
        // recreate() destroys and rebuilds the activity with its saved state; the new instance
        // must show the feed without another tab change.
        MainActivity screen = main.recreate().get();
        assertTrue(texts(screen).toString(), settleUntil(() -> texts(screen).containsAll(Arrays.asList("今天的练习", "老师阿杰"))));
    }

    @Test
    public void whoFollowsNobodyGetsRecommendationsAndFollowsThemAll() throws Exception {
        logIn("10087");
        MainActivity screen = followTab();
        assertTrue(settleUntil(() -> texts(screen).containsAll(Arrays.asList("街舞小北", "芭蕾小鹿"))));
        // The follow-all button sends one request for the whole recommendation list, checked by
        // its path and the user's token.
        screen.findViewById(R.id.one_follow).performClick();
        assertTrue(settleUntil(() -> received("user/recommended_follow_insert", "apptoken=token-10087")));
    }

    @Test
    public void aUsersFansShowFromTheirPage() throws Exception {
        logIn("10086");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeAty.class).putExtra("uid", "20001");
        UserHomeAty home = Robolectric.buildActivity(UserHomeAty.class, intent).setup().get();
        home.findViewById(R.id.fans).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UserList.class.getName(), started.getComponent().getClassName());
        UserList fans = Robolectric.buildActivity(UserList.class, started).setup().get();
        assertTrue(settleUntil(() -> texts(fans).contains("跳舞的阿花")));
        // The fans screen's request must name the page owner's uid, not the signed-in user's.
        assertTrue(received("user/get_fans", "uid=20001"));
    }
}
