/*
 * Turns conversation and message models into display values: a relative or dated timestamp, a
 * one-line preview of the content, emoji-rendered text, and the best available image URI. Every
 * method is a stateless static helper that reads the wrapped IM objects inside UConversation and
 * UMessage.
 */
package com.caldenix.aaron.privateletter.model;

import android.content.Context;
import android.net.Uri;

import com.caldenix.aaron.privateletter.emotion.AndroidEmoji;
import com.caldenix.aaron.utils.CalendarUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ModelTools {
    /**
     * These durations are in seconds (one day, one hour, one minute) and are compared against the
     * elapsed seconds computed in getTime.
     */
    private final static int DS = 24 * 60 * 60;
    private final static int HS = 60 * 60;
    private final static int MS = 60;

    public static String getTime(UConversation con) {
        long l = con.conversation.getReceivedTime();
        long m = con.conversation.getSentTime();

        // The later of the received and sent times, both in milliseconds, is used and converted to
        // whole seconds.
        l = Math.max(l, m) / 1000;

        l = System.currentTimeMillis() / 1000 - l;
        // A zero or negative elapsed time, such as a timestamp ahead of the device clock, is shown
        // as 1 second.
        l = l <= 0 ? 1 : l;

        // Worked example: 90 s elapsed gives 90/60 = 1 minute, and 7200 s gives 7200/3600 = 2
        // hours. Anything of 86400 s or more switches to a month/day date.
        if (l < MS) {
            return l + "秒前";
        } else if (l < HS) {
            return (l / MS) + "分钟前";
        } else if (l < DS) {
            return (l / HS) + "小时前";
        } else {
            // The date is formatted from the original millisecond value, not from the truncated
            // seconds.
            return CalendarUtils.format(Math.max(con.conversation.getReceivedTime(), con.conversation.getSentTime()), "MM月dd日");
        }
    }

    public static String getTime(UMessage msg) {
        long m = msg.message.getSentTime();

        // A message sent on the current day shows only hour and minute; an older message also
        // shows month and day.
        return CalendarUtils.format(m,
                CalendarUtils.isToday(System.currentTimeMillis(), m)
                        ? "HH:mm" : "MM月dd日 HH:mm");
    }

    /**
     * Voice, image and rich messages map to bracketed placeholders. A null or unrecognised latest
     * message yields an empty string, because instanceof is false for null.
     */
    public static String getLastMsg(UConversation con) {
        MessageContent msg = con.conversation.getLatestMessage();
        if (msg instanceof TextMessage) {
            return ((TextMessage) msg).getContent();
        } else if (msg instanceof VoiceMessage) {
            return "[语音]";
        } else if (msg instanceof ImageMessage) {
            return "[图片]";
        } else if (msg instanceof RichContentMessage) {
            return "[图文]";
        }

        return "";
    }

    /**
     * Works like getLastMsg, except that rich content yields its title instead of a placeholder.
     */
    public static String getMsgTxt(UMessage msg) {
        MessageContent content = msg.message.getContent();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getTitle();
        }
        return "";
    }

    public static CharSequence getText(Context context, UMessage message) {
        // The caller must pass a text message, since any other content type fails this cast.
        TextMessage textMessage = (TextMessage) message.message.getContent();
        return AndroidEmoji.ensure(context, textMessage.getContent());
    }

    public static Uri getImageUri(ImageMessage imgMsg) {
        // The local file URI is preferred; the remote URI is returned only when no local one is
        // set, and it may itself be null.
        Uri uri = imgMsg.getLocalUri();
        if (uri != null) {
            return uri;
        }
        return imgMsg.getRemoteUri();
    }


}
