/*
 * Holds the production and test server roots, a mutable debug flag and the relative endpoint paths
 * grouped by feature: home listings, schools, rankings and specials, the startup ad, idol pages
 * and the user's saved schools.
 */
package com.caldenix.net

/**
 * 接口地址
 */
object ProtocolNet {

    const val baseUrl = "https://api.service.example"
    const val baseUrlTest = "http://api-test.service.example"

    /**
     * Unlike the constants, this can change at runtime; any choice between baseUrl and baseUrlTest
     * rests on code that reads it.
     */
    var APIDebug = false


    /**
     * Endpoint paths have no leading slash and are relative to one of the roots above; this group
     * carries the v6 version prefix.
     */
    const val task1Title = "v6/app/channels"
    const val task1ListBlock = "v6/app/index"
    const val task1SchoolList = "v6/school/top_2_4_filter"
    const val task1ElegantList = "v6/app/elegants"

    const val left_school_types = "v6/app/school_types" //博灵侧栏分类
    const val left_school_types_school = "v6/app/schools"
    const val masterList = "v6/app/master"
    const val rankingListTitle = "v6/app/top_list"
    const val specialsList = "v6/app/specials_intro"

    const val specialsListItem = "v6/app/special"
    const val charge_special_details_left = "v6/school/charge_special_details_left"


    // 开机屏
    const val closeAD = "ads/user_close"

    /**
     * The idol group covers page data, comments, configuration, registration, watched records and
     * consultation.
     */
    const val idolPage = "idol/page"

    /** 发布留言 */
    const val idolSendComment = "idol/send_comment"

    const val idolMessage = "idol/comment"

    const val idolConfigOrder = "idol/config"
    const val idolInfo = "idol/reg_info"
    const val idolRegister = "idol/register"
    const val idolWatched = "idol/watched"
    const val idolConsult = "idol/consult"

    /**
     * Saved-school endpoints for listing, adding and deleting; unlike the home group, they have no
     * v6 prefix.
     */
    const val myCourse="feature/my_school"
    const val myCourseAdd="feature/my_school_add"
    const val myCourseDelete="feature/my_school_delete"

}
