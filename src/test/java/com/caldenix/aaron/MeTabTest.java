/*
 * Opens the main screen on its third tab and reads the fragment's view, for a guest and for the
 * logged-in user from Screens.logIn(). meTab() builds the screen and stores its controller in
 * main, which close() takes down afterwards along with the log-in.
 */
package com.caldenix.aaron;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui.pay.account.MyAccountActivity;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: a guest is asked to log in; a user sees its name, id and links. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Set by meTab(). close() uses it after every test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @After
    public void close() {
        main.pause().stop().destroy();
        Screens.logOut();
    }

    private View meTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 2 is the tab whose fragment carries the tag task3.
        main.get().changeTabIndex(2);
        // Idling lets the fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().getSupportFragmentManager().findFragmentByTag("task3").getView();
    }

    @Test
    public void guestSeesTheLogInEntry() throws Exception {
        // The test starts from a signed-out state whatever ran before.
        Screens.logOut();
        View tab = meTab();
        List<String> seen = Screens.settleUntil(tab, "未登录", "点击登录");
        assertTrue(seen.toString(), seen.contains("未登录"));
        assertTrue(seen.toString(), seen.contains("点击登录"));
    }

    @Test
    public void userSeesNameAndItsAccountOpens() throws Exception {
        Screens.logIn();
        View tab = meTab();
        List<String> seen = Screens.settleUntil(tab, "舞者小林", "跳跳ID 10086  |  被赞0次");
        assertTrue(seen.toString(), seen.contains("舞者小林"));
        assertTrue(seen.toString(), seen.contains("跳跳ID 10086  |  被赞0次"));
        // A signed-in user must not also see the log-in prompt.
        assertFalse(seen.toString(), seen.contains("点击登录"));

        tab.findViewById(R.id.rl_account).performClick();
        // next() must find the account screen that the click started.
        Screens.next(MyAccountActivity.class);
    }
}
