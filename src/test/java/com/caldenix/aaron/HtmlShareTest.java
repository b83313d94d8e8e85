/*
 * Covers HtmlActivity's page and the JavaScript bridge it registers as TiaoHybrid, plus a course's
 * share board. Each test starts as a signed-out guest. The first test calls the bridge directly
 * from Java: openLogin with no user opens the login screen and keeps the callback name. Once a
 * login is stored and the looper idles, the page gets evaluated JavaScript, and a second openLogin
 * with a user present calls the named callback with the user's data. The second test opens the
 * share dialog and picks its sixth entry to copy the course link.
 */
package com.caldenix.aaron;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.html.JSObj;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.ui.login.LoginAty;
import com.caldenix.aaron.view.details.ShareView;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.logIn;
import static com.caldenix.aaron.Screens.nextThroughParcel;
import static com.caldenix.aaron.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages in HtmlActivity with the TiaoHybrid bridge (JSObj), and the share board. */
@RunWith(RobolectricTestRunner.class)
public class HtmlShareTest {
    /**
     * URL handed to HtmlActivity; the WebView shadow must report it as the last loaded URL.
     */
    private static final String PAGE = "http://m.host.example/v6/user/agreement";

    @Before
    public void guest() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        // Forced logout, so the bridge starts with no user info even if an earlier test signed in.
        UserStorage.getInstance().logout();
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeHandsTheUserToThePageAfterLogin() {
        RouterApp.startHtmlActivity(host(), PAGE, "用户协议", "", true, "");
        HtmlActivity html = nextThroughParcel(HtmlActivity.class);
        WebView web = html.findViewById(R.id.adWebView);
        ShadowWebView page = shadowOf(web);
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertTrue(texts(html).toString(), texts(html).contains("用户协议"));

        // The object the activity registered on the WebView under the TiaoHybrid name.
        JSObj bridge = (JSObj) page.getJavascriptInterface("TiaoHybrid");
        assertNotNull(bridge);
        // With no user the bridge returns an empty string, not JSON.
        assertEquals("", bridge.getUserInfo());
        bridge.openLogin("onLogin");
        assertEquals(LoginAty.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // Idling the main looper delivers the login to the activity, which then answers the page.
        shadowOf(Looper.getMainLooper()).idle();
        // the page's callback got the user (callLogin is spent), then the page hears of the login
        assertEquals("", bridge.getCallLogin());
        assertEquals("window.TiaoHybrid.loginSuccessCallback('')", page.getLastEvaluatedJavascript());
        assertTrue(bridge.getUserInfo().contains("\"uid\":\"10086\""));

        // With a user signed in, openLogin answers at once by evaluating the named callback with
        // the user's data, which includes the token.
        bridge.openLogin("onUser");
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.TiaoHybrid.onUser('") && js.contains("token-10086"));
    }

    @Test
    public void shareBoardCopiesTheCoursesShareLink() {
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseDetail course = new CourseDetail();
        course.setId("101");
        course.setTitle("零基础爵士舞入门");
        ShareView share = new ShareView(detail, null);
        share.setData(course);
        share.performClick();

        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView channels = board.getListView();
        // Index 5 must be the copy-link entry; this fails first if the channel order changes.
        assertEquals("复制链接", channels.getAdapter().getItem(5));
        shadowOf(channels).performItemClick(5);
        // Idling runs the copy step posted by the item click before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries course id 101 and the share_type=copy_link query.
        assertEquals("http://m.videoshare.example/v6/school/details/101?share_type=copy_link",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
