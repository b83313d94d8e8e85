/*
 * Reads the target id and conversation type from the screen's data URI, then hands them to the
 * ChatComponent. The component must get setTarget before initView, and load runs later from
 * loadData. Resume and back presses are forwarded to the component.
 */
package com.caldenix.aaron.privateletter.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.widget.Navbar;

import io.rong.imlib.model.Conversation;

/**
 * One conversation, opened by its address rong://{package}/conversation/{type}?targetId=&title=
 * (RongUtils.starChatActivity): the title bar over the ChatComponent.
 */
public class ConversationActivity extends BaseActivity {
    private ChatComponent chat;

    @Override
    public int initContentView() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        // Without a target id there is no conversation, so the screen closes. chat then stays
        // null, which is why the later callbacks check it.
        if (TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        // The type is the one whose getName matches the last path segment that RongUtils wrote.
        // Any unknown segment leaves PRIVATE.
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) {
                type = t;
            }
        }
        Navbar navbar = findViewById(R.id.nav_bar);
        navbar.setConterText(uri.getQueryParameter("title"));
        navbar.setLeftBtnClick(v -> finish());
        chat = findViewById(R.id.chat);
        chat.setTarget(targetId, type);
        chat.initView();
    }

    @Override
    public void loadData() {
        if (chat != null) {
            chat.load();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chat != null) {
            chat.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // An open keyboard is closed first; only a second back press leaves the screen.
        if (chat != null && chat.isShownKeybord()) {
            chat.hideKeybord();
            return;
        }
        super.onBackPressed();
    }
}
