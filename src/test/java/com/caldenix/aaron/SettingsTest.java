/*
 * Checks SettingActivity and FeedbackActivity2 against ApiServer with the default user logged in.
 * Both screens are opened from a host activity and built by nextThroughParcel, so their Intents
 * pass through a Parcel. Log-out is confirmed in the dialog and checked in two places, UserStorage
 * and ConfigTiao. Feedback is checked by the send request, which must carry the logged-in token,
 * and by the conversation being read again afterwards.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.config.ConfigTiao;
import com.caldenix.aaron.ui.feedback.FeedbackActivity2;
import com.caldenix.aaron.ui.setting.SettingActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.logIn;
import static com.caldenix.aaron.Screens.nextThroughParcel;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (rows, log out) and the feedback conversation (app/get_feedback, app/send_feedback). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void loggedIn() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        logIn();
    }

    @Test
    public void logOutClearsTheStoredUser() throws Exception {
        SettingActivity.Companion.start(host());
        // nextThroughParcel makes the screen's Intent go through parcelling as on a device.
        SettingActivity settings = nextThroughParcel(SettingActivity.class);
        List<String> seen = settleUntil(settings, "账号与绑定");
        assertTrue(seen.toString(), seen.contains("账号与绑定"));

        // the last rows and the log-out button, as the user scrolls down to them
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // Scrolls to the last row, and the idle lays it out, so the last rows and the log-out
        // button are attached before their texts are looked for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        seen = settleUntil(settings, "清除视频缓存", "关于我们");
        assertTrue(seen.toString(), seen.contains("清除视频缓存"));
        settings.findViewById(R.id.btn_quitLogin).performClick();
        // The log-out button opens a confirmation dialog; pressing its positive button is what
        // logs out.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The user must be gone both from UserStorage and from what ConfigTiao reads back for the
        // application.
        assertFalse(UserStorage.getInstance().isLogin());
        assertNull(ConfigTiao.getUser(RuntimeEnvironment.getApplication()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndTheConversationReadAgain() throws Exception {
        Activity me = host();
        RouterApp.startFeedBack(me);
        FeedbackActivity2 feedback = nextThroughParcel(FeedbackActivity2.class);
        List<String> seen = settleUntil(feedback, "视频下载到一半停了", "您好，请更新到最新版本再试");
        assertTrue(seen.toString(), seen.contains("您好，请更新到最新版本再试"));

        // Counted before sending, so that a new read of the conversation shows up as a higher
        // count.
        long asked = count("app/get_feedback?");
        ((EditText) feedback.findViewById(R.id.et_input)).setText("缓存清不掉");
        feedback.findViewById(R.id.tv_send).performClick();
        // Sending is followed by another app/get_feedback; the wait ends once that request has
        // been recorded.
        assertTrue(settleUntil(() -> count("app/get_feedback?") > asked));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("app/send_feedback?") && r.contains("content=缓存清不掉") && r.contains("apptoken=token-10086")));
        assertTrue(((EditText) feedback.findViewById(R.id.et_input)).getText().toString().isEmpty());
    }

    /**
     * Counts the recorded requests that start with this prefix, which here is a path followed by
     * its question mark.
     */
    private static long count(String request) {
        return ApiServer.get().received().stream().filter(r -> r.startsWith(request)).count();
    }
}
