/*
 * Shows a message badge with the unread count and opens the message home screen when tapped. At
 * construction it inflates the badge layout and fills it from MessageLisener's count, with the
 * private count set from UnReadMessage.getUnReadCount(). While attached to a window it listens on
 * two channels. A local broadcast carries a new MessageCount, which is cached in curentMsgCount.
 * EventBus UnReadMsg events redraw from that cache, or from the raw unread number when nothing is
 * cached. Registration happens in onAttachedToWindow and is undone in onDetachedFromWindow, so the
 * two must stay paired.
 */
package com.caldenix.aaron.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.MessageHomeActivity;
import com.caldenix.aaron.model.MessageCount;
import com.caldenix.aaron.privateletter.event.UnReadMsg;
import com.caldenix.aaron.privateletter.reciver.UnReadMessage;

import de.greenrobot.event.EventBus;

public class MyMessageImageView extends FrameLayout {

    BadgeView badgeView;
    MessageBroadCast broadCast;
    /**
     * Last count received by broadcast; it stays null until the first broadcast arrives, and that
     * decides the branch taken in onEventMainThread.
     */
    private MessageCount curentMsgCount;

    public MyMessageImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyMessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyMessageImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflated without a parent, so the layout root's own layout params are dropped and the
        // match-parent params set below apply instead.
        View view= LayoutInflater.from(context).inflate(R.layout.view_badge_message,null);
        badgeView= (BadgeView) view.findViewById(R.id.view_badgeview_message);
        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view,layoutParams);
        badgeView.initMyTitleText();
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到消息页
                MessageHomeActivity.statrActivity(getContext());
            }
        });
        // The starting count is not stored in curentMsgCount, so until a broadcast arrives,
        // UnReadMsg events take the plain-number path.
        setTextBad(MessageLisener.getInsance(getContext()).getMessageCount().setPrivate_count(UnReadMessage.getUnReadCount()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus finds onEventMainThread by its name; unregistering on detach keeps EventBus
        // from holding this view once it leaves the window.
        EventBus.getDefault().register(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        broadCast=new MessageBroadCast();
        // A new receiver is made on every attach; the field keeps the latest one so that detach
        // unregisters that same instance.
        localBroadcastManager.registerReceiver(broadCast, getIntentFilter("com.tiaoba.message.msg"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null only when the view is detached without ever having been attached.
        if(localBroadcastManager!=null){
            localBroadcastManager.unregisterReceiver(broadCast);
        }
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    protected LocalBroadcastManager localBroadcastManager;
    /**
     * Builds a filter that matches any of the given actions; with no arguments it matches none.
     */
    public IntentFilter getIntentFilter(String... action){
        IntentFilter intentFilter = new IntentFilter();
        for (int i = 0;i < action.length;i++){
            intentFilter.addAction(action[i]);
        }
        return intentFilter;
    }

    private class MessageBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.tiaoba.message.msg")) {
                // The sender must put a serializable MessageCount in the extras under the key
                // content.
                MessageCount result = (MessageCount) intent.getExtras().getSerializable("content");
                curentMsgCount=result;
                setTextBad(result);
            }

        }
    }

    /**
     * Null is ignored and the badge keeps its text. Otherwise the private count is refreshed from
     * UnReadMessage before the text is built, so even an old cached count shows the latest unread
     * number.
     */
    private void setTextBad(MessageCount result) {
        if(result!=null){
            badgeView.setText(result.setPrivate_count(UnReadMessage.getUnReadCount()).getTextCount());
        }
    }

    /**
     * Caps the shown number: 150 shows 99+, while 99 shows 99 and 0 shows 0.
     */
    public void setBadgeViewCount(int unreadMsgCount){
        if(unreadMsgCount>99){
            badgeView.setText("99+");
        }else{
            badgeView.setText(unreadMsgCount+"");
        }
    }

    /**
     * Called on the main thread for each UnReadMsg posted on EventBus.
     */
    public void onEventMainThread(UnReadMsg unReadMsg){
        if(curentMsgCount!=null){
            setTextBad(curentMsgCount);
        }else{
            setBadgeViewCount(UnReadMessage.getUnReadCount());
        }
    }
}
