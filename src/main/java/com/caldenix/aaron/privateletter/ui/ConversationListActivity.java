/*
 * Shows the private conversations as a one-page list. The adapter's page request asks the IM for
 * every conversation, keeps the PRIVATE ones and sorts them newest first. The list is reloaded on
 * resume and whenever a chat posts a create or unread event. EventBus registration in initUi is
 * paired with unregistration in onDestroy.
 */
package com.caldenix.aaron.privateletter.ui;

import com.caldenix.aaron.privateletter.adapter.ConversationListAdapter;
import com.caldenix.aaron.privateletter.event.Event;
import com.caldenix.aaron.privateletter.model.UConversation;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.ui.base.ListActivity;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The private letters, opened by the address rong://{package}/conversationlist
 * (RongUtils.starContactActivity): the conversations of the IM, newest first; a tap opens one.
 */
public class ConversationListActivity extends ListActivity {
    private final ConversationListAdapter adapter = new ConversationListAdapter();

    @Override
    protected String getNavTitle() {
        return "私信";
    }

    @Override
    protected void initUi() {
        // All conversations arrive in one page, so loading more is turned off.
        adapter.closeLoadMore();
        adapter.setOnItemClickListener((a, view, position) -> {
            UConversation item = adapter.getItem(position);
            // The title falls back to empty text when the conversation has no user record yet.
            String name = item.userEntityDao == null ? "" : item.userEntityDao.getNicheng();
            RongUtils.starChatActivity(this, item.conversation.getConversationType(), item.getTargetId(), name, false);
        });
        // The page number is ignored; each request reloads the full list.
        adapter.setOnCallRequestPage(page -> {
            RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    List<UConversation> list = new ArrayList<>();
                    if (conversations != null) {
                        for (Conversation c : conversations) {
                            // Only private conversations are listed; chat room and other types are
                            // dropped.
                            if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                list.add(new UConversation(c));
                            }
                        }
                    }
                    // Sorted on order time descending, so for times 300, 100 and 200 the order is
                    // 300, 200, 100.
                    list.sort((a, b) -> Long.compare(b.getOrderTime(), a.getOrderTime()));
                    adapter.loadPage(list);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // An IM error is handed to the adapter as text, not thrown.
                    adapter.loadPageError(e.getMessage());
                }
            });
            return null;
        });
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, so the order and unread marks follow chats
        // left in between.
        adapter.refreshUI(true);
    }

    /** A chat that sent or got a message, or was read, changes the list. */
    public void onEventMainThread(Event.ConverationCreater event) {
        adapter.refreshUI(true);
    }

    /**
     * Same refresh after a chat cleared its unread state.
     */
    public void onEventMainThread(Event.ConversationUnreadEvent event) {
        adapter.refreshUI(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
