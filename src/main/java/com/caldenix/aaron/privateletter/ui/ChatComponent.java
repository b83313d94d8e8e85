/*
 * Shows one RongIM conversation in a view: it pages stored history into a bottom-anchored list,
 * sends text, image and resent messages, and tracks each message's send status and the client's
 * connection state. setTarget must run before initView and load, because the input component, the
 * adapter's left/right typing and every client query read mTargetId and mConversationType. Rows
 * live in mData, which the adapter shares. History pages are appended at its end and new messages
 * are inserted at index 0. Send, receive and delete updates find rows again by message id. While
 * the view is attached, EventBus delivers voice-send states, picked images and incoming messages.
 */
package com.caldenix.aaron.privateletter.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.adapter.layoutmanager.MLinearLayoutManager;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.contacts.TOpen;
import com.caldenix.aaron.event.SelectImageEvent;
import com.caldenix.aaron.manage.UserInfoManager;
import com.caldenix.aaron.mode.Extra;
import com.caldenix.aaron.mode.UserEntityDao;
import com.caldenix.aaron.privateletter.event.Event;
import com.caldenix.aaron.privateletter.manager.AudioPlayManager;
import com.caldenix.aaron.privateletter.manager.AudioRecordManager;
import com.caldenix.aaron.privateletter.manager.AudioSendEvent;
import com.caldenix.aaron.privateletter.manager.IAudioPlayListener;
import com.caldenix.aaron.privateletter.model.ModelTools;
import com.caldenix.aaron.privateletter.model.UMessage;
import com.caldenix.aaron.privateletter.ui.input.InputComponent;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.ui.base.Component;
import com.caldenix.aaron.utils.ClipboardUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.PermissionUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.utils.RouterBase;

import de.greenrobot.event.EventBus;

import io.rong.imkit.R;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for the input bar's send and voice-touch callbacks, for row child
 * clicks and long clicks, and for client connection changes. All of these are wired in initView.
 */
public class ChatComponent extends Component implements InputComponent.SendClickListener, InputComponent.TouchVoiceListener, OnItemChildClickListener, OnItemChildLongClickListener, RongIMClient.ConnectionStatusListener {
    /**
     * Page size for history queries. A page shorter than this ends paging.
     */
    private final int count = 20;
    /**
     * Backing list handed to the adapter as is. Index 0 is the newest message, shown at the
     * bottom.
     */
    private ArrayList<UMessage> mData = new ArrayList<>();
    private BaseQuickAdapter<UMessage, BaseHolder> adapter;
    private InputComponent inputComponent;
    private RecyclerView recyclerView;
    private float mLastTouchY;
    /**
     * Vertical drag, in pixels, that switches a recording into cancel mode. It is set to 70dp in
     * initView.
     */
    private float mOffsetLimit;
    private boolean mUpDirection;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    /**
     * Paging cursor: the id of the oldest message loaded so far. -1 means no page has been loaded,
     * so the next query starts from the latest message.
     */
    private int lastMsgId = -1;
    /**
     * Timestamp of the last row in the current page that shows a time label. compressAddData
     * resets it for each page.
     */
    private long lastTime;
    /**
     * Row picked by the last long press. Both menus act on it when an item is chosen.
     */
    private UMessage currentLongClickMsg;
    private AlertDialog menuTxt;
    private AlertDialog menu;
    /**
     * Becomes true once any message is attached here. On detach, it triggers the
     * conversation-created event.
     */
    private boolean isSend;
    private boolean isExtit;
    /**
     * Cached result of the record-audio permission check. It is only set to true, inside the
     * check's callback.
     */
    private boolean permission = false;
    /**
     * Text for the connection banner. It is overwritten by connection changes, error messages and
     * the no-network check.
     */
    private CharSequence str_state = "连接中。。。";
    private TextView tv_state;
    private View fl_state;

    public ChatComponent(Context context) {
        super(context);
    }

    public ChatComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
    }

    @Override
    public int contentLayoutId() {
        return R.layout.chat_component;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering first stops further events from reaching a detached view. The unread count is
     * then cleared, and listeners are told the conversation may have new content and a changed
     * unread count.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        //清空未读消息数
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        if (isSend) {
            EventBus.getDefault().post(new Event.ConverationCreater(mConversationType, mTargetId));
        }
        EventBus.getDefault().post(new Event.ConversationUnreadEvent(mConversationType, mTargetId));
    }

    /**
     * Handles voice messages sent by the recording manager. Attachment adds the row, and the later
     * states only update that row's status, so only this conversation's target is handled.
     */
    public void onEventMainThread(AudioSendEvent event) {
        if (event.message.getTargetId().equals(mTargetId)) {
            switch (event.state) {
                case AudioSendEvent.ATTACHED:
                    attachedMsg(event.message);
                    break;
                case AudioSendEvent.SENT:
                    notifyState(Message.SentStatus.SENT, event.message);
                    break;
                case AudioSendEvent.FAILED:
                    notifyState(Message.SentStatus.FAILED, event.message);
                    break;
            }
        }
    }

    /**
     * Each picked file path becomes a file Uri, used as both thumbnail and local uri. The images
     * are sent one at a time, and each one attaches its own row.
     */
    public void onEventMainThread(SelectImageEvent event) {
        LogUtils.i("sendImag", event.getTargetId() + event.images.size());
        if (event.getTargetId().equals(mTargetId)) {
            //发图片
            for (String src : event.images) {
                Uri uri = Uri.fromFile(new File(src));
                ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
                Message message = Message.obtain(mTargetId, mConversationType, imageMessage);
                LogUtils.i("sendImag", src);
                sendImageMsg(message, "图片", "图片");
            }
        }
    }

    /**
     * Both the conversation type and the target id must match. Otherwise a message for another
     * chat with the same id could appear here.
     */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (message.getConversationType() == mConversationType && message.getTargetId().equals(mTargetId)) {
            attachedMsg(event.getMessage());
            return;
        }
    }

    /**
     * Updates the status on the stored Message and redraws only that row. It does nothing when the
     * message has no row, for example after deletion.
     */
    private void notifyState(Message.SentStatus status, Message message) {
        int position = findMessagePosition(message);
        if (position < 0) return;
        mData.get(position).message.setSentStatus(status);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void load() {
        super.load();
        loadData();
    }

    /**
     * Must run after setTarget, since the input component receives mTargetId here. A reversed
     * layout with stack-from-end puts index 0 at the bottom, so scrolling up toward the end of the
     * list triggers load-more for older pages.
     */
    public void initView() {
        fl_state = findView(R.id.fl_state);
        fl_state.setVisibility(GONE);
        tv_state = (TextView) findView(R.id.tv_state);
        RongIMClient.setConnectionStatusListener(this);
        // 70dp in pixels. For example, at density 3 the limit is 210 px.
        mOffsetLimit = getContext().getResources().getDisplayMetrics().density * 70;
        inputComponent = (InputComponent) findView(R.id.input_component);
        inputComponent.setTarget(mTargetId);
        inputComponent.initView();
        inputComponent.setSendClickListener(this);
        inputComponent.setTouchVoiceListener(this);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        MLinearLayoutManager layoutManager = new MLinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Adapter(mData);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * No network takes precedence over whatever text was set before. Each view is null-checked
     * because this can run before initView.
     */
    private void showState() {
        if (RongUtils.isNoNet()) {
            str_state = "无网络";
        }
        if (tv_state != null) {
            tv_state.setText(str_state);
        }
        if (fl_state != null) {
            fl_state.setVisibility(VISIBLE);
        }
    }


    /**
     * A pending client error message replaces the banner text. The banner shows if there is an
     * error, no network, or no connection call made.
     */
    @Override
    public void onResume() {
        String errorMsg = RongUtils.getErrorCodeMsg();
        if (errorMsg != null) {
            str_state = errorMsg;
        }
        if (errorMsg != null || RongUtils.isNoNet() || !RongUtils.isIsCallConnect()) {
            showState();
        }
    }

    private void hideState() {
        if (fl_state != null) fl_state.setVisibility(GONE);
    }

    /**
     * Built lazily on the first long press of a non-text row. Its only item deletes the pressed
     * row.
     */
    public void initMenu() {
        menu = new AlertDialog.Builder(getContext())
                .setItems(new String[]{"删除消息"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMsg(currentLongClickMsg);
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * Menu for text rows. Item 0 copies the message text, and item 1 deletes the row. The dialog
     * is dismissed after either choice.
     */
    public void initMenuTxt() {
        menuTxt = new AlertDialog.Builder(getContext())
                .setItems(new String[]{"复制", "删除消息"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                ClipboardUtils.copy(getContext(), ModelTools.getMsgTxt(currentLongClickMsg));
                                ToastUtils.showToast(getContext(), "已复制!");
                                break;
                            case 1:
                                deleteMsg(currentLongClickMsg);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * The row is removed from the list before the stored message is deleted by id. The delete
     * result is ignored, so the row stays gone either way.
     */
    private void deleteMsg(UMessage msg) {
        if (msg == null) return;
        int position = findMessagePosition(msg.message);
        if (position < 0) return;
        mData.remove(position);
        adapter.notifyItemRemoved(position);
        RongIMClient rong = RongIMClient.getInstance();
        if (rong == null) return;
        rong.deleteMessages(new int[]{msg.message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Issues two independent asynchronous queries. The first only records whether the conversation
     * already exists. The second fetches up to count messages older than lastMsgId, and that page
     * drives the list and the load-more state.
     */
    private void loadData() {
        //查询会话是否已存在
        RongIMClient.getInstance().getConversation(mConversationType, mTargetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    isExtit = true;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.e(e.getMessage());

            }
        });
        //获取历史消息
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, lastMsgId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Captured before lastMsgId is updated below. Only the first page scrolls to the
                // newest row.
                boolean first = lastMsgId == -1;
                if (messages != null && messages.size() > 0) {
                    compressAddData(messages);
                    adapter.notifyDataSetChanged();
                    if (first) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    //更新上一页最后一条消息的id
                    lastMsgId = messages.get(messages.size() - 1).getMessageId();
                    // A short page means no older messages remain. For example, 13 of 20 ends
                    // paging. A full page of 20 lets another request run, and an empty reply then
                    // ends it.
                    if (messages.size() < count) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.e(e.getMessage());
            }
        });
    }

    /**
     * Walks the page from its last element to its first, always inserting at the old list size, so
     * the page keeps its own order at the end of mData. The first row handled shows its time.
     * After that, a row shows its time only when it is more than two minutes (120000 ms) after the
     * last row that showed one. For example, at 0 s, 60 s and 200 s the labels appear at 0 s and
     * 200 s, since 60000 ms is under the limit.
     */
    public void compressAddData(List<Message> list) {
        lastTime = 0;
        int add = mData.size();
        for (int i = list.size() - 1; i >= 0; i--) {
            Message msg = list.get(i);
            UMessage umsg = new UMessage(msg);
            umsg.showTime = i == list.size() - 1;
            // Uses the sent time when the message's target id matches this conversation, and the
            // received time otherwise.
            long time = msg.getTargetId().equals(mTargetId) ? msg.getSentTime() : msg.getReceivedTime();
            if (lastTime != 0 && time - lastTime > 1000 * 60 * 2) {
                umsg.showTime = true;
            }
            mData.add(add, umsg);
            if (umsg.showTime) {
                lastTime = time;
            }
        }
    }

    /**
     * Must be called before initView and load. Both the adapter's row typing and all client calls
     * depend on these two values.
     */
    public void setTarget(String id, Conversation.ConversationType type) {
        this.mTargetId = id;
        this.mConversationType = type;
    }

    public boolean isShownKeybord() {
        return inputComponent.isShownKeyborad();
    }

    public void hideKeybord() {
        inputComponent.hideKeybord();
    }

    /**
     * Runs one second later on the UI thread through the view's own post. CONNECTED hides the
     * banner and returns. Every other status shows it, and an unlisted status keeps the previous
     * text. An incorrect token also asks RongUtils to connect again.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (connectionStatus) {
                    case CONNECTED:
                        hideState();
                        return;
                    case CONNECTING:
                    case DISCONNECTED:
                        str_state = "连接消息服务器中。。。";
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        str_state = "已在其他设备登陆";
                        break;
                    case TOKEN_INCORRECT:
                        str_state = "连接消息服务器中。。。";
                        RongUtils.conectIfNeed();
                        break;
                    case SERVER_INVALID:
                        str_state = "消息服务器故障";
                        break;
                    default:
                }
                showState();
            }
        }, 1000);
    }


    /**
     * Wraps the typed text in a TextMessage for this target. It is sent as a new message, so its
     * row is attached on send.
     */
    @Override
    public void onSendClick(String v) {
        Message msg = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(v));
        sendMessage(msg, v, false);
    }

    /**
     * The sender's user info is put on the content before sending. The text is passed as the push
     * content. For a resend, the Message already has a row, so onAttached skips adding a second
     * one. The success and error callbacks find that row by its unchanged id.
     */
    private void sendMessage(Message msg, String v, boolean isReSend) {
        RongIMClient rong = RongIMClient.getInstance();
        msg.getContent().setUserInfo(RongUtils.getCurrentUser());
        if (rong != null) {
            RongIMClient.getInstance().sendMessage(msg, v, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    if (isReSend) return;
                    attachedMsg(message);
                }

                @Override
                public void onSuccess(Message message) {
                    notifyState(Message.SentStatus.SENT, message);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode e) {
                    notifyState(Message.SentStatus.FAILED, message);
                }
            });
        }
    }

    /**
     * Unlike sendMessage, onAttached here always adds a row. This is why reSendMsg removes an
     * image's old row before calling it. Upload progress is ignored.
     */
    private void sendImageMsg(Message msg, String v, String image) {
        RongIMClient rong = RongIMClient.getInstance();
        msg.getContent().setUserInfo(RongUtils.getCurrentUser());
        if (rong != null) {
            RongIMClient.getInstance().sendImageMessage(msg, v, image, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    attachedMsg(message);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode e) {
                    notifyState(Message.SentStatus.FAILED, message);
                }

                @Override
                public void onSuccess(Message message) {
                    notifyState(Message.SentStatus.SENT, message);
                }

                @Override
                public void onProgress(Message message, int i) {

                }
            });
        }
    }

    /**
     * Inserts the message at index 0, the bottom of the list, and scrolls there. A missing sender
     * id is filled with the local user's uid, which requires the context to be a BaseActivity.
     * This keeps the row on the outgoing side and lets its status icon show.
     */
    public void attachedMsg(Message msg) {
        isSend = true;
        LogUtils.i("attached:", msg.getTargetId());
        if (msg.getSenderUserId() == null) {
            msg.setSenderUserId(((BaseActivity) getContext()).userStorage.getUid());
        }
        UMessage umsg = new UMessage(msg);
        // With an empty list, this message becomes the paging cursor, so a later history query
        // starts older than it. It also shows its time as the first row.
        if (mData.size() == 0) {
            lastMsgId = msg.getMessageId();
            umsg.showTime = true;
        }
        adapter.addData(0, umsg);
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Linear search by message id. It returns the first matching index, or -1 when no row matches.
     */
    private int findMessagePosition(Message msg) {
        for (int i = 0; i < mData.size(); i++) {
            UMessage umsg = mData.get(i);
            if (msg.getMessageId() == umsg.message.getMessageId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The status icon resends its row. A tap on the message body acts by content type, and a tap
     * on the avatar opens the sender's profile. Text taps do nothing here, because links inside
     * text are handled by CustomUrlSpan.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_state) {
            reSendMsg(mData.get(position));
            return;
        }
        UMessage umsg = mData.get(position);
        MessageContent msg = umsg.message.getContent();
        if (id == R.id.msg) {
            switch (umsg.message.getObjectName()) {
                case "RC:TxtMsg":
                    break;
                case "RC:VcMsg":
                    Uri uri = ((VoiceMessage) msg).getUri();
                    // The listener gets the row's voice icon so it can animate it during playback.
                    AudioPlayManager.getInstance().startPlay(view.getContext(), uri, new AudioPlayListener(view.findViewById(R.id.iv_voice), position));
                    break;
                case "RC:ImgMsg":
                    Uri image = ModelTools.getImageUri((ImageMessage) msg);
                    if (image != null) {
                        LogUtils.i("imgClick:", image.toString());
                        RouterBase.startPhotoPreview(view.getContext(), new String[]{image.toString()}, 0);
                    }
                    break;
                case "RC:ImgTextMsg":
                    RichContentMessage rcm = (RichContentMessage) msg;
                    String url = rcm.getUrl();
                    String imgUrl = rcm.getImgUrl();
                    String title = rcm.getTitle();
                    String extra = rcm.getExtra();
                    LogUtils.i("msg::", url + "\t\t" + extra);
                    // A rich message whose extra is a JSON object with both type and id opens
                    // through TOpen and stops there. If parsing fails, nothing opens. In all other
                    // cases the url opens in the in-app web page with the title.
                    if (extra != null && extra.trim().startsWith("{")) {
                        try {
                            Extra ex = JSON.parseObject(extra, Extra.class);
                            if (!StringUtils.isNulls(ex.type, ex.id)) {
                                TOpen.mlinkOpen(view.getContext(), ex.type, ex.id);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    RouterBase.HtmlActivity(view.getContext(), url, title, "私信");
                    return;
            }
        }
        if (id == R.id.face) {
            RouterBase.StarsDetailActivity(getContext(), umsg.message.getSenderUserId(), "私信聊天页");
            return;
        }
    }

    /**
     * Only the message body reacts. Text rows get the copy-and-delete menu, and every other type
     * gets the delete-only menu. Returning true consumes every long click on a registered child
     * view, so no plain click follows.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.msg) {
            currentLongClickMsg = mData.get(position);
            switch (currentLongClickMsg.message.getObjectName()) {
                case "RC:TxtMsg":
                    if (menuTxt == null) {
                        initMenuTxt();
                    }
                    menuTxt.show();
                    break;
                default:
                    if (menu == null) {
                        initMenu();
                    }
                    menu.show();
            }
        }
        return true;
    }

    /**
     * Resends the same Message object, which keeps its id, so the status callbacks update the
     * existing row. An image goes through the image path, which uploads its file; its row is
     * removed first, as that path attaches the message again.
     */
    private void reSendMsg(UMessage umsg) {
        // Only an image takes the upload path. Every other type is resent through sendMessage with
        // its text from ModelTools.
        if (umsg.message.getContent() instanceof ImageMessage) {
            int position = findMessagePosition(umsg.message);
            if (position >= 0) {
                mData.remove(position);
                adapter.notifyItemRemoved(position);
            }
            sendImageMsg(umsg.message, "图片", "图片");
            return;
        }
        String txt = ModelTools.getMsgTxt(umsg);
        sendMessage(umsg.message, txt, true);
    }

    /**
     * The permission is checked on every touch event, and the gesture proceeds only after
     * permission is true. Down stops playback, starts recording and records the start height.
     * Moves switch between cancel mode and recording as the finger crosses the drag limit. Up or
     * cancel stops the recording.
     */
    @Override
    public void onTouch(View v, MotionEvent event) {
        PermissionUtils.checkAndReqPermission((Activity) getContext(), Manifest.permission.RECORD_AUDIO, new PermissionUtils.Callback() {
            @Override
            public void call(boolean ok) {
                if (!ok) {
                    ToastUtils.showToast(getContext(), "没有录音权限,请到手机系统设置中开启.");
                } else {
                    permission = true;
                }
            }
        });
        if (!permission) return;
        TextView view = (TextView) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioPlayManager.getInstance().stopPlay();
            AudioRecordManager.getInstance().startRecord(v.getRootView(), mConversationType, mTargetId);
            mLastTouchY = event.getY();
            mUpDirection = false;
            view.setText(R.string.rc_audio_input_hover);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // An upward drag beyond the limit enters cancel mode once. For example, with a 210 px
            // limit, moving from y 900 to 650 gives 250 > 210.
            if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                AudioRecordManager.getInstance().willCancelRecord();
                mUpDirection = true;
                view.setText(R.string.rc_audio_input);
            } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                AudioRecordManager.getInstance().continueRecord();
                mUpDirection = false;
                view.setText(R.string.rc_audio_input_hover);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().stopRecord();
            view.setText(R.string.rc_audio_input);
        }
        // A voice typing status is sent for every touch event that passes the permission check.
        RongIMClient.getInstance().sendTypingStatus(mConversationType, mTargetId, "RC:VcMsg");
    }

    /**
     * Replaces each URLSpan's click behavior with CustomUrlSpan, so links open in the in-app web
     * page. The original URLSpans are removed from the copied text.
     */
    private void intercepterLinkClick(TextView textView) {
        // The link movement method is required for ClickableSpans in the TextView to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            int end = text.length();
            URLSpan[] spans = spannable.getSpans(0, end, URLSpan.class);
            if (spans.length > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                for (URLSpan span : spans) {
                    String url = span.getURL();
                    ssb.removeSpan(span);
                    // Offsets are read from the original text. The span was just removed from the
                    // copy, where its start and end would read as -1.
                    ssb.setSpan(new CustomUrlSpan(url), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(ssb);
            }
        }
    }

    /**
     * Opens the captured url in the in-app web page, with empty title fields.
     */
    private class CustomUrlSpan extends ClickableSpan {
        private String url;

        public CustomUrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            LogUtils.i("", "");
            RouterBase.startHtmlActivity(view.getContext(), url, "", "", "私信");
        }
    }

    /**
     * Row layouts come from the message type and side. Odd types are messages sent by the target,
     * shown on the left. Even types are the local user's, shown on the right. Any unknown object
     * name maps to type 111, the unsupported layout.
     */
    class Adapter extends BaseDelegateMultiAdapter<UMessage, BaseHolder> implements LoadMoreModule {

        public Adapter(List<UMessage> data) {
            super(data);
            BaseMultiTypeDelegate<UMessage> delegate = new BaseMultiTypeDelegate<UMessage>() {
                @Override
                public int getItemType(@NotNull List<? extends UMessage> data, int position) {
                    return getItemType(data.get(position));
                }

                private int getItemType(UMessage item) {
                    // A row is on the left exactly when its sender is the conversation target.
                    boolean left = mTargetId.equals(item.message.getSenderUserId());
                    //消息内容类型
                    switch (item.message.getObjectName()) {
                        case "RC:TxtMsg":
                            return left ? 1 : 2;
                        case "RC:ImgMsg":
                            return left ? 3 : 4;
                        case "RC:ImgTextMsg":
                            return left ? 5 : 6;
                        case "RC:VcMsg":
                            return left ? 7 : 8;
                    }
                    return 111;
                }
            };
            delegate.addItemType(111, R.layout.chat_msg_item_nosupport);

            delegate.addItemType(1, R.layout.chat_msg_item_txtmsg_left);
            delegate.addItemType(2, R.layout.chat_msg_item_txtmsg_right);

            delegate.addItemType(3, R.layout.chat_msg_item_imgmsg_left);
            delegate.addItemType(4, R.layout.chat_msg_item_imgmsg_right);

            delegate.addItemType(5, R.layout.chat_msg_item_imgtxtmsg_left);
            delegate.addItemType(6, R.layout.chat_msg_item_imgtxtmsg_right);

            delegate.addItemType(7, R.layout.chat_msg_item_vcmsg_left);
            delegate.addItemType(8, R.layout.chat_msg_item_vcmsg_right);
            setMultiTypeDelegate(delegate);
            // These ids route taps and long presses to the component's onItemChildClick and
            // onItemChildLongClick.
            addChildClickViewIds(R.id.msg, R.id.face, R.id.iv_state);
            addChildLongClickViewIds(R.id.msg);
        }

        /**
         * Unsupported rows and rows without a sender id are left unbound. The sender's profile is
         * fetched once and cached on the item, then the avatar is set when it arrives.
         */
        @Override
        protected void convert(BaseHolder viewHolder, UMessage item) {
            if (viewHolder.getItemViewType() == 111) return;
            Context context = viewHolder.itemView.getContext();
            String uid = item.message.getSenderUserId();
            if (uid == null) return;
            if (item.user == null) {
                UserInfoManager.getUserInfo(uid, new Observer<UserEntityDao>() {
                    @Override
                    public void onNext(UserEntityDao value) {
                        if (value == null) return;
                        LogUtils.i("userInfo:", value.getFace());
                        item.user = value;
                        viewHolder.setImage(R.id.face, QiniuImageSuffix.getFace(false, item.user.getFace()));
                    }
                });
            } else
                viewHolder.setImage(R.id.face, QiniuImageSuffix.getFace(false, item.user.getFace()));
            viewHolder.setShow(R.id.tv_time, item.showTime);
            if (item.showTime) {
                viewHolder.setText(R.id.tv_time, ModelTools.getTime(item));
            }
            // Only outgoing rows show the status icon. While sending, it shows disabled. After a
            // failure, it shows enabled, so tapping it triggers a resend. In any other state it is
            // hidden.
            if (!uid.equals(mTargetId)) {
                //发出的消息
                switch (item.message.getSentStatus()) {
                    case SENDING:
                        viewHolder.setShow(R.id.iv_state, true);
                        ((ImageView) viewHolder.getView(R.id.iv_state)).setEnabled(false);
                        break;
                    case FAILED:
                        viewHolder.setShow(R.id.iv_state, true);
                        ((ImageView) viewHolder.getView(R.id.iv_state)).setEnabled(true);
                        break;
                    default:
                        viewHolder.setShow(R.id.iv_state, false);
                        break;
                }
            }
            //消息内容类型
            switch (item.message.getObjectName()) {
                case "RC:TxtMsg":
                    TextView tv = (TextView) viewHolder.getView(R.id.msg);
                    tv.setText(ModelTools.getText(context, item));
                    // Must follow setText, because it rebuilds the spans of the text just set.
                    intercepterLinkClick(tv);
                    break;
                case "RC:ImgMsg":
                    Uri uri = ModelTools.getImageUri((ImageMessage) item.message.getContent());
                    DraweeView iv = (DraweeView) viewHolder.getView(R.id.iv_msg);
                    iv.setWrapImage(uri.toString());
                    break;
                case "RC:ImgTextMsg":
                    RichContentMessage msg = (RichContentMessage) item.message.getContent();
                    String title = msg.getTitle();
                    String imgUrl = msg.getImgUrl();
                    viewHolder.setImage(R.id.iv_msg, imgUrl);
                    viewHolder.setText(R.id.tv_msg, title);
                    break;
                case "RC:VcMsg":
                    VoiceMessage vcMsg = (VoiceMessage) item.message.getContent();
                    // The duration is shown with a trailing double quote. For example, 5 becomes
                    // 5".
                    viewHolder.setText(R.id.tv_voice, vcMsg.getDuration() + "\"");
                    break;
            }
        }
    }

    /**
     * Animates the voice icon of the row being played. Selecting the icon switches its drawable,
     * and the current frame drawable is then started or stopped.
     */
    private class AudioPlayListener implements IAudioPlayListener {
        private ImageView view;
        private int position;

        public AudioPlayListener(View view, int position) {
            this.view = (ImageView) view;
            this.position = position;
        }

        @Override
        public void onStart(Uri uri) {
            view.setSelected(true);
            ((AnimationDrawable) view.getDrawable().getCurrent()).start();
        }

        @Override
        public void onStop(Uri uri) {
            // The cast is guarded here, so stopping is skipped when the current drawable is not an
            // animation.
            Drawable drawable = view.getDrawable().getCurrent();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            view.setSelected(false);
        }

        @Override
        public void onComplete(Uri uri) {
            Drawable drawable = view.getDrawable().getCurrent();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            view.setSelected(false);

        }
    }
}
