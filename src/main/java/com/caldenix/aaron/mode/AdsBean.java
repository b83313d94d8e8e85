/*
 * Ad record mapped by xUtils to the "tiao_out_ads" table, where only id and time_db carry column
 * annotations; toJson serializes the whole object with Gson. The source code decides the predicate
 * results and the tracking label.
 */
package com.caldenix.aaron.mode;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 第三方广告
 */
@Table(name = "tiao_out_ads")
public class AdsBean {
    /**
     * Defaults to "", so isEmpty is true until an id is set; the value "0" marks a deletion entry,
     * as isDelete checks.
     */
    @Column(name = "adId", isId = true)
    private String id = "";
    @Column(name = "time")
    private long time_db;
    public String[] view_callback;
    public String[] click_callback;
    public String style_type;
    public String style_value = "";
    public String skip_type;
    public String skip_value = "";
    public String source = "1";//广告素材来源 1 调调自己，2罗米，3AdHub
    public Map<String, String> click_xy = new HashMap<>();

    /**
     * Any source other than "1", including null, counts as an outside ad.
     */
    public boolean isOutAd() {
        return !"1".equals(source);
    }

    public boolean isLuomi() {
        return "2".equals(source);
    }

    public boolean isAdhub() {
        return "3".equals(source);
    }

    /**
     * "4" is accepted here but has no named predicate or tracking label of its own.
     */
    public boolean isNeedReplace() {
        return ("3".equals(source) || "4".equals(source));
    }

    /**
     * Has no column annotation, so it is not stored in the table; hasRecPath reports whether it is
     * non-empty.
     */
    private String srcPath;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    /**
     * @see #id
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(id);
    }

    /**
     * 是否是删除广告
     */
    public boolean isDelete() {
        return "0".equals(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return skip_value;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public boolean hasRecPath() {
        return !(TextUtils.isEmpty(srcPath));
    }

    public long getTime_db() {
        return time_db;
    }

    public void setTime_db(long time_db) {
        this.time_db = time_db;
    }

    public boolean isImage() {
        return "1".equals(style_type);
    }

    /**
     * The null check is needed because a switch on a null String throws. Unknown codes such as "4"
     * return null, just as a null source does.
     */
    public String getTrackSource() {
        if (source == null)
            return null;
        switch (source) {
            case "1":
                return "tiao";
            case "2":
                return "luomi";
            case "3":
                return "adhub";
        }
        return null;
    }

    @Override
    public String toString() {
        return "AdsBean{" +
                "id='" + id + '\'' +
                ", time_db=" + time_db +
                ", view_callback=" + Arrays.toString(view_callback) +
                ", click_callback=" + Arrays.toString(click_callback) +
                ", style_type='" + style_type + '\'' +
                ", style_value='" + style_value + '\'' +
                ", skip_type='" + skip_type + '\'' +
                ", skip_value='" + skip_value + '\'' +
                ", source='" + source + '\'' +
                ", click_xy=" + click_xy +
                ", srcPath='" + srcPath + '\'' +
                '}';
    }
}
