/*
 * Drives the phone log-in and the social log-in buttons under Robolectric against the in-process
 * ApiServer, and checks screens, toasts and the requests the server recorded. Each test starts the
 * server and stores the privacy-agreement flag before building any activity. askForCode walks from
 * the log-in screen through the picture-check dialog to the code entry screen, and returns that
 * screen so a test can type the code the server reports it sent. UserStorage holds the signed-in
 * user as shared state across tests, so the @After log-out is what keeps one test's user from
 * reaching the next.
 */
package com.caldenix.aaron;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.ui.login.LoginAty;
import com.caldenix.aaron.ui.login.PhoneLoginActivity;
import com.caldenix.aaron.ui.login.PhoneMsgActivity;
import com.caldenix.aaron.ui2.info.UserBaseInfoActivity2;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.showsPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in: the phone log-in through its three screens against the stand-in (picture check,
 * SMS code, code entry), a wrong code, and WeChat on a device without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The default number for askForCode(). The first-run test passes a different number so that
     * the server takes a different path.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test talks to a freshly started server.
        ApiServer.start();
        // This is written before any activity is built, so the screens already find the agreement
        // flag set when they are created.
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @After
    public void logOut() {
        // the user signed in here is not left signed in for the tests that follow
        UserStorage.getInstance().logout();
    }

    /** From the log-in screen to the code entry screen: phone number, picture check, SMS sent. */
    private static PhoneMsgActivity askForCode() throws InterruptedException {
        return askForCode(PHONE);
    }

    private static PhoneMsgActivity askForCode(String phone) throws InterruptedException {
        // setup() runs the activity through create, start and resume, so its views can be clicked
        // straight away.
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.findViewById(R.id.iv_phone).performClick();
        // The click only records a start request. next() hands back the phone screen it opened,
        // and the test then works on that instance.
        PhoneLoginActivity phoneScreen = next(PhoneLoginActivity.class);
        ((EditText) phoneScreen.findViewById(R.id.phone_num)).setText(phone);
        phoneScreen.findViewById(R.id.tv_register).performClick();
        // The picture check only appears after a request to the server, so the wait needs the
        // dialog to exist and to be showing. settleUntil returns false if that never happens,
        // which fails the assertion with the given message.
        assertTrue("no picture check", settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picture = ShadowDialog.getLatestDialog();
        SimpleDraweeView image = picture.findViewById(R.id.iv_image_code);
        // The test waits until the image has loaded, then types the picture code.
        assertTrue("the picture is not shown", settleUntil(() -> showsPicture(image)));
        ((EditText) picture.findViewById(R.id.input_code)).setText("k7w2");
        picture.findViewById(R.id.bt_ok).performClick();
        // Both conditions must hold: a code is recorded for this phone, and the phone screen is
        // finishing. Only then has the flow moved on far enough for next() to find the code
        // screen.
        assertTrue(settleUntil(() -> ApiServer.get().sentCode(phone) != null && phoneScreen.isFinishing()));
        // The SMS request must carry the dialog's token and the picture code typed above, k7w2. A
        // send request with other values does not count.
        assertTrue(ApiServer.get().received().stream().anyMatch(r -> r.startsWith("user/send_login_sms_code?")
                && r.contains("token=img-token-1") && r.contains("code=k7w2")));
        // This is the screen the successful send opened, and callers type the code into it.
        return next(PhoneMsgActivity.class);
    }

    @Test
    public void phoneLogInWithTheSentCodeStoresTheUserAndOpensTheMainScreen() throws Exception {
        PhoneMsgActivity codeScreen = askForCode();
        ((EditText) codeScreen.findViewById(R.id.verificationCodeView)).setText(ApiServer.get().sentCode(PHONE));
        // The log-in finishes asynchronously. The wait therefore checks both that a user is stored
        // and that it belongs to this phone, not merely that someone is signed in.
        assertTrue("not logged in", settleUntil(() -> UserStorage.getInstance().getUser() != null
                && PHONE.equals(UserStorage.getInstance().getUser().getPhone())));
        // This is the token the server answers for this account, stored on the user.
        assertEquals("token-10086", UserStorage.getInstance().getUser().getApptoken());
        // The last log-in is also kept in PrefCache, apart from UserStorage.
        assertEquals(PHONE, PrefCache.getLastLogin(RuntimeEnvironment.getApplication()).getPhone());
        // the main screen is started, unless one is open already (then the log-in screens just close)
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, the test instead requires that a main screen already exists.
        assertTrue(started != null ? MainActivity.class.getName().equals(started.getComponent().getClassName())
                : MainActivity.isCreate());
        assertTrue(codeScreen.isFinishing());
    }

    @Test
    public void aNewUsersFirstLogInOpensTheFirstRunProfile() throws Exception {
        String phone = "13700001234"; // no account yet: the server answers feature_status 1
        PhoneMsgActivity codeScreen = askForCode(phone);
        ((EditText) codeScreen.findViewById(R.id.verificationCodeView)).setText(ApiServer.get().sentCode(phone));
        // For a new account the test waits for the code screen to close, rather than waiting on
        // the stored user.
        assertTrue("not logged in", settleUntil(codeScreen::isFinishing));
        assertEquals("10099", UserStorage.getInstance().getUser().getUid());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next screen after the first log-in is the profile screen, not the main screen.
        assertEquals(UserBaseInfoActivity2.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        PhoneMsgActivity codeScreen = askForCode();
        String sent = ApiServer.get().sentCode(PHONE);
        ((EditText) codeScreen.findViewById(R.id.verificationCodeView)).setText(sent.equals("000000") ? "000001" : "000000");
        // The toast must match the server's message exactly.
        assertTrue(settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a failed code the user stays on the code screen, and no new screen is started.
        assertFalse(codeScreen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatOnADeviceWithoutWeChatDoesNotLogIn() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // The same click-then-idle pattern is used for QQ below: 500 ms of looper time lets the
        // click handler and its toast run.
        login.findViewById(R.id.iv_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        // No open_login request may reach the server when the app is missing.
        assertFalse(ApiServer.get().received().stream().anyMatch(r -> r.startsWith("user/open_login?")));
        assertFalse(login.isFinishing());
    }

    @Test
    public void qqOnADeviceWithoutQqEndsTheLoadingAndSaysWhy() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The progress overlay shown for the QQ attempt must be hidden again once it fails.
        assertEquals(View.GONE, login.findViewById(R.id.rlProgress).getVisibility());
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast text is used as the failure message, so a wrong or missing toast shows up in
        // the report.
        assertTrue(String.valueOf(toast), toast != null && toast.contains("没有安装应用"));
        assertFalse(ApiServer.get().received().stream().anyMatch(r -> r.startsWith("user/open_login?")));
    }

    @Test
    public void aResentCodeLeavesTheCodeScreenFree() throws Exception {
        PhoneMsgActivity codeScreen = askForCode();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown
        // The first dialog is kept so that the wait below can tell the new picture check apart
        // from the old one.
        Dialog before = ShadowDialog.getLatestDialog();
        codeScreen.findViewById(R.id.tv_register).performClick();
        assertTrue("no picture check", settleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.input_code)).setText("k7w2");
        // Send requests are counted before the click, so the wait needs one more request than
        // before, not just any.
        long sent = ApiServer.get().received().stream().filter(r -> r.startsWith("user/send_login_sms_code?")).count();
        picture.findViewById(R.id.bt_ok).performClick();
        assertTrue(settleUntil(() -> ApiServer.get().received().stream()
                .filter(r -> r.startsWith("user/send_login_sms_code?")).count() > sent));
        // rlProgress here comes from the com.valletor.media R class, not this app's own R.
        assertTrue("the spinner stays", settleUntil(() ->
                codeScreen.findViewById(com.valletor.media.R.id.rlProgress).getVisibility() == View.GONE));
    }
}
