/*
 * Holds one course's detail: identity, cover, counters, author, related lists, pricing and pay
 * flags, and the course's start time. Most flags are strings compared against fixed codes by the
 * is… predicates, so a field's text decides each answer. A subset of fields is stored in the
 * course_db_v3 table through xUtils @Column mappings, alongside the columns inherited from
 * FileBaseDao. save writes the whole object as Gson JSON into DiskCache under getKey(id).
 * writeToParcel and the Parcel constructor carry it between Android components, and the two must
 * keep the same field order. changeLikeState, changeCollectionState and addComment_count update
 * this instance in place and do not save it.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldenix.aaron.api.DiskCache;
import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.mode.AdmireListBean;
import com.caldenix.aaron.mode.ChargeItem;
import com.caldenix.aaron.mode.CommentBean;
import com.caldenix.aaron.mode.GroupDay;
import com.caldenix.aaron.mode.TeamItem;
import com.caldenix.aaron.mode.Title;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.mode.circle.CircleBean;
import com.caldenix.aaron.mode.circle.ShopBean;
import com.caldenix.aaron.mode.main.CourseMTVBean;
import com.caldenix.aaron.mode.pay.TiaoBi;
import com.caldenix.aaron.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "course_db_v3")
public class CourseDetail extends FileBaseDao implements Parcelable {

    /**
     * Neither of these two flags is a column or written to the parcel. A copy rebuilt from a
     * Parcel therefore has false in both.
     */
    public boolean is_idol_school = false;                              // 是否为偶氏学堂
    public boolean is_idol_school_commented = false;                    // 是否评论偶氏学堂

    /**
     * The primary key, and the value that save passes to getKey to build the DiskCache key.
     */
    @Column(isId = true, name = "id")
    private String id = "";
    /**
     * Returned by getUid and getUID only when user_items is null.
     */
    @Column(name = "uid")
    private String uid = "0";
    @Column(name = "title")
    private String title;
    @Column(name = "description")
    private String description;
    @Column(name = "cover")
    private String cover;

    @Column(name = "type_id")
    private String type_id = "";                                        // 类型
    @Column(name = "collection_status")
    private String collection_status;                                   // 状态 (1:收藏中 0:没收藏)
    @Column(name = "like_count")
    private String like_count = "0";                                    // 点赞数
    @Column(name = "like_status")
    private String like_status = "0";                                   // 点赞状态
    @Column(name = "comment_count")
    private String comment_count = "0";                                 // 评论数
    /**
     * setUser_items overwrites this with the user's nickname. getNicheng turns an empty value into
     * a single space.
     */
    @Column(name = "nicheng")
    private String nicheng = " ";                                       // 昵称
    private String hit_count = "0";                                     //  点击数
    public String inserttime = "";                                      // 发布时间
    private UserEntity user_items;
    private List<VideoDao> video_items;
    private List<MusicDao> music_items;
    private ShopBean shop_items;
    private List<AdmireListBean> donate_ranking;
    private String donate_count = "0";                                  // 打赏数
    public List<ChargeItem> charge_school_items;                        // 付费学校
    private List<CourseMTVBean> related_school;
    private List<CircleBean> related_elegant;
    private List<CourseMTVBean> suit_items;
    private List<GroupDay> video_type;
    private List<TeamItem> team_items;
    public String weixin_account = "";                                  // 老师微信号
    public String weixin_code = "";                                     // 老师微信二维码
    public String vice_title = "";                                      // 副标题
    @Deprecated
    public String free;                                                 // 是否免费
    public String buy_status;                                           // 是否购买
    public String volume;                                               // 集
    public String crowd;                                                // 适合
    public String notice;                                               // 通知
    public String demo_video;                                           // 演示视频
    public String tiaobi;                                               // 所需答币
    public String price;                                                // 原价
    /**
     * Parsed by idolStar. A non-numeric value such as "abc" yields 0.
     */
    public String score = "0.0";                                        // 星数
    public String user_score = "0";                                     // 评论用户总分
    public String score_user_count = "0";                               // 评论用户总数
    public String info_url;                                             // h5信息
    public String status;                                               // 正式课或开课
    public List<TiaoBi> recharge_price;
    public int pay_user_count = 0;                                      // 购买人数
    @Column(name = "vip")
    public String vip = "0";                                              // vip状态
    @Column(name = "pay_type")
    public String pay_type = "0";                                       // 支付类型  ( 0:免费课程 1:980付费学校 2:99付费学校 3:作业 )
    public Title vip_banner;
    public List<UserEntity> pay_user_items;
    public List<VideoDao> recent_update;
    public List<VideoDao> list;                                         // 评论视频列表
    public String degree_title = "零基础";                                // 课程层次
    public String my_school_status = "0";                               // 跟随状态
    public String endtime = "0";                                        // 结束时间
    public String leanState = "";

    //作业课
    public Long start_course_time;                                      // 开课时间

    public List<CommentBean> hot_comment;                               // 热评

    public boolean isIdolType() {
        return is_idol_school;
    }


    /**
     * For "4.5" this returns 4.5f. Text that cannot be parsed is printed and gives 0.
     */
    public float idolStar() {
        try {
            return Float.parseFloat(score);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.f;
    }

    public String idolStarString() {
        return score;
    }
    public boolean isFirstComment() {
        return is_idol_school_commented;
    }

    /**
     * Returns 0 when either tiaobi or price is empty, even if the other is set. For tiaobi "30"
     * and price "99.9" the result is 99.9.
     */
    public double getPriceV() {
        try {
            if (TextUtils.isEmpty(tiaobi) || TextUtils.isEmpty(price)) {
                return 0.;
            }
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.;
    }

    /**
     * For "30" this returns 30. Text such as "3.5" fails integer parsing and gives 0.
     */
    public int getTiaobiV() {
        try {
            if (TextUtils.isEmpty(tiaobi)) {
                return 0;
            }
            return Integer.parseInt(tiaobi);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 作业课参加状态1
     * 0:报名  1:上课
     */
    public boolean isLeanSchoolStatus() {
        // Any value other than "1", null included, counts as not attending class.
        return "1".equals(my_school_status);
    }

    /**
     * 开课时间可用
     */
    public boolean startTimeCanUse() {
        // For a start time of 1000000000 seconds, the product is 1000000000000 ms, and the result
        // is true only while the clock reads less than that. A null start time gives false.
        return start_course_time != null && start_course_time * 1000 > System.currentTimeMillis();
    }

    /**
     * Returns null when recent_update is null or empty. Callers must check the result before using
     * it.
     */
    public VideoDao getFistRecentDao() {
        if (recent_update != null) {
            if (recent_update.size() > 0) {
                return recent_update.get(0);
            }
        }
        return null;
    }

    /**
     * 是否开课
     */
    public boolean isStartedJob() {
        // Only the first GroupDay's start_status is checked, and it must equal 1. A null or empty
        // list gives false.
        return (video_type != null) &&
                !video_type.isEmpty() &&
                video_type.get(0).start_status == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prefers the uid of the nested user_items over the uid field. getUID returns exactly the same
     * result.
     */
    public String getUid() {
        if (user_items != null) {
            return user_items.getUid();
        }
        return uid;
    }

    public String getUID() {
        if (user_items != null) {
            return user_items.getUid();
        }
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Keeps only the text before the first "?" and writes it back into cover, then appends the
     * thumb suffix to the return value only. For "a.jpg?x=1", cover becomes "a.jpg" and the result
     * is "a.jpg" plus the suffix, so repeated calls do not stack suffixes.
     */
    public String getCover(boolean isLarge) {
        if (!TextUtils.isEmpty(cover)) {
            cover = cover.split("\\?")[0];
            return cover + QiniuImageSuffix.getThumb(isLarge);
        }
        return cover + QiniuImageSuffix.getThumb(isLarge);
    }

    /**
     * Strips any "?" query from cover in the same way as getCover(boolean). It returns "" when
     * cover is empty.
     */
    public String getDetailsCover() {
        if (!TextUtils.isEmpty(cover)) {
            cover = cover.split("\\?")[0];
            return cover + QiniuImageSuffix.getThumb();
        }
        return "";
    }

    /**
     * Returns cover as it stands now, which is already without its query part if a cover getter
     * has stripped it.
     */
    public String getRealCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCollection_status() {
        return collection_status;
    }

    public void setCollection_status(String collection_status) {
        this.collection_status = collection_status;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    /**
     * Parses comment_count. A count of "0", a negative number, null or non-numeric text all give
     * false; "3" gives true.
     */
    public boolean isHaveComment() {
        try {
            final int i = Integer.valueOf(comment_count);
            return i > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * A null user_items yields a fresh UserEntity that is not stored, so changes made to it are
     * lost.
     */
    public UserEntity getUser_items() {
        return user_items == null ? new UserEntity() : user_items;
    }

    /**
     * The nickname is copied only when the user is non-null. Passing null clears user_items but
     * keeps the old nicheng.
     */
    public void setUser_items(UserEntity user_items) {
        this.user_items = user_items;
        if (user_items != null) {
            nicheng = user_items.getNicheng();
        }
    }

    public String getNicheng() {
        if (TextUtils.isEmpty(nicheng)) {
            return " ";
        }
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    /**
     * A null list yields a new empty list that is not stored. Items added to it do not reach
     * video_items.
     */
    public List<VideoDao> getVideo_items() {
        return video_items == null ? new ArrayList<>() : video_items;
    }

    public void setVideo_items(List<VideoDao> video_items) {
        this.video_items = video_items;
    }


    public List<MusicDao> getMusic_items() {
        return music_items;
    }

    public void setMusic_items(List<MusicDao> music_items) {
        this.music_items = music_items;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    /**
     * Increments the count and returns it, so "4" becomes "5". Non-numeric text is left unchanged
     * and returned as is.
     */
    public String addComment_count() {
        try {
            final int comment_count = Integer.valueOf(this.comment_count) + 1;
            this.comment_count = "" + comment_count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.comment_count;
    }

    /**
     * 获得点赞状态
     */
    public boolean getLikeState() {
        return "1".equals(like_status);
    }

    /**
     * 改变点赞状态
     */
    public void changeLikeState() {
        // The current state is read before like_status is flipped. For like_status "0" and
        // like_count "5", this gives "1" and "6".
        if (getLikeState()) {
            like_status = "0";
            changeLike_count(false);
        } else {
            like_status = "1";
            changeLike_count(true);
        }
    }

    /**
     * 点赞状态改变 则数值跟随改变
     */
    private void changeLike_count(boolean isAdd) {
        // If like_count is not a number, the count stays unchanged while like_status has already
        // flipped.
        try {
            int count = Integer.valueOf(like_count);
            if (isAdd) {
                count++;
            } else {
                count--;
            }
            like_count = "" + count;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any value other than "1", including null, is treated as not collected and becomes "1".
     */
    public void changeCollectionState() {
        if (getCollectionState()) {
            collection_status = "0";
        } else {
            collection_status = "1";
        }
    }

    /**
     * 收藏状态
     */
    public boolean getCollectionState() {
        return "1".equals(collection_status);
    }

    /**
     * The JSON is built and stored inside the task passed to ThreadUtils.execute. Fields changed
     * after this call may be captured by the serialization.
     */
    public void save() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                DiskCache.updataValue(getKey(id), new Gson().toJson(CourseDetail.this), 3600000L);
            }
        });
    }

    /**
     * Static so a cached entry can be found from an id alone. The same id always gives the same
     * key, because the key is built from the class name followed by the id.
     */
    public static String getKey(String id) {
        return DiskCache.getKey(CourseDetail.class.getName() + id);
    }

    public String getHit_count() {
        return hit_count;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public List<AdmireListBean> getDonate_ranking() {
        return donate_ranking;
    }

    public void setDonate_ranking(List<AdmireListBean> donate_ranking) {
        this.donate_ranking = donate_ranking;
    }

    public List<CourseMTVBean> getRelated_school() {
        return related_school;
    }

    public void setRelated_school(List<CourseMTVBean> related_school) {
        this.related_school = related_school;
    }

    public List<CircleBean> getRelated_elegant() {
        return related_elegant;
    }

    public void setRelated_elegant(List<CircleBean> related_elegant) {
        this.related_elegant = related_elegant;
    }

    public String getDonate_count() {
        return donate_count;
    }

    public void setDonate_count(String donate_count) {
        this.donate_count = donate_count;
    }

    public ShopBean getShop_items() {
        return shop_items;
    }

    /**
     * 显示商店广告
     */
    public boolean isShowShopAD() {
        // The shop advert needs both a non-null shop_items and a non-empty shop id.
        return this.shop_items != null && !TextUtils.isEmpty(shop_items.getId());
    }

    public void setShop_items(ShopBean shop_items) {
        this.shop_items = shop_items;
    }

    public List<CourseMTVBean> getSuit_items() {
        return suit_items;
    }

    public void setSuit_items(List<CourseMTVBean> suit_items) {
        this.suit_items = suit_items;
    }

    public boolean isShowAboutVideo() {
        return suit_items != null && !suit_items.isEmpty();
    }

    /**
     * 是否免费课
     */
    public boolean isFree() {
        // True for pay_type "0", for an empty string and for null.
        return "0".equals(pay_type) || TextUtils.isEmpty(pay_type);
    }

    /**
     * 是否付款了
     */
    public boolean isPurchased() {
        return "1".equals(buy_status);
    }

    /**
     * 是否连续课
     */
    public boolean isSerial() {
        return "serial".equals(status);
    }

    /**
     * 是否作业
     */
    public boolean isZuoye() {
        return "3".equals(pay_type);
    }

    /**
     * 是否9-0
     */
    public boolean is9_0() {
        return "2".equals(pay_type);
    }

    /**
     * 是否980
     */
    public boolean isCharge980() {
        return "1".equals(pay_type);
    }

    /**
     * 是否作业支付状态
     */
    public boolean isJobState() {
        // True only for a homework course (pay_type "3") whose buy_status is not "1".
        return isZuoye() && !isPurchased();
    }

    /**
     * 支付状态
     */
    public boolean isCharge980PayState() {
        // Same as isCharge980, but additionally requires that the course is not yet purchased.
        return "1".equals(pay_type) && !isPurchased();
    }

    /**
     * pay_type "2" and not purchased.
     */
    public boolean isCharge99() {
        return "2".equals(pay_type) && !isPurchased();
    }

    /**
     * 是否会员可免费
     */
    public boolean isVip() {
        return "1".equals(vip);
    }

    /**
     * 是否可以付费
     */
    public boolean isNotVip() {
        return "0".equals(vip);
    }

    /**
     * True for vip "1" or "2".
     */
    public boolean isVipOrVipFreeState() {
        return isVip() || "2".equals(vip);
    }

    /**
     * 会员免费状态
     */
    public boolean isVipFreeState() {
        return "2".equals(vip);
    }

    public List<GroupDay> getVideo_type() {
        return video_type;
    }

    public void setVideo_type(List<GroupDay> video_type) {
        this.video_type = video_type;
    }

    public List<TeamItem> getTeam_items() {
        return team_items;
    }

    public void setTeam_items(List<TeamItem> team_items) {
        this.team_items = team_items;
    }

    /**
     * String forms of the pay_type codes "1", "2" and "3", matching the literals used in the pay
     * predicates.
     */
    public static final String PAY_1 = "1";
    public static final String PAY_2 = "2";
    public static final String PAY_3 = "3";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.cover);
        dest.writeString(this.type_id);
        dest.writeString(this.collection_status);
        dest.writeString(this.like_count);
        dest.writeString(this.like_status);
        dest.writeString(this.comment_count);
        dest.writeString(this.nicheng);
        dest.writeString(this.vip);
        dest.writeParcelable(this.vip_banner, flags);
        dest.writeString(this.hit_count);
        dest.writeString(this.inserttime);
        dest.writeParcelable(this.user_items, flags);
        dest.writeTypedList(this.video_items);
        dest.writeTypedList(this.music_items);
        dest.writeParcelable(this.shop_items, flags);
        dest.writeTypedList(this.donate_ranking);
        dest.writeString(this.donate_count);
        dest.writeTypedList(this.charge_school_items);
        dest.writeTypedList(this.related_school);
        dest.writeTypedList(this.related_elegant);
        dest.writeTypedList(this.suit_items);
        dest.writeTypedList(this.video_type);
        dest.writeTypedList(this.team_items);
        dest.writeString(this.weixin_account);
        dest.writeString(this.weixin_code);
        dest.writeString(this.vice_title);
        dest.writeString(this.free);
        dest.writeString(this.buy_status);
        dest.writeString(this.volume);
        dest.writeString(this.crowd);
        dest.writeString(this.notice);
        dest.writeString(this.demo_video);
        dest.writeString(this.tiaobi);
        dest.writeString(this.price);
        dest.writeString(this.score);
        dest.writeString(this.user_score);
        dest.writeString(this.score_user_count);
        dest.writeString(this.info_url);
        dest.writeString(this.status);
        dest.writeTypedList(this.recharge_price);
        dest.writeInt(this.pay_user_count);
        dest.writeString(this.pay_type);
        dest.writeTypedList(this.pay_user_items);
        dest.writeTypedList(this.recent_update);
        dest.writeTypedList(this.list);
        // A marker byte is written first so that a null start time can be restored as null rather
        // than as 0.
        if (this.start_course_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.start_course_time);
        }
        dest.writeTypedList(this.hot_comment);
    }

    public CourseDetail() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Fields not written, such as
     * degree_title, my_school_status and is_idol_school, keep their initializer values.
     */
    protected CourseDetail(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
        this.type_id = in.readString();
        this.collection_status = in.readString();
        this.like_count = in.readString();
        this.like_status = in.readString();
        this.comment_count = in.readString();
        this.nicheng = in.readString();
        this.vip = in.readString();
        this.vip_banner = in.readParcelable(Title.class.getClassLoader());
        this.hit_count = in.readString();
        this.inserttime = in.readString();
        this.user_items = in.readParcelable(UserEntity.class.getClassLoader());
        this.video_items = in.createTypedArrayList(VideoDao.CREATOR);
        this.music_items = in.createTypedArrayList(MusicDao.CREATOR);
        this.shop_items = in.readParcelable(ShopBean.class.getClassLoader());
        this.donate_ranking = in.createTypedArrayList(AdmireListBean.CREATOR);
        this.donate_count = in.readString();
        this.charge_school_items = in.createTypedArrayList(ChargeItem.CREATOR);
        this.related_school = in.createTypedArrayList(CourseMTVBean.CREATOR);
        this.related_elegant = in.createTypedArrayList(CircleBean.CREATOR);
        this.suit_items = in.createTypedArrayList(CourseMTVBean.CREATOR);
        this.video_type = in.createTypedArrayList(GroupDay.CREATOR);
        this.team_items = in.createTypedArrayList(TeamItem.CREATOR);
        this.weixin_account = in.readString();
        this.weixin_code = in.readString();
        this.vice_title = in.readString();
        this.free = in.readString();
        this.buy_status = in.readString();
        this.volume = in.readString();
        this.crowd = in.readString();
        this.notice = in.readString();
        this.demo_video = in.readString();
        this.tiaobi = in.readString();
        this.price = in.readString();
        this.score = in.readString();
        this.user_score = in.readString();
        this.score_user_count = in.readString();
        this.info_url = in.readString();
        this.status = in.readString();
        this.recharge_price = in.createTypedArrayList(TiaoBi.CREATOR);
        this.pay_user_count = in.readInt();
        this.pay_type = in.readString();
        this.pay_user_items = in.createTypedArrayList(UserEntity.CREATOR);
        this.recent_update = in.createTypedArrayList(VideoDao.CREATOR);
        this.list = in.createTypedArrayList(VideoDao.CREATOR);
        // A 0 marker means no long follows.
        if (in.readByte() == 0) {
            this.start_course_time = null;
        } else {
            this.start_course_time = in.readLong();
        }
        this.hot_comment = in.createTypedArrayList(CommentBean.CREATOR);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };

    @Override
    public String toString() {
        // Lists many fields for debugging, but leaves out vip, vip_banner, degree_title,
        // my_school_status, endtime, leanState and both is_idol_school flags.
        return "CourseDetail{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", cover='" + cover + '\'' +
                ", type_id='" + type_id + '\'' +
                ", collection_status='" + collection_status + '\'' +
                ", like_count='" + like_count + '\'' +
                ", like_status='" + like_status + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", nicheng='" + nicheng + '\'' +
                ", hit_count='" + hit_count + '\'' +
                ", inserttime='" + inserttime + '\'' +
                ", user_items=" + user_items +
                ", video_items=" + video_items +
                ", music_items=" + music_items +
                ", shop_items=" + shop_items +
                ", donate_ranking=" + donate_ranking +
                ", donate_count='" + donate_count + '\'' +
                ", charge_school_items=" + charge_school_items +
                ", related_school=" + related_school +
                ", related_elegant=" + related_elegant +
                ", suit_items=" + suit_items +
                ", video_type=" + video_type +
                ", team_items=" + team_items +
                ", weixin_account='" + weixin_account + '\'' +
                ", weixin_code='" + weixin_code + '\'' +
                ", vice_title='" + vice_title + '\'' +
                ", free='" + free + '\'' +
                ", buy_status='" + buy_status + '\'' +
                ", volume='" + volume + '\'' +
                ", crowd='" + crowd + '\'' +
                ", notice='" + notice + '\'' +
                ", demo_video='" + demo_video + '\'' +
                ", tiaobi='" + tiaobi + '\'' +
                ", price='" + price + '\'' +
                ", score='" + score + '\'' +
                ", user_score='" + user_score + '\'' +
                ", score_user_count='" + score_user_count + '\'' +
                ", info_url='" + info_url + '\'' +
                ", status='" + status + '\'' +
                ", recharge_price=" + recharge_price +
                ", pay_user_count=" + pay_user_count +
                ", pay_type='" + pay_type + '\'' +
                ", pay_user_items=" + pay_user_items +
                ", recent_update=" + recent_update +
                ", list=" + list +
                ", start_course_time=" + start_course_time +
                ", hot_comment=" + hot_comment +
                '}';
    }
}
