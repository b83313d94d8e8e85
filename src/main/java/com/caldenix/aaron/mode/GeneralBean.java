/*
 * Holds one section of the home recommendation feed, where type selects which payload field
 * matters: banner, AD, recAd, star, or one of the item lists special, stick and recVideo. The type
 * predicates and getGroup read only type, so a section needs type set together with its matching
 * payload. notUse checks that this payload is present and, for lists, non-empty. getGroup and
 * isOddGroup let the three list sections be handled through one list.
 */
package com.caldenix.aaron.mode;

import com.caldenix.aaron.mode.home.ADBean;
import com.caldenix.aaron.mode.home.Banner;
import com.caldenix.aaron.mode.home.ItemBean;
import com.caldenix.aaron.utils.StringUtils;

import java.util.List;

/**
 * 首页推荐
 */
public class GeneralBean {

    /**
     * Section kind, compared against the string constants below by every predicate; notUse
     * switches on it, so it must be non-null before that call.
     */
    private String type;
    private String id;// 上新列表ID
    private String count;
    // 轮播
    private Banner banner;
    // 广告
    private ADBean AD;
    // 轮训广告
    private ADBean recAd;
    // 填充视频
    private List<ItemBean> recVideo;
    // 订阅和爱豆更新
    private List<ItemBean> special;
    /**
     * Only used for special sections; see hasTitle.
     */
    private String title;
    // 填充推荐明星
    private List<SuperStarBean> star;
    // 置顶
    private List<ItemBean> stick;
    /**
     * Type values as sent in the data; the constant for the ad section is named ad in lowercase
     * while its value is "AD".
     */
    public static final String STAR = "star";
    public static final String RECVIDEO = "recVideo";
    public static final String RECAD = "recAd";
    // 轮播
    public static final String BANNER = "banner";
    // 广告
    public static final String ad = "AD";
    public static final String SPECIAL = "special";
    // 置顶
    public static final String STICK = "stick";

    public int trackIndex = 0;

    /**
     * True for every type except recVideo and special, including stick and null.
     */
    public boolean isOtherType() {
        return !isType();
    }

    public boolean isType() {
        return RECVIDEO.equals(type) || SPECIAL.equals(type);
    }

    /**
     * stick is not in this list, so a stick section is reported as unknown here even though
     * getGroup and notUse handle it.
     */
    public boolean isUnknowType() {
        return !(RECVIDEO.equals(type)
                || BANNER.equals(type)
                || ad.equals(type)
                || RECAD.equals(type)
                || STAR.equals(type)
                || SPECIAL.equals(type));
    }

    /**
     * Any type other than special or stick, including banner or null, falls through to recVideo,
     * so the result only means something when isGroup is true.
     */
    public List<ItemBean> getGroup() {
        if (SPECIAL.equals(type)) {
            return special;
        } else if (STICK.equals(type)) {
            return stick;
        }
        return recVideo;
    }

    public boolean notUse() {
        // Switching on a String throws NullPointerException when type is null; any unrecognised
        // type returns true and is treated as unusable.
        switch (type) {
            case SPECIAL:
            case RECVIDEO:
            case STICK:
                // For example, a special section whose list is empty counts as unused, just as one
                // whose list is null.
                return getGroup() == null || getGroup().size() == 0;
            case BANNER:
                return banner == null;
            case ad:
                return AD == null;
            case RECAD:
                return recAd == null;
            case STAR:
                return star == null || star.size() == 0;
            default:
                return true;
        }
    }

    public boolean isSchoolStar() {
        return STAR.equals(type);
    }


    public boolean hasTitle() {
        // Only special sections carry a title, and only when StringUtils.isNull reports it as set.
        return SPECIAL.equals(type) && !(StringUtils.isNull(title));
    }

    public boolean isBanner() {
        return BANNER.equals(type);
    }

    public boolean isAD() {
        return ad.equals(type);
    }

    /**
     * get，set
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public List<ItemBean> getRecVideo() {
        return recVideo;
    }

    public void setRecVideo(List<ItemBean> recVideo) {
        this.recVideo = recVideo;
    }

    public List<ItemBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<ItemBean> special) {
        this.special = special;
    }


    public List<ItemBean> getStick() {
        return stick;
    }

    public void setStick(List<ItemBean> stick) {
        this.stick = stick;
    }

    public ADBean getAD() {
        // For a recAd section this returns recAd instead of AD, so both ad kinds can be read
        // through one getter.
        if (isTopAd()) {
            return recAd;
        }
        return AD;
    }

    public void setAD(ADBean AD) {
        this.AD = AD;
    }

    public ADBean getRecAd() {
        return recAd;
    }

    public void setRecAd(ADBean recAd) {
        this.recAd = recAd;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SuperStarBean> getStar() {
        return star;
    }

    public void setStar(List<SuperStarBean> star) {
        this.star = star;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isTopAd() {
        return RECAD.equals(type);
    }


    public boolean isSpecial() {
        return "special".equals(type);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTop() {
        return "stick".equals(type);
    }

    /**
     * 是否是分组，定制分组
     */
    public boolean isGroup() {
        // Groups are the list sections: stick, special and recVideo.
        return isTop() || isSpecial() || isType();
    }

    public boolean isOddGroup() {
        // getGroup must be non-null for a group type, or size() throws; three items give 3 % 2 ==
        // 1 and so true, four give false.
        return isGroup() && getGroup().size() % 2 == 1;
    }
}
