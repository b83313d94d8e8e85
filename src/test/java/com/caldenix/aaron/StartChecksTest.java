/*
 * Drives MainActivity's start-up checks against the ApiServer stub. Each test first sets up a
 * user, a flag or the disk stats, then opens the main screen through its own start intent. It then
 * runs the main looper until the expected dialog, screen or stored value appears. The @Before step
 * starts the stub and signs any user out. The @After step destroys whatever activity is left in
 * main and resets the login and the static first-use flag, so no test inherits another's user or
 * flags.
 */
package com.caldenix.aaron;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.ui.SplashActivity;
import com.caldenix.aaron.ui.coupon.NewCouponUI;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.apistub.ApiServer;
import com.caldenix.base.AppConfigBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.List;

import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.showsPicture;
import static com.caldenix.aaron.Screens.textsIncludingHidden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start-up checks (FirstCheck): user refresh, coupon window, login history, first-use login, low storage. */
@RunWith(RobolectricTestRunner.class)
public class StartChecksTest {

    /**
     * Controller of the activity openMain built. It is null when the test opened none, or when the
     * test already destroyed it and cleared the field, which close relies on.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        // Signing out here means each test starts as a guest unless it logs a user in itself.
        UserStorage.getInstance().logout();
    }

    @After
    public void close() {
        // Drives the activity to destroyed so it does not keep running into the next test.
        if (main != null) main.pause().stop().destroy();
        UserStorage.getInstance().logout();
        // firstUseApp is static and outlives a single test; only the first-use test sets it, and
        // it is put back here.
        AppConfigBase.firstUseApp = false;
    }

    private MainActivity openMain() {
        // The shadow application records the intent MainActivity.start sends instead of launching
        // it. buildActivity then runs the activity from that same intent through setup.
        MainActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, started).setup();
        return main.get();
    }

    /**
     * Polls up to 100 rounds, each advancing the main looper's clock by 50 ms and then sleeping 50
     * ms of real time so the stub's answers can arrive. That is about 5 s of each in all. Returns
     * the first dialog of the given type still showing, or null if none appears.
     */
    private static Dialog settleForDialog(Class<? extends Dialog> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getShownDialogs keeps every dialog shown during the test, so isShowing filters out
            // those already dismissed.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void loggedInUserIsRefreshedAndGetsTheCouponWindow() throws Exception {
        // The nickname set here differs from the one the server returns, so the wait below can
        // tell when the refresh has been applied.
        User user = new User();
        user.setUid("10086");
        user.setNicheng("旧昵称");
        user.setOpenid("openid-start");
        user.setApptoken("token-start");
        UserStorage.getInstance().login(user);

        openMain();
        Dialog coupon = settleForDialog(NewCouponUI.class);
        assertNotNull("no coupon window", coupon);
        // Texts are collected including hidden views, so the check does not depend on which parts
        // of the coupon layout are visible.
        List<String> seen = textsIncludingHidden(coupon.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("满100元可用") && seen.contains("¥20"));
        for (Dialog shown : ShadowDialog.getShownDialogs()) { // the host's disk has room
            assertFalse(textsIncludingHidden(shown.getWindow().getDecorView()).contains("内部空间小于50M了"));
        }
        // Showing the coupon window is expected to have recorded the new-user flag in PrefCache.
        assertTrue(PrefCache.isShowedNewUser(RuntimeEnvironment.getApplication()));

        // Waits up to 40 rounds of 50 ms emulated plus 50 ms real time, stopping as soon as the
        // stored nickname matches the server's.
        for (int i = 0; i < 40 && !"舞者小林".equals(UserStorage.getInstance().getUser().getNicheng()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("舞者小林", UserStorage.getInstance().getUser().getNicheng());
        // The last-login record must carry the uid of the user signed in above.
        UserEntity last = PrefCache.getLastLogin(RuntimeEnvironment.getApplication());
        assertNotNull(last);
        assertEquals("10086", last.getUid());
        // the JPush receiver swapped the login tag for the logged-in one
        java.util.Set<String> tags = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getStringSet("tags", null);
        assertTrue(String.valueOf(tags), tags != null && tags.contains("login_1") && !tags.contains("login_0"));
    }

    @Test
    public void theServersSplashAdIsFetchedAndShownAtTheNextStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        openMain();
        // settleUntil runs the looper until an ad has been stored. Its id comes from the stub
        // server's answer.
        assertTrue("no ad stored", settleUntil(() -> PrefCache.getAdsBean(app) != null));
        assertEquals("ad-7", PrefCache.getAdsBean(app).getId());
        // Torn down and cleared here, so close does not destroy the same activity a second time.
        main.pause().stop().destroy();
        main = null;

        // The stored open time is set to now, before the splash screen is built.
        PrefCache.setLastOpenTime(app, System.currentTimeMillis()); // the splash video played today
        // The splash screen shows the ad stored by the previous start. The detail link is visible
        // as soon as setup ends, while the picture loads asynchronously, hence the wait.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.to_detail).getVisibility());
        DraweeView ad = splash.findViewById(R.id.adImageView);
        assertTrue("the ad's picture is not shown", settleUntil(() -> showsPicture(ad)));
    }

    @Test
    public void guestOnFirstUseIsAskedToLogInAndTheProfileBadgeShows() {
        // Set before the screen opens so its start-up checks see a first use; close resets it.
        AppConfigBase.firstUseApp = true;
        MainActivity activity = openMain();
        // openMain already consumed MainActivity's intent, so the next recorded start is the login
        // screen, compared by class name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.caldenix.aaron.ui.login.LoginAty", next.getComponent().getClassName());

        // the unread dot stands for the profile not yet filled in, until it is
        assertEquals(View.VISIBLE, activity.getBinding().redMsg.getVisibility());
        // The dot must hide straight after the preference is written, with no looper run in
        // between.
        PrefCache.setNotFirstUseBaseUserInfo(activity);
        assertEquals(View.GONE, activity.getBinding().redMsg.getVisibility());
    }

    @Test
    public void lowStorageShowsTheWarning() throws Exception {
        // Registers 5 free and 5 usable blocks of ShadowStatFs.BLOCK_SIZE on "/". This replaces
        // the host-disk stats TestApp registered, and it must come before openMain for the check
        // to see them.
        ShadowStatFs.registerStats("/", 1000, 5, 5); // every folder's partition nearly full
        openMain();
        // getLatestDialog returns only the most recent dialog, so the warning must be the last one
        // shown once the posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        List<String> seen = textsIncludingHidden(warning.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("内部空间小于50M了"));
    }
}
