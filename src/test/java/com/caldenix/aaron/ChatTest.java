package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.privateletter.ui.ConversationActivity;
import com.caldenix.aaron.privateletter.ui.ConversationListActivity;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Private letters: a chat opened with a user connects to the IM with the server's token;
 * a text sent shows in the conversation and then in the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    /** The screen the rong:// address the app started resolves to, as Android would route it. */
    private static <T extends Activity> T routed(Class<T> type) {
        // Each call takes the oldest started intent off the application's queue, so successive
        // calls see successive starts.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started, 0).activityInfo.name;
        // The intent's address is the failure message, so a wrong route shows which address was
        // resolved.
        assertEquals(started.getDataString(), type.getName(), screen);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void sentTextShowsInTheChatAndTheConversationList() throws Exception {
        Activity home = Screens.host();
        RouterApp.startChat(home, "20011", "舞友阿杰");
        ConversationActivity chat = routed(ConversationActivity.class);
        // settleUntil returns the texts it saw, so each assertion can print them when a text is
        // missing.
        List<String> seen = Screens.settleUntil(chat, "舞友阿杰");
        assertTrue(seen.toString(), seen.contains("舞友阿杰"));
        // Connecting to the IM needs the token the app fetches from user/get_rctoken.
        assertTrue(ApiServer.get().received().toString(),
                ApiServer.get().received().stream().anyMatch(r -> r.startsWith("user/get_rctoken?")));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());

        ((EditText) chat.findViewById(R.id.et_input)).setText("你好，想跟你学 freestyle");
        chat.findViewById(R.id.tv_send).performClick();
        seen = Screens.settleUntil(chat, "你好，想跟你学 freestyle");
        assertTrue(seen.toString(), seen.contains("你好，想跟你学 freestyle"));
        // Sending clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());

        RongUtils.starContactActivity(home);
        ConversationListActivity letters = routed(ConversationListActivity.class);
        seen = Screens.settleUntil(letters, "舞友阿杰", "你好，想跟你学 freestyle");
        assertTrue(seen.toString(), seen.contains("舞友阿杰"));
        assertTrue(seen.toString(), seen.contains("你好，想跟你学 freestyle"));

        // Tapping the conversation starts the chat again, and its address carries the other user's
        // id as targetId.
        Screens.rowWith(letters.findViewById(R.id.recyclerView), "舞友阿杰").performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("20011", again.getData().getQueryParameter("targetId"));
    }
}
