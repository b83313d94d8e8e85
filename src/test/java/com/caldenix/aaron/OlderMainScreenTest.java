package com.caldenix.aaron;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V1m main screen (MainActivity1) as the host starts it: it opens on its 练习室 tab, whose star home shows the
 * stand-in's top course and stars (c=school&m=teach_complete); the 发现 tab shows its entries. The V1 log-in refuses
 * a wrong password and signs in the V1 user with the right one, whose 我的 tab then shows the user's data. A V1
 * user's home page shows whether the user is followed, and a tap unfollows; praise on a V1m work raises its detail's
 * count, and a comment on it reaches the server as written. The V1m settings download a new version and hand it
 * to the installer. The V2 main screen (ui.main.MainActivity), which the manifest holds, opens on its home list.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMainScreenTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        // Stored as agreed before any activity is built, so every screen starts from the same
        // saved preference.
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @After
    public void logOut() {
        // Clears the static login, so a user signed in by one test does not carry into the next;
        // the log-in test relies on this when it asserts that nobody is signed in.
        TiaoBaApplication.loginOut();
    }

    @Test
    public void opensOnTheStarHomeAndSwitchesTabs() throws Exception {
        // Started from the host like a real launch; next() then takes the activity that the host's
        // intent asked for.
        MainActivity1.start(Screens.host());
        MainActivity1 main = next(MainActivity1.class);
        // Waits until these texts show and returns every text seen, so a failed containsAll prints
        // the full list in its message.
        List<String> seen = settleUntil(main, "明星", "课程", "零基础爵士舞入门", "18 支舞");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("跳B", "练习室", "拍摄", "发现", "我的", "明星", "课程", "零基础爵士舞入门", "林小鹿", "18 支舞")));
        // Neither text appears after a successful load; either one would mean the course request
        // failed.
        assertTrue(seen.toString(), !seen.contains("未知错误") && !seen.contains("重试"));
        // The selected state of the tab view is how the screen marks the open tab.
        assertTrue(main.findViewById(R.id.selector_tab_home2).isSelected());

        main.findViewById(R.id.selector_tab_home4).performClick();
        seen = settleUntil(main, "全民大赛", "ASIA CAMP");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("WOD", "全民大赛", "小米TV", "ASIA CAMP", "Arena")));
        // The star home's title must be gone, which shows that the tab replaced the home rather
        // than adding to it.
        assertTrue(seen.toString(), !seen.contains("明星"));
        assertTrue(main.findViewById(R.id.selector_tab_home4).isSelected());
    }

    @Test
    public void theStarHomeListsEveryNewestCourse() throws Exception {
        // Built directly through create, start and resume, with no host launch, since only the
        // list content is checked.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // the stand-in's three newest courses, the last one at the end of the list
        List<String> seen = Screens.scrollUntil(main, "Hiphop 进阶组合", "Breaking 地板动作", "韩舞女团舞练习");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Hiphop 进阶组合", "Breaking 地板动作", "韩舞女团舞练习")));
    }

    @Test
    public void firstVersionLogInOpensMineWithTheUsersName() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText("13900139000");
        ((EditText) login.findViewById(R.id.login_user_psd)).setText("wrong123");
        // A wrong password must leave the user signed out and keep the screen open.
        login.findViewById(R.id.login_main_btn0).performClick();
        assertTrue(Screens.settleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        Screens.settle(); // still nobody a while later; xUtils also drops a click within 300 ms of the last
        // Checked after the settle as well as after the toast, so a late sign-in would still fail
        // the test.
        assertFalse(TiaoBaApplication.isLogin());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.login_user_psd)).setText("wu123456");
        login.findViewById(R.id.login_main_btn0).performClick();
        // settleUntil with a condition waits until the login state flips or the wait ends.
        assertTrue(Screens.settleUntil(TiaoBaApplication::isLogin));
        assertEquals("3001", TiaoBaApplication.getLoginUserUid());
        assertTrue(login.isFinishing());
        // The recorded request must carry the login method and both form fields exactly as typed.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream().anyMatch(r -> r.contains("c=user, m=local_login")
                && r.contains("password=wu123456") && r.contains("username=13900139000")));

        // A fresh main screen built after the sign-in, so the 我的 tab reads the signed-in user.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        main.findViewById(R.id.selector_tab_home5).performClick();
        List<String> seen = settleUntil(main, "林晓舞", "被赞994次");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("林晓舞", "被赞994次", "收藏课程", "设置")));
        assertTrue(main.findViewById(R.id.selector_tab_home5).isSelected());
        // Opening 我的 as a signed-in user starts no other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void firstVersionHomePageOfAFollowedUserShowsFollowedAndATapUnfollows() throws Exception {
        // Signs in without the log-in screen; the unfollow request below must carry this user's
        // apptoken.
        logInFirstVersionUser();
        // The page reads the user to show from this extra; only the uid is set, so the follow
        // state must come from the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("ExtraUserInfo", new UserInfo("3002", "", ""));
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, open).setup().get();
        TextView follow = page.findViewById(R.id.btn_follow);
        // The button turns selected only once the follow state has loaded.
        assertTrue(Screens.settleUntil(follow::isSelected));
        assertEquals("已关注", follow.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the page's own list commands
        // The button text flips at once, before any server call.
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        // Builds the service from the intent that the click queued and runs that one command.
        Robolectric.buildService(TiaoBaService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // The unfollow must name the shown user as puid and carry the signed-in user's token.
        assertTrue(Screens.settleUntil(() -> ApiServer.get().received().stream().anyMatch(r ->
                r.contains("m=attention_delete") && r.contains("puid=3002") && r.contains("apptoken=v1token3001"))));
    }

    @Test
    public void firstVersionHomePageStillShowsTheFollowAfterARotation() throws Exception {
        logInFirstVersionUser();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("ExtraUserInfo", new UserInfo("3002", "", ""));
        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, open).setup();
        // recreate() tears the activity down and builds a new one, as a rotation does.
        page.recreate();
        // Looked up on page.get(), which now returns the recreated instance, not the first one.
        TextView follow = page.get().findViewById(R.id.btn_follow);
        assertTrue(Screens.settleUntil(follow::isSelected));
        assertEquals("已关注", follow.getText().toString());
    }

    /**
     * The V1 related courses turned before the list has come ask for it again; the service, which is still fetching
     * it, sends the server the one request, and the turned screen lists what it answers.
     */
    @Test
    public void firstVersionRelatedCoursesTurnedWhileTheyLoadAskTheServerOnce() throws Exception {
        RelativeCourseListActivity.start(Screens.host(), "入门", "101");
        // start() only queues the intent on the host, so it is taken from the application and
        // built here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RelativeCourseListActivity> list = Robolectric.buildActivity(RelativeCourseListActivity.class, open).setup();
        // Turned at once, before the first request has been answered.
        list.recreate();
        // both screens' requests reach the service as Android hands each over: a copy made through a Parcel
        ServiceController<TiaoBaService> service = Robolectric.buildService(TiaoBaService.class).create();
        Intent sent;
        // Drains every queued command; each one gets the next start id, as the system would give
        // it.
        for (int id = 1; (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; id++) {
            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            // Rewinds the parcel so that createFromParcel reads from its start.
            parcel.setDataPosition(0);
            service.get().onStartCommand(Intent.CREATOR.createFromParcel(parcel), 0, id);
            parcel.recycle();
        }
        List<String> seen = settleUntil(list.get(), "街舞基础律动");
        assertTrue(seen.toString(), seen.contains("街舞基础律动"));
        // Both screens asked for the list, but exactly one request may reach the server.
        long asked = ApiServer.get().received().stream().filter(r -> r.startsWith("app/teach/relevant/")).count();
        assertEquals(ApiServer.get().received().toString(), 1, asked);
    }

    @Test
    public void firstVersionPraiseOnAWorkRaisesItsDetailsCount() throws Exception {
        logInFirstVersionUser();
        RecommentDetailActivity.startActivity(Screens.host(), "201");
        RecommentDetailActivity detail = next(RecommentDetailActivity.class);
        TextView praise = detail.findViewById(R.id.detail_praise);
        assertTrue(Screens.settleUntil(() -> "326".equals(praise.getText().toString())));

        praise.performClick();
        // One tap must raise the shown count by exactly one, from 326 to 327.
        assertTrue(praise.getText().toString(), Screens.settleUntil(() -> "327".equals(praise.getText().toString())));
    }

    @Test
    public void firstVersionCommentOnAWorkThatDidNotLoadIsShown() throws Exception {
        logInFirstVersionUser();
        RecommentDetailActivity.startActivity(Screens.host(), "299");
        RecommentDetailActivity detail = next(RecommentDetailActivity.class);
        assertTrue(Screens.settleUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) detail.findViewById(R.id.input_edit)).setText("跳得真好");
        // The comment is still sent and listed, even though the work itself did not load.
        detail.findViewById(R.id.input_commit).performClick();
        List<String> seen = settleUntil(detail, "跳得真好");
        assertTrue(seen.toString(), seen.contains("跳得真好"));
    }

    @Test
    public void firstVersionWorkCommentBarsEmojiSwitchGoesBackToTheKeyboard() throws Exception {
        // No sign-in here, since only the comment bar's panel switch is checked.
        RecommentDetailActivity.startActivity(Screens.host(), "201");
        RecommentDetailActivity detail = next(RecommentDetailActivity.class);
        View emojiSwitch = detail.findViewById(R.id.expression_or_keyborad);
        View emojis = detail.findViewById(R.id.expression);
        emojiSwitch.performClick();
        Screens.settle(); // the panel opens once the keyboard has gone
        assertEquals(View.VISIBLE, emojis.getVisibility());

        emojiSwitch.performClick();
        Screens.settle();
        // A second tap must close the emoji panel again, returning to the keyboard.
        assertEquals(View.GONE, emojis.getVisibility());
    }

    @Test
    public void firstVersionCommentOnAWorkArrivesWhole() throws Exception {
        logInFirstVersionUser();
        RecommentDetailActivity.startActivity(Screens.host(), "201");
        RecommentDetailActivity detail = next(RecommentDetailActivity.class);
        // Waits for the detail to load, so its own commands are queued before they are cleared
        // below.
        assertTrue(Screens.settleUntil(() -> "326".equals(((TextView) detail.findViewById(R.id.detail_praise)).getText().toString())));

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the page's own commands
        ((EditText) detail.findViewById(R.id.input_edit)).setText("Rock&Roll 跳得真好+1");
        // The send goes through TiaoBaService, which the next line runs with the one queued
        // command.
        detail.findViewById(R.id.input_commit).performClick();
        Robolectric.buildService(TiaoBaService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // Requires content to be followed directly by the device field, so a text cut at the & or
        // with its + changed does not match: a text cut at the & would record only content=Rock.
        boolean whole = Screens.settleUntil(() -> ApiServer.get().received().stream().anyMatch(r ->
                r.contains("m=send_comment") && r.contains("content=Rock&Roll 跳得真好+1, device=" + Protocol.DEVICE + ",") && r.contains("id=201")));
        assertTrue(ApiServer.get().received().toString(), whole);
    }

    private static void logInFirstVersionUser() {
        TiaoBaUser user = new TiaoBaUser();
        user.setUid("3001");
        user.setApptoken("v1token3001");
        TiaoBaApplication.login(user);
    }

    @Test
    public void firstVersionSettingsDownloadTheNewVersionAndHandItToTheInstaller() throws Exception {
        // as Android 7 and newer do for an app that targets them: a file address handed to another app ends the app
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        // The protocol is a static field, so this override must be undone in the finally block.
        TiaoBaApplication.protocol = new Protocol() {
            @Override
            public String getCheckVersionUrl() {
                // as an earlier release asks, to which the stand-in offers the new version
                return super.getCheckVersionUrl().replace("version=2.8.1", "version=2.7.0");
            }
        };
        try {
            SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
            setup.findViewById(R.id.layout_update).performClick();
            // The new-version dialog shows only after the version check answers.
            assertTrue(Screens.settleUntil(() -> ShadowDialog.getLatestDialog() != null));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The download runs first; only then is the installer started.
            assertTrue(Screens.settleUntil(() -> shadowOf(setup).peekNextStartedActivity() != null));
            Intent install = shadowOf(setup).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // A file: address would trip the StrictMode death enabled above, so the install must
            // go through a content address.
            assertEquals("content", install.getData().getScheme());
            assertTrue(install.getData().getPath().endsWith("/TiaoBa.apk"));
        } finally {
            // Restores the default protocol and StrictMode, so later tests in the same run see
            // neither change.
            TiaoBaApplication.protocol = new Protocol();
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
    }

    @Test
    public void secondVersionMainScreenShowsItsHomeList() throws Exception {
        // Named in full because it lives in the ui.main package, not in this test's package.
        com.caldenix.aaron.ui.main.MainActivity main =
                Robolectric.buildActivity(com.caldenix.aaron.ui.main.MainActivity.class).setup().get();
        // Waits for both the ranking header and a course from the home list request.
        List<String> seen = settleUntil(main, "课程排行", "零基础爵士舞入门");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("推荐", "首页", "课程", "VIP", "关注", "我的", "课程排行", "零基础爵士舞入门")));
    }
}
