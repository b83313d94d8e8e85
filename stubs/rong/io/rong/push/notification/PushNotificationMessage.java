// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage (closed SDK, not
// served): the fields of one chat notification, parcelable so it can ride on an Intent.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.push.RongPushClient;

public class PushNotificationMessage implements Parcelable {
    private String pushId;
    private RongPushClient.ConversationType conversationType;
    private String objectName;
    private String targetId;
    private String targetUserName;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String extra;
    private String pushFlag;

    public PushNotificationMessage() {
    }

    protected PushNotificationMessage(Parcel in) {
        pushId = ParcelUtils.readFromParcel(in);
        int type = in.readInt();
        conversationType = type < 0 ? null : RongPushClient.ConversationType.setValue(type);
        objectName = ParcelUtils.readFromParcel(in);
        targetId = ParcelUtils.readFromParcel(in);
        targetUserName = ParcelUtils.readFromParcel(in);
        pushTitle = ParcelUtils.readFromParcel(in);
        pushContent = ParcelUtils.readFromParcel(in);
        pushData = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        pushFlag = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, pushId);
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, targetUserName);
        ParcelUtils.writeToParcel(dest, pushTitle);
        ParcelUtils.writeToParcel(dest, pushContent);
        ParcelUtils.writeToParcel(dest, pushData);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, pushFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }
}
