/*
 * Represents one day of a grouped course as a top-level expandable node for the node-adapter
 * library, with data holding its child nodes. It is also Parcelable so a day can be passed between
 * Android components, with writeToParcel and the Parcel constructor using one field order.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.caldenix.aaron.kotlindata.data.GroupUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDay extends BaseExpandNode implements Parcelable {
    public String id;
    public String name;
    public String teacher_uid;
    public String task_title = "";
    public String video_count;
    public String day = "";
    public UserEntity user_items;
    public List<BaseNode> data = new ArrayList<>();
    public int start_status;
    public String start_date = "";

    public GroupDay() {
        // Starts collapsed so a new day shows only its header until expanded.
        super();
        setExpanded(false);
    }

    protected GroupDay(Parcel in) {
        // Reads fields in the order writeToParcel writes them; data is not parcelled, so the
        // result starts with an empty child list, and setExpanded(false) is not called on this
        // path.
        id = in.readString();
        name = in.readString();
        teacher_uid = in.readString();
        task_title = in.readString();
        video_count = in.readString();
        day = in.readString();
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
        start_status = in.readInt();
        start_date = in.readString();
    }

    public static final Creator<GroupDay> CREATOR = new Creator<GroupDay>() {
        @Override
        public GroupDay createFromParcel(Parcel in) {
            return new GroupDay(in);
        }

        @Override
        public GroupDay[] newArray(int size) {
            return new GroupDay[size];
        }
    };

    public String getDayTitle() {
        // With day "3" this yields 第3天; with the default empty day it yields 第天.
        return "第" + day + "天";
    }

    public boolean isStart() {
        // Only start_status 1 counts as started.
        return 1 == start_status;
    }

    public int getLevel() {
        return 0;
    }

    public String getFace() {
        // Returns an empty string when user_items is absent.
        if (user_items != null) {
            return user_items.getFace();
        }
        return "";
    }

    public String getUserTitle() {
        if (user_items != null) {
            // With nickname A and start_date D this gives "A   「 D 开课 」".
            return user_items.getNicheng() + "   「 " + start_date + " 开课 」";
        }
        return "";
    }

    public SpannableStringBuilder getStartDateTitle() {
        return GroupUtils.INSTANCE.createTimes(start_date);
    }

    public SpannableStringBuilder getStartDay() {
        return GroupUtils.INSTANCE.createDay(day);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the live list, so changes to data show up in the children returned here.
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(teacher_uid);
        dest.writeString(task_title);
        dest.writeString(video_count);
        dest.writeString(day);
        dest.writeParcelable(user_items, flags);
        dest.writeInt(start_status);
        dest.writeString(start_date);
    }
}
