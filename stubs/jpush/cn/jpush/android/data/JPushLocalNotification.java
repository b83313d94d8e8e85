// Stand-in for JPush's cn.jpush.android.data.JPushLocalNotification (closed SDK, not served): a
// scheduled local notification, as the app fills it in.
package cn.jpush.android.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class JPushLocalNotification {
    private long builderId;
    private long notificationId;
    private String title;
    private String content;
    private String extras;
    private long broadcastTime;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setBroadcastTime(Date date) {
        this.broadcastTime = date.getTime();
    }

    /** The form JPushInterface keeps it in. */
    public String toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("builderId", builderId);
            json.put("notificationId", notificationId);
            json.put("title", title);
            json.put("content", content);
            json.put("extras", extras);
            json.put("broadcastTime", broadcastTime);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
