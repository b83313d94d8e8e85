/*
 * Opens the detail screen of work 701 against the local API stub, then drives its comment input,
 * its expression picker and its tipping flow. Every screen a click starts is taken from the
 * starting activity's recorded intent and built with Robolectric. Requests that reached the stub
 * are checked through its received log, read by the received helper. Setup logs in a user whose
 * realname_status is "1".
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.expression.LocalExpressionManager;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.ui.circledetails2.CircleDetailsActivity;
import com.caldenix.aaron.ui.input.InputAty;
import com.caldenix.aaron.ui.pay.AdmireListActivity;
import com.caldenix.aaron.ui.pay.PayAdmireAty;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work detail: the work shows from the server, a comment sent reaches it and shows; tipping. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        User user = Screens.logIn();
        // The user is changed and then logged in again through UserStorage, so the stored user
        // carries the field.
        user.realname_status = "1";
        UserStorage.getInstance().login(user);
    }

    /**
     * Polls the stub's log for up to 100 rounds. Each round advances the main looper by 50 ms and
     * sleeps 50 ms of real time, so it waits about 5 s at most. It returns the first matching
     * request, such as "elegant/send_comment?{content=跳得真好, id=701}" (sorted and decoded
     * parameters), or "" when none came, which then fails the caller's assertion.
     */
    private static String received(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String request : ApiServer.get().received()) {
                // Matching on path plus "?" keeps one path from matching a longer path that begins
                // with it.
                if (request.startsWith(path + "?")) {
                    return request;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The stub answers on its own threads, so real time has to pass as well as looper
            // time.
            Thread.sleep(50);
        }
        return "";
    }

    private static CircleDetailsActivity open() throws InterruptedException {
        Activity from = host();
        // start only records the intent on the host's shadow; the activity is then built from that
        // intent.
        CircleDetailsActivity.Companion.start(from, "701", "首页", null, "", "");
        Intent started = shadowOf(from).getNextStartedActivity();
        CircleDetailsActivity activity = Robolectric.buildActivity(CircleDetailsActivity.class, started).setup().get();
        // Waits for two of the texts, then requires all three among those seen; the view count
        // line must match exactly, spaces included.
        List<String> seen = settleUntil(activity, "周末的街舞练习视频", "舞者阿强");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("周末的街舞练习视频", "舞者阿强", "980人观看    |    2天前")));
        return activity;
    }

    @Test
    public void workShowsAndACommentSentShows() throws Exception {
        CircleDetailsActivity activity = open();

        activity.findViewById(R.id.input_content).performClick();
        // The click on input_content starts InputAty; it is built from that intent so that its
        // send goes through the detail screen's flow.
        InputAty input = Robolectric.buildActivity(InputAty.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) input.findViewById(R.id.et_input)).setText("跳得真好");
        input.findViewById(R.id.tv_send).performClick();

        // The sent comment is looked for on the detail screen, not on the input screen.
        List<String> seen = Screens.scrollUntil(activity, "跳得真好");
        assertTrue(seen.toString(), seen.contains("跳得真好"));
        String sent = received("elegant/send_comment");
        assertTrue(sent, sent.contains("content=跳得真好") && sent.contains("id=701"));
    }

    @Test
    public void anExpressionPickedGoesIntoTheComment() throws Exception {
        CircleDetailsActivity activity = open();

        activity.findViewById(R.id.input_content).performClick();
        InputAty input = Robolectric.buildActivity(InputAty.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        input.findViewById(R.id.iv_emoji).performClick();
        // The expression grid fills asynchronously, so its children are awaited before the first
        // cell is clicked.
        RecyclerView grid = input.findViewById(R.id.emojiui).findViewById(R.id.recyclerView);
        assertTrue("no expressions shown", Screens.settleUntil(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).performClick();

        String text = ((TextView) input.findViewById(R.id.et_input)).getText().toString();
        // This assumes the first grid cell shows the first expression LocalExpressionManager
        // holds.
        String tag = LocalExpressionManager.get().getAllExpression().get(0).getExpressionATag();
        assertTrue(text, text.contains(tag));
    }

    @Test
    public void tippingListsTheAdmirersAndAnOrderStaysUnpaid() throws Exception {
        CircleDetailsActivity activity = open();

        // Tapping the admire count opens the admirer ranking, which must list both fans from the
        // stub.
        activity.findViewById(R.id.tv_count_admire).performClick();
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        AdmireListActivity list = Robolectric.buildActivity(AdmireListActivity.class, ranking).setup().get();
        List<String> seen = settleUntil(list, "粉丝小王", "粉丝小李");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("粉丝小王", "粉丝小李")));

        activity.findViewById(R.id.btnAdmire).performClick();
        Dialog amounts = ShadowDialog.getLatestDialog();
        // The amount picked here comes back as price=5 in the create_order request asserted below.
        amounts.findViewById(R.id.tv_5).performClick();
        // The pay screen is started by the detail activity, so its intent is read from that
        // activity's shadow.
        PayAdmireAty pay = Robolectric.buildActivity(PayAdmireAty.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.btn_alipay).performClick();
        String order = received("donate/create_order");
        assertTrue(order, order.contains("price=5") && order.contains("content_type=elegant") && order.contains("id=701"));
        // no payment comes back: the screen stays open and says nothing about a payment made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(pay.isFinishing());
        assertNotEquals(pay.getString(R.string.toast_pay_finish), ShadowToast.getTextOfLatestToast());
    }
}
