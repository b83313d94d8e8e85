/*
 * Follows a tapped system push for comments from the main screen to the list of notices, and then
 * to the comment details screen. Every test first starts the server and logs in through
 * Screens.logIn(). TOpen.notifiClick routes the push, and Screens.next, settleUntil, rowWith and
 * scrollUntil take the test from screen to screen and collect the texts shown.
 */
package com.caldenix.aaron;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.contacts.TOpen;
import com.caldenix.aaron.ui.message.CommentDetails2Activity;
import com.caldenix.aaron.ui.message.MsgResultAty;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.apistub.ApiServer;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Messages: the comment notices of message/get_result, and a notice opening the comment
 * it is about (message/details) with the work's other comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    @Test
    public void commentNoticeOpensTheCommentAndItsWork() throws Exception {
        // a tapped "new comment" notice, as the main screen hands it on
        PushNotificationMessage push = new PushNotificationMessage();
        // A SYSTEM conversation with target comment is the push this test routes to the comment
        // notices.
        push.setConversationType(RongPushClient.ConversationType.SYSTEM);
        push.setTargetId("comment");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TOpen.notifiClick(main.get(), push);
        MsgResultAty notices = Screens.next(MsgResultAty.class);
        List<String> seen = Screens.settleUntil(notices, "舞友阿杰", "3分钟前 | 跳得太好了，求教程");
        assertTrue(seen.toString(), seen.contains("舞友阿杰"));
        assertTrue(seen.toString(), seen.contains("3分钟前 | 跳得太好了，求教程"));
        // The list must also show the second entry of the msg_array resource.
        assertTrue(seen.toString(), seen.contains(notices.getResources().getStringArray(R.array.msg_array)[1]));

        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // rowWith finds the list row holding this name, and the click on it opens the comment
        // details.
        Screens.rowWith(list, "舞友阿杰").performClick();
        CommentDetails2Activity details = Screens.next(CommentDetails2Activity.class);
        // The work's other comments lie further down, so the details screen is scrolled until all
        // three texts have been seen.
        seen = Screens.scrollUntil(details, "街舞 freestyle 练习", "跳得太好了，求教程", "动作很干净");
        assertTrue(seen.toString(), seen.contains("街舞 freestyle 练习"));
        assertTrue(seen.toString(), seen.contains("跳得太好了，求教程"));
        assertTrue(seen.toString(), seen.contains("动作很干净"));
        // The details request must name the notice's id, m501.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("message/details?") && r.contains("id=m501")));
        // The main screen built for the push is taken down.
        main.pause().stop().destroy();
    }
}
