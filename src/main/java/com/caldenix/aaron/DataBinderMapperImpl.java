/*
 * Turns Android layout resource ids into data binding objects for this module's layouts, and
 * answers the reverse lookup and the name lookup that the androidx DataBinderMapper base type asks
 * for. getDataBinder first turns the R.layout id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires a non-null tag on the root view and hands off to one
 * of two switch methods, chosen from the internal id, which check the tag string and build the
 * matching binding class. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup. All tables
 * are static, filled once during class initialization and only read afterward, and
 * collectDependencies adds four further mappers.
 */
package com.caldenix.aaron;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.databinding.ActivityFilterBindingImpl;
import com.caldenix.aaron.databinding.ActivityFilterLeftItemBindingImpl;
import com.caldenix.aaron.databinding.ActivityFilterRightItemArtificialBindingImpl;
import com.caldenix.aaron.databinding.ActivityFilterRightItemBindingImpl;
import com.caldenix.aaron.databinding.ActivityFilterRightItemLableBindingImpl;
import com.caldenix.aaron.databinding.ActivityIdolCommentBindingImpl;
import com.caldenix.aaron.databinding.ActivityMain4BindingImpl;
import com.caldenix.aaron.databinding.ActivityMasterBindingImpl;
import com.caldenix.aaron.databinding.ActivityMasterItemCourseBindingImpl;
import com.caldenix.aaron.databinding.ActivityMasterItemUserBindingImpl;
import com.caldenix.aaron.databinding.ActivityMyCourseBindingImpl;
import com.caldenix.aaron.databinding.ActivityRankingBindingImpl;
import com.caldenix.aaron.databinding.ActivityRankingItemBindingImpl;
import com.caldenix.aaron.databinding.ActivitySpecialDetailsBindingImpl;
import com.caldenix.aaron.databinding.ActivitySpecialDetailsHeadBindingImpl;
import com.caldenix.aaron.databinding.ActivitySpecialDetailsItemBindingImpl;
import com.caldenix.aaron.databinding.ActivitySpecialListBindingImpl;
import com.caldenix.aaron.databinding.ActivitySpecialListItemBindingImpl;
import com.caldenix.aaron.databinding.ActivityTask1BindingImpl;
import com.caldenix.aaron.databinding.ActivityTestBindingImpl;
import com.caldenix.aaron.databinding.BlockBannerCloseAdBindingImpl;
import com.caldenix.aaron.databinding.BlockBannerMenuItemBindingImpl;
import com.caldenix.aaron.databinding.BlockChoiceCommentBindingImpl;
import com.caldenix.aaron.databinding.BlockRankingBindingImpl;
import com.caldenix.aaron.databinding.BlockRankingItemBindingImpl;
import com.caldenix.aaron.databinding.BlockRankingItemItemBindingImpl;
import com.caldenix.aaron.databinding.BlockSpecialDanceBindingImpl;
import com.caldenix.aaron.databinding.IdolDialogBindingImpl;
import com.caldenix.aaron.databinding.IdolDialogRegisterBindingImpl;
import com.caldenix.aaron.databinding.IdolEducationActivityBindingImpl;
import com.caldenix.aaron.databinding.IdolEducationInfoBindingImpl;
import com.caldenix.aaron.databinding.IdolFreeViewBindingImpl;
import com.caldenix.aaron.databinding.IdolFreeViewPayBindingImpl;
import com.caldenix.aaron.databinding.IdolItemCommentBindingImpl;
import com.caldenix.aaron.databinding.IdolItemCourseBindingImpl;
import com.caldenix.aaron.databinding.IdolItemCourseEndBindingImpl;
import com.caldenix.aaron.databinding.IdolItemHistoryTitleBindingImpl;
import com.caldenix.aaron.databinding.IdolItemVideoTitleBindingImpl;
import com.caldenix.aaron.databinding.IdolListActivityBindingImpl;
import com.caldenix.aaron.databinding.IdolMessageActivityBindingImpl;
import com.caldenix.aaron.databinding.IdolMessageHeadBindingImpl;
import com.caldenix.aaron.databinding.ItemCommentBindingImpl;
import com.caldenix.aaron.databinding.ItemCommentLayoutBindingImpl;
import com.caldenix.aaron.databinding.ItemCourseItemPayBindingImpl;
import com.caldenix.aaron.databinding.ItemElegantListBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398BigBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398SmallBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398TitleBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398VideoBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398WxBindingImpl;
import com.caldenix.aaron.databinding.ItemPay398ZuoyeBindingImpl;
import com.caldenix.aaron.databinding.ItemSchoolHotPayItemBindingImpl;
import com.caldenix.aaron.databinding.ItemSchoolListBindingImpl;
import com.caldenix.aaron.databinding.ItemSearchElegantBindingImpl;
import com.caldenix.aaron.databinding.ItemSearchSchoolBindingImpl;
import com.caldenix.aaron.databinding.ItemSearchSpecialBindingImpl;
import com.caldenix.aaron.databinding.ItemSearchSpecialListBindingImpl;
import com.caldenix.aaron.databinding.LayoutBlockSchoolEverydayBindingImpl;
import com.caldenix.aaron.databinding.Task1BindingImpl;
import com.caldenix.aaron.databinding.Task1FragmentStickyBindingImpl;
import com.caldenix.aaron.databinding.ViewHeadCourseFreeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 61, in alphabetical order of the layout file names. 0 is
   * never used because SparseIntArray.get returns 0 for a key it lacks, and getDataBinder reads 0
   * as a layout this table does not know. The value also decides which switch method builds the
   * binding: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51 to 61 to
   * internalGetViewDataBinding1. Inserting a layout in the middle of the order therefore renumbers
   * every later constant and may move one across that boundary.
   */
  private static final int LAYOUT_ACTIVITYFILTER = 1;

  private static final int LAYOUT_ACTIVITYFILTERLEFTITEM = 2;

  private static final int LAYOUT_ACTIVITYFILTERRIGHTITEM = 3;

  private static final int LAYOUT_ACTIVITYFILTERRIGHTITEMARTIFICIAL = 4;

  private static final int LAYOUT_ACTIVITYFILTERRIGHTITEMLABLE = 5;

  private static final int LAYOUT_ACTIVITYIDOLCOMMENT = 6;

  private static final int LAYOUT_ACTIVITYMAIN4 = 7;

  private static final int LAYOUT_ACTIVITYMASTER = 8;

  private static final int LAYOUT_ACTIVITYMASTERITEMCOURSE = 9;

  private static final int LAYOUT_ACTIVITYMASTERITEMUSER = 10;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 11;

  private static final int LAYOUT_ACTIVITYRANKING = 12;

  private static final int LAYOUT_ACTIVITYRANKINGITEM = 13;

  private static final int LAYOUT_ACTIVITYSPECIALDETAILS = 14;

  private static final int LAYOUT_ACTIVITYSPECIALDETAILSHEAD = 15;

  private static final int LAYOUT_ACTIVITYSPECIALDETAILSITEM = 16;

  private static final int LAYOUT_ACTIVITYSPECIALLIST = 17;

  private static final int LAYOUT_ACTIVITYSPECIALLISTITEM = 18;

  private static final int LAYOUT_ACTIVITYTASK1 = 19;

  private static final int LAYOUT_ACTIVITYTEST = 20;

  private static final int LAYOUT_BLOCKBANNERCLOSEAD = 21;

  private static final int LAYOUT_BLOCKBANNERMENUITEM = 22;

  private static final int LAYOUT_BLOCKCHOICECOMMENT = 23;

  private static final int LAYOUT_BLOCKRANKING = 24;

  private static final int LAYOUT_BLOCKRANKINGITEM = 25;

  private static final int LAYOUT_BLOCKRANKINGITEMITEM = 26;

  private static final int LAYOUT_BLOCKSPECIALDANCE = 27;

  /**
   * The idol_ layouts hold ids 28 to 41. Their place in the numbering comes only from the
   * alphabetical order of file names, not from any grouping in the code.
   */
  private static final int LAYOUT_IDOLDIALOG = 28;

  private static final int LAYOUT_IDOLDIALOGREGISTER = 29;

  private static final int LAYOUT_IDOLEDUCATIONACTIVITY = 30;

  private static final int LAYOUT_IDOLEDUCATIONINFO = 31;

  private static final int LAYOUT_IDOLFREEVIEW = 32;

  private static final int LAYOUT_IDOLFREEVIEWPAY = 33;

  private static final int LAYOUT_IDOLITEMCOMMENT = 34;

  private static final int LAYOUT_IDOLITEMCOURSE = 35;

  private static final int LAYOUT_IDOLITEMCOURSEEND = 36;

  private static final int LAYOUT_IDOLITEMHISTORYTITLE = 37;

  private static final int LAYOUT_IDOLITEMVIDEOTITLE = 38;

  private static final int LAYOUT_IDOLLISTACTIVITY = 39;

  private static final int LAYOUT_IDOLMESSAGEACTIVITY = 40;

  private static final int LAYOUT_IDOLMESSAGEHEAD = 41;

  /**
   * The item_ layouts begin at 42. With the layouts before them they fill the first dispatch
   * method up to id 50, and the numbering then carries on into the second method.
   */
  private static final int LAYOUT_ITEMCOMMENT = 42;

  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 43;

  private static final int LAYOUT_ITEMCOURSEITEMPAY = 44;

  private static final int LAYOUT_ITEMELEGANTLIST = 45;

  private static final int LAYOUT_ITEMPAY398BIG = 46;

  private static final int LAYOUT_ITEMPAY398SMALL = 47;

  private static final int LAYOUT_ITEMPAY398TITLE = 48;

  private static final int LAYOUT_ITEMPAY398VIDEO = 49;

  /**
   * 50 is the highest id served by internalGetViewDataBinding0, because (50 − 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMPAY398WX = 50;

  /**
   * 51 is the first id served by internalGetViewDataBinding1, since (51 − 1) / 50 = 1. Its case
   * therefore lives in that method, apart from the other item_pay398 cases.
   */
  private static final int LAYOUT_ITEMPAY398ZUOYE = 51;

  private static final int LAYOUT_ITEMSCHOOLHOTPAYITEM = 52;

  private static final int LAYOUT_ITEMSCHOOLLIST = 53;

  private static final int LAYOUT_ITEMSEARCHELEGANT = 54;

  private static final int LAYOUT_ITEMSEARCHSCHOOL = 55;

  private static final int LAYOUT_ITEMSEARCHSPECIAL = 56;

  private static final int LAYOUT_ITEMSEARCHSPECIALLIST = 57;

  private static final int LAYOUT_LAYOUTBLOCKSCHOOLEVERYDAY = 58;

  private static final int LAYOUT_TASK1 = 59;

  private static final int LAYOUT_TASK1FRAGMENTSTICKY = 60;

  /**
   * 61 is the last and largest id, and (61 − 1) / 50 = 1. An id above 100 would give a quotient of
   * 2, which no case in getDataBinder handles, so such a layout would get null.
   */
  private static final int LAYOUT_VIEWHEADCOURSEFREE = 61;

  /**
   * Keys are R.layout resource ids, whose numeric values are not fixed in this code, so nothing
   * here depends on them; values are the fixed internal constants above. The capacity of 61 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Filled in the same alphabetical order as the constants, with each layout appearing once. A
    // second put with an existing key would silently replace the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_left_item, LAYOUT_ACTIVITYFILTERLEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_right_item, LAYOUT_ACTIVITYFILTERRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_right_item_artificial, LAYOUT_ACTIVITYFILTERRIGHTITEMARTIFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_right_item_lable, LAYOUT_ACTIVITYFILTERRIGHTITEMLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idol_comment, LAYOUT_ACTIVITYIDOLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main4, LAYOUT_ACTIVITYMAIN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master, LAYOUT_ACTIVITYMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_item_course, LAYOUT_ACTIVITYMASTERITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_item_user, LAYOUT_ACTIVITYMASTERITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_item, LAYOUT_ACTIVITYRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_details, LAYOUT_ACTIVITYSPECIALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_details_head, LAYOUT_ACTIVITYSPECIALDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_details_item, LAYOUT_ACTIVITYSPECIALDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_list, LAYOUT_ACTIVITYSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_list_item, LAYOUT_ACTIVITYSPECIALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task1, LAYOUT_ACTIVITYTASK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_banner_close_ad, LAYOUT_BLOCKBANNERCLOSEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_banner_menu_item, LAYOUT_BLOCKBANNERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_choice_comment, LAYOUT_BLOCKCHOICECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_ranking, LAYOUT_BLOCKRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_ranking_item, LAYOUT_BLOCKRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_ranking_item_item, LAYOUT_BLOCKRANKINGITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_special_dance, LAYOUT_BLOCKSPECIALDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_dialog, LAYOUT_IDOLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_dialog_register, LAYOUT_IDOLDIALOGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_education_activity, LAYOUT_IDOLEDUCATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_education_info, LAYOUT_IDOLEDUCATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_free_view, LAYOUT_IDOLFREEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_free_view_pay, LAYOUT_IDOLFREEVIEWPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_item_comment, LAYOUT_IDOLITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_item_course, LAYOUT_IDOLITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_item_course_end, LAYOUT_IDOLITEMCOURSEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_item_history_title, LAYOUT_IDOLITEMHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_item_video_title, LAYOUT_IDOLITEMVIDEOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_list_activity, LAYOUT_IDOLLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_message_activity, LAYOUT_IDOLMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idol_message_head, LAYOUT_IDOLMESSAGEHEAD);
    // item_comment and item_comment_layout are different layouts with ids 42 and 43. Lookup is by
    // exact resource id, so the shared name prefix plays no role.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_item_pay, LAYOUT_ITEMCOURSEITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_elegant_list, LAYOUT_ITEMELEGANTLIST);
    // The six item_pay398 layouts take ids 46 to 51 and so span both switch methods. Only
    // item_pay398_zuoye, at 51, is built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_big, LAYOUT_ITEMPAY398BIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_small, LAYOUT_ITEMPAY398SMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_title, LAYOUT_ITEMPAY398TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_video, LAYOUT_ITEMPAY398VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_wx, LAYOUT_ITEMPAY398WX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay398_zuoye, LAYOUT_ITEMPAY398ZUOYE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_hot_pay_item, LAYOUT_ITEMSCHOOLHOTPAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_list, LAYOUT_ITEMSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_elegant, LAYOUT_ITEMSEARCHELEGANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_school, LAYOUT_ITEMSEARCHSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_special, LAYOUT_ITEMSEARCHSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_special_list, LAYOUT_ITEMSEARCHSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_block_school_everyday, LAYOUT_LAYOUTBLOCKSCHOOLEVERYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task1, LAYOUT_TASK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task1_fragment_sticky, LAYOUT_TASK1FRAGMENTSTICKY);
    // Last entry: after this block the array holds 61 pairs and is only read, by the two
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_head_course_free, LAYOUT_VIEWHEADCOURSEFREE);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts the view only when its tag
   * equals one exact string of the form "layout/<name>_0" or "layout-v21/<name>_0". The same
   * strings are the keys of InnerLayoutIdLookup, so the two places must change together. A
   * different tag throws IllegalArgumentException naming the layout and the tag actually received,
   * and an id outside 1 to 50 matches no case and falls through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The literal is the receiver of equals, so a null tag gives false and reaches the throw
      // rather than a NullPointerException. getDataBinder already rejects null before calling
      // here.
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout-v21/activity_filter_0".equals(tag)) {
          // The binding is built from the component and the same view whose tag was checked. Every
          // branch returns or throws, so control never falls into the next case.
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERLEFTITEM: {
        if ("layout-v21/activity_filter_left_item_0".equals(tag)) {
          return new ActivityFilterLeftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_left_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERRIGHTITEM: {
        if ("layout-v21/activity_filter_right_item_0".equals(tag)) {
          return new ActivityFilterRightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_right_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERRIGHTITEMARTIFICIAL: {
        if ("layout-v21/activity_filter_right_item_artificial_0".equals(tag)) {
          return new ActivityFilterRightItemArtificialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_right_item_artificial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERRIGHTITEMLABLE: {
        if ("layout-v21/activity_filter_right_item_lable_0".equals(tag)) {
          return new ActivityFilterRightItemLableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_right_item_lable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDOLCOMMENT: {
        if ("layout-v21/activity_idol_comment_0".equals(tag)) {
          return new ActivityIdolCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idol_comment is invalid. Received: " + tag);
      }
      // Worked example: the layout id for activity_main4 becomes internal id 7, and (7 − 1) / 50 =
      // 0 selects this method. The tag "layout-v21/activity_main4_0" then yields an
      // ActivityMain4BindingImpl, while the tag "layout/activity_main4_0" throws.
      case  LAYOUT_ACTIVITYMAIN4: {
        if ("layout-v21/activity_main4_0".equals(tag)) {
          return new ActivityMain4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTER: {
        if ("layout-v21/activity_master_0".equals(tag)) {
          return new ActivityMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERITEMCOURSE: {
        if ("layout-v21/activity_master_item_course_0".equals(tag)) {
          return new ActivityMasterItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERITEMUSER: {
        if ("layout-v21/activity_master_item_user_0".equals(tag)) {
          return new ActivityMasterItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSE: {
        if ("layout-v21/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKING: {
        if ("layout-v21/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGITEM: {
        if ("layout-v21/activity_ranking_item_0".equals(tag)) {
          return new ActivityRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALDETAILS: {
        if ("layout-v21/activity_special_details_0".equals(tag)) {
          return new ActivitySpecialDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALDETAILSHEAD: {
        if ("layout-v21/activity_special_details_head_0".equals(tag)) {
          return new ActivitySpecialDetailsHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_details_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALDETAILSITEM: {
        if ("layout-v21/activity_special_details_item_0".equals(tag)) {
          return new ActivitySpecialDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALLIST: {
        if ("layout-v21/activity_special_list_0".equals(tag)) {
          return new ActivitySpecialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALLISTITEM: {
        if ("layout-v21/activity_special_list_item_0".equals(tag)) {
          return new ActivitySpecialListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_list_item is invalid. Received: " + tag);
      }
      // activity_task1 and task1 are separate layouts with separate ids, 19 and 59, and separate
      // tags, and one is handled in each switch method.
      case  LAYOUT_ACTIVITYTASK1: {
        if ("layout-v21/activity_task1_0".equals(tag)) {
          return new ActivityTask1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout-v21/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKBANNERCLOSEAD: {
        if ("layout-v21/block_banner_close_ad_0".equals(tag)) {
          return new BlockBannerCloseAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_banner_close_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKBANNERMENUITEM: {
        if ("layout-v21/block_banner_menu_item_0".equals(tag)) {
          return new BlockBannerMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_banner_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKCHOICECOMMENT: {
        if ("layout-v21/block_choice_comment_0".equals(tag)) {
          return new BlockChoiceCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_choice_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKRANKING: {
        if ("layout-v21/block_ranking_0".equals(tag)) {
          return new BlockRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKRANKINGITEM: {
        if ("layout-v21/block_ranking_item_0".equals(tag)) {
          return new BlockRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKRANKINGITEMITEM: {
        if ("layout-v21/block_ranking_item_item_0".equals(tag)) {
          return new BlockRankingItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_ranking_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKSPECIALDANCE: {
        if ("layout-v21/block_special_dance_0".equals(tag)) {
          return new BlockSpecialDanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_special_dance is invalid. Received: " + tag);
      }
      // Dialog layouts are handled exactly like the others: only the tag is checked before the
      // binding is built, and the class of the root view is never examined.
      case  LAYOUT_IDOLDIALOG: {
        if ("layout-v21/idol_dialog_0".equals(tag)) {
          return new IdolDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLDIALOGREGISTER: {
        if ("layout-v21/idol_dialog_register_0".equals(tag)) {
          return new IdolDialogRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_dialog_register is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLEDUCATIONACTIVITY: {
        if ("layout-v21/idol_education_activity_0".equals(tag)) {
          return new IdolEducationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_education_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLEDUCATIONINFO: {
        if ("layout-v21/idol_education_info_0".equals(tag)) {
          return new IdolEducationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_education_info is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLFREEVIEW: {
        if ("layout-v21/idol_free_view_0".equals(tag)) {
          return new IdolFreeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_free_view is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLFREEVIEWPAY: {
        if ("layout-v21/idol_free_view_pay_0".equals(tag)) {
          return new IdolFreeViewPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_free_view_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLITEMCOMMENT: {
        if ("layout-v21/idol_item_comment_0".equals(tag)) {
          return new IdolItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLITEMCOURSE: {
        if ("layout-v21/idol_item_course_0".equals(tag)) {
          return new IdolItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLITEMCOURSEEND: {
        if ("layout-v21/idol_item_course_end_0".equals(tag)) {
          return new IdolItemCourseEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_item_course_end is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLITEMHISTORYTITLE: {
        if ("layout-v21/idol_item_history_title_0".equals(tag)) {
          return new IdolItemHistoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_item_history_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLITEMVIDEOTITLE: {
        if ("layout-v21/idol_item_video_title_0".equals(tag)) {
          return new IdolItemVideoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_item_video_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLLISTACTIVITY: {
        if ("layout-v21/idol_list_activity_0".equals(tag)) {
          return new IdolListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLMESSAGEACTIVITY: {
        if ("layout-v21/idol_message_activity_0".equals(tag)) {
          return new IdolMessageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_message_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_IDOLMESSAGEHEAD: {
        if ("layout-v21/idol_message_head_0".equals(tag)) {
          return new IdolMessageHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idol_message_head is invalid. Received: " + tag);
      }
      // Unlike most cases here, item_comment expects the "layout/" prefix rather than
      // "layout-v21/". The comparison is exact, so this prefix must agree with the key stored for
      // item_comment in InnerLayoutIdLookup.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLAYOUT: {
        if ("layout-v21/item_comment_layout_0".equals(tag)) {
          return new ItemCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
      }
      // Another "layout/" entry. If the view's tag carried the "layout-v21/" prefix instead, this
      // case would throw even though the internal id matched.
      case  LAYOUT_ITEMCOURSEITEMPAY: {
        if ("layout/item_course_item_pay_0".equals(tag)) {
          return new ItemCourseItemPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_item_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMELEGANTLIST: {
        if ("layout-v21/item_elegant_list_0".equals(tag)) {
          return new ItemElegantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_elegant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAY398BIG: {
        if ("layout-v21/item_pay398_big_0".equals(tag)) {
          return new ItemPay398BigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAY398SMALL: {
        if ("layout-v21/item_pay398_small_0".equals(tag)) {
          return new ItemPay398SmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAY398TITLE: {
        if ("layout-v21/item_pay398_title_0".equals(tag)) {
          return new ItemPay398TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAY398VIDEO: {
        if ("layout-v21/item_pay398_video_0".equals(tag)) {
          return new ItemPay398VideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_video is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method; the next layout in alphabetical order is served by
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMPAY398WX: {
        if ("layout-v21/item_pay398_wx_0".equals(tag)) {
          return new ItemPay398WxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_wx is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not between 1 and 50. getDataBinder never sends such an id
    // here, because it picks the method from the id itself.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 61, with the same tag check and the same error as
   * internalGetViewDataBinding0. Ids outside that range fall through to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 sits here because (51 − 1) / 50 = 1 in getDataBinder. Moving this case to the other
      // method without changing that divisor would leave it unreachable from getDataBinder.
      case  LAYOUT_ITEMPAY398ZUOYE: {
        if ("layout-v21/item_pay398_zuoye_0".equals(tag)) {
          return new ItemPay398ZuoyeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay398_zuoye is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLHOTPAYITEM: {
        // This layout and several after it in this method use the "layout/" prefix, and each
        // literal must match its InnerLayoutIdLookup key character for character.
        if ("layout/item_school_hot_pay_item_0".equals(tag)) {
          return new ItemSchoolHotPayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_hot_pay_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLLIST: {
        if ("layout/item_school_list_0".equals(tag)) {
          return new ItemSchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHELEGANT: {
        if ("layout/item_search_elegant_0".equals(tag)) {
          return new ItemSearchElegantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_elegant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSCHOOL: {
        if ("layout/item_search_school_0".equals(tag)) {
          return new ItemSearchSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSPECIAL: {
        if ("layout-v21/item_search_special_0".equals(tag)) {
          return new ItemSearchSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSPECIALLIST: {
        if ("layout-v21/item_search_special_list_0".equals(tag)) {
          return new ItemSearchSpecialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_special_list is invalid. Received: " + tag);
      }
      // layout_block_school_everyday also expects "layout/". A tag with "layout-v21/" throws here,
      // and the message shows the tag that was received.
      case  LAYOUT_LAYOUTBLOCKSCHOOLEVERYDAY: {
        if ("layout/layout_block_school_everyday_0".equals(tag)) {
          return new LayoutBlockSchoolEverydayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_block_school_everyday is invalid. Received: " + tag);
      }
      // task1 is id 59, distinct from activity_task1 at 19 in the other method. The tag
      // "layout-v21/task1_0" cannot match any other case, because every literal contains the full
      // layout name followed by "_0".
      case  LAYOUT_TASK1: {
        if ("layout-v21/task1_0".equals(tag)) {
          return new Task1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TASK1FRAGMENTSTICKY: {
        if ("layout-v21/task1_fragment_sticky_0".equals(tag)) {
          return new Task1FragmentStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task1_fragment_sticky is invalid. Received: " + tag);
      }
      // Id 61 is the highest internal id, and (61 − 1) / 50 = 1 keeps it in this method.
      case  LAYOUT_VIEWHEADCOURSEFREE: {
        if ("layout/view_head_course_free_0".equals(tag)) {
          return new ViewHeadCourseFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_head_course_free is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 61.
    return null;
  }

  /**
   * Resolves a binding for one root view. A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP
   * yields null without the view being looked at, so foreign layouts raise no error here. For a
   * known layout the root view must carry a tag; the internal id then picks the switch method,
   * which checks the tag text and either builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no internal constant is 0, so the test
    // below separates known layouts from unknown ones without a separate containment check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read before dispatch so that a missing tag fails with one message for every
      // layout. A wrong non-null tag is reported later, by the switch method.
      Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException is thrown here, while a wrong tag gives IllegalArgumentException, so
        // the two failures can be told apart by exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of 50. Id 1 gives 0 / 50 = 0, id 50 gives 49 /
      // 50 = 0, id 51 gives 50 / 50 = 1, and id 61 gives 60 / 50 = 1. With the current 61
      // constants only 0 and 1 occur.
      int match = (internalId - 1) / 50;
      // A match of 2 or more would hit no case and reach the final return null, which can happen
      // only if an internal id above 100 exists.
      switch(match) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned for layouts this table does not contain.
    return null;
  }

  /**
   * Form for a layout whose binding spans several root views. A null or empty array returns null
   * at once, before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form: 0 means the layout is not in this table, and the
    // method returns null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read, and a null tag there throws. Otherwise control goes on
      // to the final return null, since this method builds no binding for any layout.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, where a null tag returns 0 before the map
   * is touched and an unknown tag also gives 0. For example, "layout/item_comment_0" gives
   * R.layout.item_comment, while "layout-v21/item_comment_0" gives 0 because only exact keys are
   * stored. The first call triggers initialization of InnerLayoutIdLookup, so that map is not
   * built until this method is used.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns null for an absent key. The conditional on the next line turns that into 0
    // instead of unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id into its name through InnerBrLookup. Ids 0 to 48 are present, and any
   * other id, such as 49 or −1, returns null because SparseArray.get returns null for a missing
   * key. For example, 4 gives "bean" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, null included; the caller gets no default name for an unknown id.
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding four mapper instances in a fixed order, and the
   * initial capacity of 4 equals the number added. Each call creates fresh instances, so the
   * entries of two results are never the same objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first mapper comes from the androidx data binding base adapters package and the other
    // three from further packages, and all four reach the caller in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welranix.adapter.DataBinderMapperImpl());
    result.add(new com.caldenix.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. As a nested class it is initialized only when
   * convertBrIdToString first reads sKeys. The ids run contiguously from 0 to 48 with names in
   * alphabetical order, so the capacity of 49 matches the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 is "_all", the first entry. Each later name follows in ascending order with its id
      // one higher, so a name's id equals its position in this list.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "aty");
      sKeys.put(4, "bean");
      sKeys.put(5, "comment");
      sKeys.put(6, "course");
      sKeys.put(7, "day");
      sKeys.put(8, "daySmall");
      sKeys.put(9, "dialog");
      sKeys.put(10, "entity");
      sKeys.put(11, "first");
      sKeys.put(12, "freeView");
      sKeys.put(13, "gridCount");
      sKeys.put(14, "groupDay");
      sKeys.put(15, "headView");
      sKeys.put(16, "ido");
      sKeys.put(17, "idolInfo");
      sKeys.put(18, "idolTitle");
      sKeys.put(19, "index");
      sKeys.put(20, "indexV");
      sKeys.put(21, "info");
      sKeys.put(22, "infoIdols");
      sKeys.put(23, "isIdol");
      sKeys.put(24, "isLock");
      sKeys.put(25, "isMaxBanner");
      sKeys.put(26, "isPlaying");
      sKeys.put(27, "isSchool");
      sKeys.put(28, "isSelectState");
      sKeys.put(29, "loading");
      sKeys.put(30, "myAddShow");
      sKeys.put(31, "nameList");
      sKeys.put(32, "payView");
      sKeys.put(33, "playState");
      sKeys.put(34, "providerSmall");
      sKeys.put(35, "rank");
      sKeys.put(36, "rankEntity");
      sKeys.put(37, "rankX");
      sKeys.put(38, "rootProvider");
      sKeys.put(39, "rootView");
      sKeys.put(40, "school");
      sKeys.put(41, "schoolDay");
      sKeys.put(42, "showIcon");
      sKeys.put(43, "showMore");
      sKeys.put(44, "specialDance");
      sKeys.put(45, "tabList");
      sKeys.put(46, "task1");
      sKeys.put(47, "title");
      // Last entry, id 48; any id of 49 or above has no name here.
      sKeys.put(48, "video");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId, and is initialized on first use like
   * InnerBrLookup. It holds 61 keys, one per internal id constant. Its keys are the same literals
   * the switch methods compare against, with the same mix of "layout/" and "layout-v21/" prefixes.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key must stay identical to the literal in the matching switch case. If the two
      // drifted apart, getLayoutId would return 0 for tags that getDataBinder accepts, or the
      // reverse.
      sKeys.put("layout-v21/activity_filter_0", com.caldenix.aaron.R.layout.activity_filter);
      sKeys.put("layout-v21/activity_filter_left_item_0", com.caldenix.aaron.R.layout.activity_filter_left_item);
      sKeys.put("layout-v21/activity_filter_right_item_0", com.caldenix.aaron.R.layout.activity_filter_right_item);
      sKeys.put("layout-v21/activity_filter_right_item_artificial_0", com.caldenix.aaron.R.layout.activity_filter_right_item_artificial);
      sKeys.put("layout-v21/activity_filter_right_item_lable_0", com.caldenix.aaron.R.layout.activity_filter_right_item_lable);
      sKeys.put("layout-v21/activity_idol_comment_0", com.caldenix.aaron.R.layout.activity_idol_comment);
      sKeys.put("layout-v21/activity_main4_0", com.caldenix.aaron.R.layout.activity_main4);
      sKeys.put("layout-v21/activity_master_0", com.caldenix.aaron.R.layout.activity_master);
      sKeys.put("layout-v21/activity_master_item_course_0", com.caldenix.aaron.R.layout.activity_master_item_course);
      sKeys.put("layout-v21/activity_master_item_user_0", com.caldenix.aaron.R.layout.activity_master_item_user);
      sKeys.put("layout-v21/activity_my_course_0", com.caldenix.aaron.R.layout.activity_my_course);
      sKeys.put("layout-v21/activity_ranking_0", com.caldenix.aaron.R.layout.activity_ranking);
      sKeys.put("layout-v21/activity_ranking_item_0", com.caldenix.aaron.R.layout.activity_ranking_item);
      sKeys.put("layout-v21/activity_special_details_0", com.caldenix.aaron.R.layout.activity_special_details);
      sKeys.put("layout-v21/activity_special_details_head_0", com.caldenix.aaron.R.layout.activity_special_details_head);
      sKeys.put("layout-v21/activity_special_details_item_0", com.caldenix.aaron.R.layout.activity_special_details_item);
      sKeys.put("layout-v21/activity_special_list_0", com.caldenix.aaron.R.layout.activity_special_list);
      sKeys.put("layout-v21/activity_special_list_item_0", com.caldenix.aaron.R.layout.activity_special_list_item);
      sKeys.put("layout-v21/activity_task1_0", com.caldenix.aaron.R.layout.activity_task1);
      sKeys.put("layout-v21/activity_test_0", com.caldenix.aaron.R.layout.activity_test);
      sKeys.put("layout-v21/block_banner_close_ad_0", com.caldenix.aaron.R.layout.block_banner_close_ad);
      sKeys.put("layout-v21/block_banner_menu_item_0", com.caldenix.aaron.R.layout.block_banner_menu_item);
      sKeys.put("layout-v21/block_choice_comment_0", com.caldenix.aaron.R.layout.block_choice_comment);
      sKeys.put("layout-v21/block_ranking_0", com.caldenix.aaron.R.layout.block_ranking);
      sKeys.put("layout-v21/block_ranking_item_0", com.caldenix.aaron.R.layout.block_ranking_item);
      sKeys.put("layout-v21/block_ranking_item_item_0", com.caldenix.aaron.R.layout.block_ranking_item_item);
      sKeys.put("layout-v21/block_special_dance_0", com.caldenix.aaron.R.layout.block_special_dance);
      sKeys.put("layout-v21/idol_dialog_0", com.caldenix.aaron.R.layout.idol_dialog);
      sKeys.put("layout-v21/idol_dialog_register_0", com.caldenix.aaron.R.layout.idol_dialog_register);
      sKeys.put("layout-v21/idol_education_activity_0", com.caldenix.aaron.R.layout.idol_education_activity);
      sKeys.put("layout-v21/idol_education_info_0", com.caldenix.aaron.R.layout.idol_education_info);
      sKeys.put("layout-v21/idol_free_view_0", com.caldenix.aaron.R.layout.idol_free_view);
      sKeys.put("layout-v21/idol_free_view_pay_0", com.caldenix.aaron.R.layout.idol_free_view_pay);
      sKeys.put("layout-v21/idol_item_comment_0", com.caldenix.aaron.R.layout.idol_item_comment);
      sKeys.put("layout-v21/idol_item_course_0", com.caldenix.aaron.R.layout.idol_item_course);
      sKeys.put("layout-v21/idol_item_course_end_0", com.caldenix.aaron.R.layout.idol_item_course_end);
      sKeys.put("layout-v21/idol_item_history_title_0", com.caldenix.aaron.R.layout.idol_item_history_title);
      sKeys.put("layout-v21/idol_item_video_title_0", com.caldenix.aaron.R.layout.idol_item_video_title);
      sKeys.put("layout-v21/idol_list_activity_0", com.caldenix.aaron.R.layout.idol_list_activity);
      sKeys.put("layout-v21/idol_message_activity_0", com.caldenix.aaron.R.layout.idol_message_activity);
      sKeys.put("layout-v21/idol_message_head_0", com.caldenix.aaron.R.layout.idol_message_head);
      // item_comment is stored under "layout/", matching the case that builds
      // ItemCommentBindingImpl, so a lookup with the "layout-v21/" form of this name finds
      // nothing.
      sKeys.put("layout/item_comment_0", com.caldenix.aaron.R.layout.item_comment);
      sKeys.put("layout-v21/item_comment_layout_0", com.caldenix.aaron.R.layout.item_comment_layout);
      sKeys.put("layout/item_course_item_pay_0", com.caldenix.aaron.R.layout.item_course_item_pay);
      sKeys.put("layout-v21/item_elegant_list_0", com.caldenix.aaron.R.layout.item_elegant_list);
      sKeys.put("layout-v21/item_pay398_big_0", com.caldenix.aaron.R.layout.item_pay398_big);
      sKeys.put("layout-v21/item_pay398_small_0", com.caldenix.aaron.R.layout.item_pay398_small);
      sKeys.put("layout-v21/item_pay398_title_0", com.caldenix.aaron.R.layout.item_pay398_title);
      sKeys.put("layout-v21/item_pay398_video_0", com.caldenix.aaron.R.layout.item_pay398_video);
      sKeys.put("layout-v21/item_pay398_wx_0", com.caldenix.aaron.R.layout.item_pay398_wx);
      sKeys.put("layout-v21/item_pay398_zuoye_0", com.caldenix.aaron.R.layout.item_pay398_zuoye);
      sKeys.put("layout/item_school_hot_pay_item_0", com.caldenix.aaron.R.layout.item_school_hot_pay_item);
      sKeys.put("layout/item_school_list_0", com.caldenix.aaron.R.layout.item_school_list);
      sKeys.put("layout/item_search_elegant_0", com.caldenix.aaron.R.layout.item_search_elegant);
      sKeys.put("layout/item_search_school_0", com.caldenix.aaron.R.layout.item_search_school);
      sKeys.put("layout-v21/item_search_special_0", com.caldenix.aaron.R.layout.item_search_special);
      sKeys.put("layout-v21/item_search_special_list_0", com.caldenix.aaron.R.layout.item_search_special_list);
      sKeys.put("layout/layout_block_school_everyday_0", com.caldenix.aaron.R.layout.layout_block_school_everyday);
      sKeys.put("layout-v21/task1_0", com.caldenix.aaron.R.layout.task1);
      sKeys.put("layout-v21/task1_fragment_sticky_0", com.caldenix.aaron.R.layout.task1_fragment_sticky);
      // Last of 61 puts; after this block the map is only read, by getLayoutId.
      sKeys.put("layout/view_head_course_free_0", com.caldenix.aaron.R.layout.view_head_course_free);
    }
  }
}
