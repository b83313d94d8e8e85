/*
 * Holds one block of feed data. It has a type string, title, id and icon, and many optional
 * content fields, such as ads, items, teachers, tags, comments, rankings and searches. It also
 * defines string constants for block types, and many of their values repeat field names.
 */
package com.caldenix.aaron.ui.multiblock.data;

import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.mode.Tag;
import com.caldenix.aaron.mode.home.ADBean;
import com.caldenix.aaron.mode.home.ItemBean;
import com.caldenix.aaron.ui.main.task1.data.SchoolTag;
import com.caldenix.aaron.ui3.filter.SpecialEntity;
import com.caldenix.aaron.ui3.main.task1.Task1Comment;
import com.caldenix.aaron.ui3.ranking.RankingEntity;

import java.util.ArrayList;
import java.util.List;

public class BlockBean {

    /**
     * Only this list, star and hot_search start as empty lists. Every other list and bean field
     * stays null until assigned, so readers must check them for null.
     */
    public List<ADBean> ads_slide = new ArrayList<>();
    public ADBean ads_opt;
    public List<ADBean> fast_aisle;
    public List<ADBean> ads_f3;
    public List<ADBean> ads_f2;
    public List<SpecialEntity> specials;
    public List<ItemBean> muster;
    public List<ItemBean> special;
    public ItemBean top_video;
    public List<ItemBean> school_plan;
    public List<ItemBean> charge_school;
    public List<ItemBean> school;
    public List<ItemBean> today_school_vip;
    public List<SuperStarBean> star = new ArrayList<>();
    public List<Tag> hot_tag;
    public List<Task1Comment> comments;
    public List<RankingEntity> rank_list;
    public List<String> hot_search = new ArrayList<>();
    public List<SchoolTag> top_special;
    public ADBean ads_imgtext;

    /**
     * The string fields default to empty text rather than null, and genre starts at "1".
     */
    public String type = "";
    public String title = "";
    public String id = "";
    public String icon = "";
    public ItemBean items;
    public String genre = "1";

    /**
     * Some constants equal field names: "ads_opt" matches ads_opt, "fast_aisle" matches fast_aisle
     * and "rank_list" matches rank_list.
     */
    public static final String Type_app_ads = "ads_opt";
    public static final String Type_fast_aisle = "fast_aisle";

    public static final String Type_ranking ="rank_list";       // 排行榜
    public static final String Type_app_commnet = "app_list_comment";     // 风向标
    public static final String Type_school_list = "school_list";    //学校列表
    public static final String Type_Elegant = "elegant_muster";     /*舞蹈精粹*/
    /**
     * "special" here matches the field special, a list of ItemBean. Type_specials "specials"
     * matches specials, a list of SpecialEntity, so the two are easy to confuse.
     */
    public static final String Type_School_special = "special";    /*专题*/
    public static final String Type_School_top_special = "top_special";    /*专题*/
    public static final String Type_School_today_school = "today_school";    /*今日推荐*/
    public static final String Type_School_today_school_vip = "today_school_vip";    /*今日推荐*/
    public static final String Type_School_new = "new_school";    /*最新入驻*/
    public static final String Type_School_hot = "hot_school";    /*人气爆款*/
    public static final String Type_School_costly = "costly";    /*多舞段*/
    public static final String Type_School_charge = "charge_school";
    public static final String Type_School_charge_small = "min_charge_school";    /*分类排序三级页面*/
    public static final String Type_Star = "star";              /*老师推荐*/

    public static final String Type_Hot_Tag = "hot_tag";            /*热门推荐*/
    public static final String Type_comments = "comments";         /*评论*/
    public static final String Type_ADS_slide = "ads_slide";        /*轮播图*/
    public static final String Type_F2 = "ads_f2";
    public static final String Type_ADS_f3 = "ads_f3";
    /**
     * "f4" matches no field in this class, unlike the ads_f2 and ads_f3 constants beside it.
     */
    public static final String Type_F4 = "f4";
    public static final String Type_ADS_imgTxt = "ads_imgtext";     /*图文混排*/
    public static final String Type_specials = "specials";          /*专业课堂*/
    public static final String Type_Search_hot = "hot_search";      /*热门搜索*/

    @Deprecated
    public static final String Type_school_filter_tab = "school_filter_tab";
    @Deprecated
    public static final String Type_school_filter_title = "school_filter_title";

    /**
     * "user_info" and "vip_event_banner" match no field here.
     */
    public static final String Type_vip_user_info = "user_info";    //会员用户信息
    public static final String Type_vip_plan = "school_plan";       //推荐看直播
    public static final String Type_vip_video = "top_video";        //会员推荐视频
    public static final String Type_vip_school = "school_count_5"; //会员课程
    /**
     * This value is the same as Type_School_today_school_vip, so a comparison with either constant
     * gives the same result.
     */
    public static final String Type_vip_school4F = "today_school_vip"; //会员课程
    public static final String Type_School_vip_banner = "vip_event_banner"; //会员课程大广告位


}
