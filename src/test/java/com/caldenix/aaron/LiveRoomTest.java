/*
 * Simulates opening a JPush notification of type live while the main screen runs. It checks that
 * the app starts OnlineActivity2 for live 7 and that the room shows the live's title, host and a
 * welcome line. The test user has an empty nickname, so the welcome shows the uid. The main screen
 * is set up and the started-activity queue cleared before the broadcast, so the next started
 * activity read afterwards is the one the notification caused.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.apistub.ApiServer;
import com.live.tiao.ui.OnlineActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.caldenix.aaron.Screens.settleUntilIncludingHidden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room: a JPush "live" notification opened in the foreground opens the room, which shows the server's live. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private ActivityController<MainActivity> main;

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        // a user without a nickname: the room greets them by uid
        User user = Screens.logIn();
        user.setNicheng("");
        // Storing the edited user again makes the empty nickname the one the room reads.
        UserStorage.getInstance().login(user);
    }

    @After
    public void close() {
        if (main != null) main.pause().stop().destroy();
        Screens.logOut();
    }

    @Test
    public void livePushOpensTheRoomWithTheServersLive() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity.start(app);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Drops the main screen's own start intents, so only the notification's start is read
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Sent only to the app's own package with the notification-opened action; the extra's JSON
        // gives type live and id 7.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"live\",\"id\":\"7\"}"));
        // Idling delivers the broadcast and runs whatever start it triggers.
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the room was not opened", room);
        assertEquals(OnlineActivity2.class.getName(), room.getComponent().getClassName());
        assertEquals("7", room.getStringExtra("id"));

        OnlineActivity2 online = Robolectric.buildActivity(OnlineActivity2.class, room).setup().get();
        // Hidden views are included since some room texts may sit in views not yet shown.
        List<String> seen = settleUntilIncludingHidden(online, "爵士舞直播课：基础律动", "舞蹈老师小美", "欢迎 10086 来到直播间");
        assertTrue(seen.toString(), seen.contains("爵士舞直播课：基础律动"));
        assertTrue(seen.toString(), seen.contains("舞蹈老师小美"));
        assertTrue(seen.toString(), seen.contains("欢迎 10086 来到直播间"));
        // The room's details request must name the pushed live id 7.
        assertTrue(ApiServer.get().received().stream().anyMatch(r -> r.startsWith("live/details?") && r.contains("id=7")));
    }
}
