/*
 * Turns navigation requests into screen launches, mostly started from whichever activity is on
 * top, as returned by context(). jumpTo is the central dispatcher: it reads a bean's skip_type
 * string and passes skip_value and the tracking fields to one of the helper launchers, logging a
 * tracking event first for some types. Most helpers either build an Intent against the top
 * activity and do nothing when none exists, or hand off to the target screen's own static start
 * method. The remaining helpers open an image viewer popup and restyle the system bars.
 */
package com.caldenix.aaron.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.welranix.adapter.utils.toastL
import com.caldenix.aaron.AppConfig
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.SuperStarBean
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.HtmlActivity
import com.caldenix.aaron.ui.circledetails2.CircleDetailsActivity
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity
import com.caldenix.aaron.ui.coursedetails2.SchoolSetAty
import com.caldenix.aaron.ui.download.FileListActivity
import com.caldenix.aaron.ui.history.HistoryActivity
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.ui.search.SearchMoreActivity
import com.caldenix.aaron.ui.search.SuperStarActivity
import com.caldenix.aaron.ui.search.SuperStarDetailActivity
import com.caldenix.aaron.ui.starsdetail.UserHomeAty
import com.caldenix.aaron.ui.topic.TopicAtyNew
import com.caldenix.aaron.ui2.school.EggSchoolActivity
import com.caldenix.aaron.ui3.filter.FilterActivity
import com.caldenix.aaron.ui3.filter.MasterActivity
import com.caldenix.aaron.ui3.filter.SpecialDetailsActivity
import com.caldenix.aaron.ui3.filter.SpecialListActivity
import com.caldenix.aaron.ui3.idols.IdolListActivity
import com.caldenix.aaron.ui3.idols.IdolMainActivity
import com.caldenix.aaron.ui3.idols.message.IdolMessageActivity
import com.caldenix.aaron.ui3.main.MainActivity
import com.caldenix.aaron.ui3.main.Task1Activity
import com.caldenix.aaron.ui3.my.MyCourseActivity
import com.caldenix.aaron.ui3.ranking.RankingActivity
import com.caldenix.aaron.ui3.view.PhotoViewLoader
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.createIntent
import com.caldenix.utils.kt.launchUI
import com.caldenix.utils.kt.toast
import com.valletor.media.ui.ChoiceMediaActivity
import kotlinx.coroutines.delay

object RouterApp {

    /**
     * As a constant false, this keeps the debug shortcut in debugMain from running unless the
     * value itself is changed.
     */
    val testUI: Boolean = false

    /**
     * apply runs the block and then returns testUI itself, so the result is the flag and not
     * whether test ran; test runs only when both AppConfig.debug and the flag are true.
     */
    fun debugMain(): Boolean = testUI.apply {
        if (AppConfig.debug && testUI) {
            test()
        }
    }

    /**
     * The 1500 ms delay on a UI coroutine gives the main screen time to become the top activity,
     * which school then resolves through context().
     */
    fun test() {
        main(context())
        launchUI {
            delay(1500)
            school("11289")
        }
    }

    /**
     * Returns the foreground activity, or null when none is in front; this is why most launchers
     * below wrap their work in ?.let.
     */
    @JvmStatic
    fun context(): Activity? {
        return ActivityUtils.getTopActivity()
    }

    @JvmStatic
    fun login(): Boolean {
        // The meaning of the Boolean result comes from UserStorage.loginCheck, which is checked
        // against the current top activity.
        return UserStorage.getInstance().loginCheck(ActivityUtils.getTopActivity())
    }

    @JvmStatic
    fun jumpTo(bean: ADBean?) {
        _i("RouterApp", "jumpTo bean=${bean}")
        // A null bean is logged and then ignored, with no navigation.
        if (bean == null) {
            return
        }
        val jumpType = bean.skip_type
        // skip_type is matched as a string. For example, "8" with where "home" and title "X"
        // records the tracking label "home-精品课程-X" and then opens the filter screen with
        // skip_value. Types "8" and "12" differ only in their label, and "19" and "7" share the
        // Task1 screen.
        when (jumpType) {
            "1" -> {
                school(bean.skip_value, bean.where, bean.blockWhere, bean.id)
            }
            // 名师栏目
            "14" -> {
                masterList()
            }
            // 精品专栏
            "15" -> {
                specialList(bean.skip_value)
            }
            // 专栏详情
            "20" -> {
                special(bean.skip_value)
            }
            // 筛选
            "8" -> {
                Track3.action11(bean.where + "-精品课程-" + bean.title)
                filterSchool(bean.skip_value)
            }
            // 筛选
            "12" -> {
                Track3.action11(bean.where + "-金刚区-" + bean.title)
                filterSchool(bean.skip_value)
            }
            // 推荐话题
            "19", "7" -> {
                // A null title becomes an empty string, because mainTask1 takes a non-null title.
                mainTask1(bean.title ?: "", bean.skip_value)
            }
            // 寻找灵感
            "16" -> {
                egg(bean.skip_value)
            }
            // 排行榜
            "17" -> {
                ranking(bean.skip_value)
            }
            // 提示
            "13" -> {
                // A null skip_value falls back to the default notice text, which is shown as a
                // long toast.
                tipDialog(bean.skip_value ?: "敬请期待")
            }
            "18" -> {
                superStar()
            }
            // 话题
            "5" -> {
                TopicAtyNew.start(context(), bean.skip_value)
            }
            // H5
            "3" -> {
                html(
                    bean.skip_value,
                    bean.title,
                    bean.cover,
                    false,
                    bean.id,
                    showMore = true
                )
            }
            // 课程合集
            "10" -> {
                SchoolSetAty.startAty(context(), bean.skip_value, bean.where)
            }
            // 专辑
            "2" -> {
                elegant(
                    bean.skip_value,
                    bean.where,
                    bean.blockWhere,
                    bean.id
                )
            }
            // 偶像首页
            "11" -> {
                idolMain()
            }
            else -> {
                // Any type not matched above opens skip_value as an H5 page, unless isTiaoAd()
                // reports true; in that case only a log entry and an update-required toast result.
                if (!bean.isTiaoAd()) {
                    html(
                        bean.skip_value,
                        bean.title,
                        bean.cover,
                        false,
                        bean.id,
                        bean.where,
                        showMore = true
                    )
                } else {
                    _i("RouterApp", "当前版本不是最新的 jumpTo bean=${bean}")
                    toast("当前版本不支持此功能,请更新版本!")
                }
            }
        }

    }

    fun idolMain() {
        context()?.let { it.startActivity(Intent(it, IdolMainActivity::class.java)) }
    }

    /**
     * With the defaults, the search screen opens blank; the target reads its extras under "value"
     * and "autoSearch".
     */
    fun search(key: String = "", autoSearch: Boolean = false) {
        context()?.let {
            it.startActivity(it.createIntent<SearchActivity>(
                "value" to key,
                "autoSearch" to autoSearch)
            )
        }
    }

    fun searchMoreList(key: String, type: Int) {
        context()?.let {
            it.startActivity(it.createIntent<SearchMoreActivity>(
                "key" to key,
                "type" to type
            ))
        }
    }

    fun topic(tagStr: String) {
        TopicAtyNew.start(context(), tagStr)
    }

    fun superStar() {
        val ctx = context()
        if (ctx != null) {
            ctx.startActivity(Intent(ctx, SuperStarActivity::class.java))
        }
    }

    /**
     * Both the launch and the tracking call receive superstar as given, including null, and the
     * launch happens first.
     */
    fun superStarDetails(superstar: SuperStarBean?) {
        SuperStarDetailActivity.start(context(), superstar)
        Track.searchSuperStar(superstar)
    }

    /**
     * Despite the name, this shows a long toast, not a dialog.
     */
    fun tipDialog(title: String) {
        toastL(title)
    }

    fun egg(id: String) {
        EggSchoolActivity.start(id)
    }

    fun main(context: Context?) {
        MainActivity.start(context)
    }

    fun mainTask1(title: String, titleID: String) {
        context()?.let {
            it.startActivity(it.createIntent<Task1Activity>(
                "title" to title,
                "titleID" to titleID)
            )
        }
    }

    /**
     * Null and empty values are both passed to FilterActivity unchanged.
     */
    fun filterSchool(jumpTo: String? = "") {
        FilterActivity.start(jumpTo)
    }

    fun masterList() {
        context()?.let { it.startActivity(Intent(it, MasterActivity::class.java)) }
    }

    @JvmStatic
    fun ranking(title: String = "") {
        context()?.let {
            it.startActivity(it.createIntent<RankingActivity>(
                "title" to title
                )
            )
        }
    }

    fun myAddCourse() {
        context()?.let { it.startActivity(Intent(it, MyCourseActivity::class.java)) }
    }

    fun specialList(titleID: String = "") {
        context()?.let {
            it.startActivity(it.createIntent<SpecialListActivity>(
                "titleID" to titleID)
            )
        }
    }

    fun special(entityId: String) {
        SpecialDetailsActivity.start(entityId)
    }

    // 课程
    fun school(
        id: String,
        where: String? = "",
        blockWhere: String? = "",
        adid: String? = ""
    ) {
        // where, blockWhere and adid carry tracking context from jumpTo; direct callers may leave
        // them as empty strings.
        CourseDetailsActivity.start(
            context(),
            id,
            where,
            blockWhere,
            adid
        )
    }

    fun elegant(id: String,
                where: String? = "",
                blockWhere: String? = "",
                adid: String? = "") {
        CircleDetailsActivity.start(
            context(),
            id,
            where,
            blockWhere,
            adid
        )
    }

    /**
     * Opens url in HtmlActivity against the top activity; jumpTo passes false for isOut and
     * forwards it unchanged.
     */
    fun html(
        url: String? = "",
        title: String?,
        cover: String?,
        isOut: Boolean,
        adid: String?,
        where: String? = "",
        showMore: Boolean = true
    ) {
        HtmlActivity.startActivity(
            context(),
            url,
            title,
            cover,
            isOut,
            adid,
            where,
            true
        )
    }

    fun userHome(uid: String, where: String = "") {
        UserHomeAty.start(context(), uid, where)
    }

    fun camera(tag: String = "", group: String = "") {
        ChoiceMediaActivity.start(context(), tag, group)
    }

    fun userIdolCard(context: Context, where: String) {
        // Returns early when login() is true, so the idol card screen opens only when login()
        // returns false.
        if (login()) return
        UserHomeAty.startIdol(context, where)
    }

    fun idolClassList() {
        context()?.let { it.startActivity(Intent(it, IdolListActivity::class.java)) }
    }

    @JvmStatic
    fun history() {
        HistoryActivity.start(context())
    }

    @JvmStatic
    fun download() {
        FileListActivity.startCourseFile(context())
    }

    // 查看大图：多张可滑动浏览，单张直接预览
    fun startPhoto(
        context: Context?,
        media: Array<String>,
        pos: Int,
        imageView: ImageView?
    ) {
        // With several images, the viewer opens at pos over the whole list. With exactly one
        // image, pos is ignored and media[0] is shown. An empty array matches neither branch, so
        // nothing appears.
        if (media.size > 1) {
            XPopup.Builder(context)
                .asImageViewer(
                    imageView,
                    pos,
                    media.toList(),
                    false,
                    false,
                    -1,
                    -1,
                    -1,
                    false,
                    { popupView, _ -> },
                    PhotoViewLoader()
                )
                .show()
        } else if (media.size == 1) {
            XPopup.Builder(context)
                .asImageViewer(
                    imageView,
                    media[0],
                    false,
                    -1,
                    -1,
                    0,
                    false,
                    PhotoViewLoader()
                )
                .show()
        }
    }

    /**
     * Only the top activity is restyled, and nothing happens when no activity is in front.
     * isDarkFont true selects dark status-bar icons over the transparent bar.
     */
    fun changeTheme(isDarkFont: Boolean) {
        context()?.let {
            with(it) {
                ImmersionBar
                    .with(it)
                    .transparentStatusBar()
                    .barColor(R.color.transparentWhile)
                    .statusBarDarkFont(isDarkFont)
                    .navigationBarEnable(true)
                    .autoNavigationBarDarkModeEnable(true)
                    .init()
            }
        }
    }

    fun startMessageList(context: Context) {
        // Uses the caller's context rather than context(), so the launch does not depend on which
        // activity is currently on top.
        context.startActivity(Intent(context, IdolMessageActivity::class.java))
    }

}
