/*
 * Builds a home screen whose tabs come from a channel list fetched from the server. initData
 * resets the paging state, registers a page listener and calls postTitle. postTitle's result goes
 * to initTitle, which fills the pager adapter, binds the tab strip and shows first-run hints. The
 * app bar's collapse offset fades the title and swaps the search and label buttons. pagePosition
 * and indexElites are shared between the page listener and initTitle, and selecting or leaving the
 * tab at indexElites switches the header between a dark and a light theme.
 */
package com.caldenix.aaron.ui.main.task1

import android.graphics.Color
import com.google.android.material.appbar.AppBarLayout
import android.support.v4.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.download.FileListActivity
import com.caldenix.aaron.ui.history.HistoryActivity
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.ui.main.NeedRefresh
import com.caldenix.aaron.ui.main.task1.view.ViewPagerTaskAdapter
import com.caldenix.aaron.utils.VersionUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ResultData

import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_task1.*

class Task1Fragment : BaseFragment() {

    // Index of the selected page. onPageSelected reads it as the previous page before overwriting
    // it, so initData resets it to 0 whenever the tabs are rebuilt.
    private var pagePosition: Int = 0

    // Created on first access with the child fragment manager, so this fragment owns the pages.
    // The same adapter is reused across reloads and only its data is replaced.
    private val task1Adapter: ViewPagerTaskAdapter by lazy {
        ViewPagerTaskAdapter(childFragmentManager)
    }
    // Scale given to the selected tab; the previously selected tab goes back to 1.
    val scaleValue = 1.12f
    val whiteColor = Color.parseColor("#FFFFFF")
    val blackColor = Color.parseColor("#2A2A2A")
    val defaultColor = Color.parseColor("#ffe7e7e7")
    // Position of the tab that uses the dark header, or -1 when there is none. -1 never equals a
    // page position, so no theme switch happens until initTitle sets it.
    private var indexElites = -1
    override fun initContentView(): Int {
        return R.layout.fragment_task1
    }

    override fun initUI(rootView: View) {
        //请求监听
        MainActivity.liveNeedRefresh.observer(this) { refresh: NeedRefresh? ->
            if (refresh != null) {
                onReloadClicked()
            }
        }
        task1history.setOnClickListener {
            HistoryActivity.start(context)
        }
        task1down.setOnClickListener {
            FileListActivity.startCourseFile(context)
        }
        task1camera.setOnClickListener {
            (activity as? MainActivity)?.startCamera()
        }
        task1search.setOnClickListener {
            task1search_title.onClickEvent()
        }
        task1search_layout.setOnClickListener {
            task1search_title.onClickEvent()
        }
        task1label.setOnClickListener {
            RouterApp.startSelectTabActivity(context, false, false)
        }
        task1appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // percent is the absolute scrolled distance in pixels, and dividing it by
                // totalScrollRange gives 0 when expanded and 1 when fully collapsed. For example,
                // an offset of -160 with a range of 200 gives a ratio of 0.8 and a title alpha of
                // 0.2. Because the test below is strictly greater than 0.8, the label stays
                // visible at that point.
                val percent = Math.abs(verticalOffset) * 1.0f
                val totalScrollRange = appBarLayout.totalScrollRange
                val alpha = 1 - percent / totalScrollRange
                task1Title.alpha = alpha
                if ((percent / totalScrollRange) > 0.8f) {
                    // Visibility is compared before it is set, so repeated scroll callbacks do not
                    // reassign it every frame.
                    if (task1search.visibility != View.VISIBLE) {
                        task1search.visibility = View.VISIBLE
                    }
                    if (task1label.visibility != View.GONE) {
                        task1label.visibility = View.GONE
                    }
                } else {
                    if (task1search.visibility != View.GONE) {
                        task1search.visibility = View.GONE
                    }
                    if (task1label.visibility != View.VISIBLE) {
                        task1label.visibility = View.VISIBLE
                    }
                }
            }
        })
        task1viewpager.adapter = task1Adapter
        // Keeps two pages on each side of the current one alive.
        task1viewpager.offscreenPageLimit = 2
        // When this preference is set, the hint view is detached from the layout instead of being
        // hidden.
        if (PrefCache.isCloseTaskHint(context)) {
            (hintTip.parent as? ViewGroup)?.removeView(hintTip)
        }
    }

    override fun initData() {
        // Clearing the old listeners first keeps repeated initData calls from reloads from
        // stacking duplicate listeners.
        task1viewpager.clearOnPageChangeListeners()
        pagePosition = 0
        // Stays at -1 until initTitle receives the new tab list.
        indexElites = -1
        task1viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (AppConfig.showLog)
                    Log.i("yyl", "Task1Fragment   onPageSelected  position" + position)
                // pagePosition still holds the previously selected page at this point.
                val tabAtOld = task1viewPagerTab.getTabAt(pagePosition)
                tabAtOld?.scaleX = 1f
                tabAtOld?.scaleY = 1f
                val tabAt = task1viewPagerTab.getTabAt(position)
                tabAt?.scaleX = scaleValue
                tabAt?.scaleY = scaleValue
                // Entering the special tab turns the header dark, and leaving it turns the header
                // light. Moving between two other tabs leaves the theme unchanged.
                if (position == indexElites) {
                    changeBlackState()
                } else if (pagePosition == indexElites) {
                    changeWhiteState()
                }
                // Tracking fires only on a real page change. It is skipped when the list is empty
                // or shorter than the position.
                if (position != pagePosition) {
                    titleItems?.let {
                        if (it.isNotEmpty() && it.size > position) {
                            Track.homeTopBar(it[position].title)
                        }
                    }
                }
                // This is updated before onHomeMenuOnChange, which passes pagePosition to the
                // adapter.
                pagePosition = position
                onHomeMenuOnChange(false)
            }

        })
        // The progress view is shown first, and postTitle then replaces it with the content or an
        // error.
        showProgress(false)
        //首页标签
        postTitle()
    }

    fun changeBlackState() {
        // Marks every header view as selected, so their selector resources can pick their
        // selected-state look on the dark background.
        statusBarBg.setBackgroundColor(blackColor)
        task1appbar.setBackgroundColor(blackColor)
        task1search_layout.isSelected = true
        task1search_title.isSelected = true
        task1history.isSelected = true
        task1down.isSelected = true
        task1mini_gradient.isSelected = true
        task1search.isSelected = true
        task1label.isSelected = true
        // This is the last tab index. With zero pages the range 0..-1 is empty and no tab is
        // touched.
        val count = task1Adapter.count - 1
        for (it in 0..count) {
            val tabAt = task1viewPagerTab.getTabAt(it)
            val textView = tabAt?.findViewById<TextView>(R.id.task1_tab)
            textView?.setTextColor(ContextCompat.getColor(context, R.color.selector_tab_color))
            textView?.setTextColor(defaultColor)
        }
        // The status bar is recolored through ImmersionBar only when VersionUtils.is21_5_0 is
        // true, using a light font on the dark color.
        if (VersionUtils.is21_5_0) {
            (activity as? BaseActivity)?.let { ImmersionBar.with(it) }?.statusBarDarkFont(false)?.barColorInt(blackColor)?.init()
        }
    }

    fun changeWhiteState() {
        // Mirror of changeBlackState: it clears the selected state and restores the selector text
        // color on every tab.
        statusBarBg.setBackgroundColor(whiteColor)
        task1appbar.setBackgroundColor(whiteColor)
        task1search_layout.isSelected = false
        task1search_title.isSelected = false
        task1history.isSelected = false
        task1down.isSelected = false
        task1mini_gradient.isSelected = false
        task1search.isSelected = false
        task1label.isSelected = false
        val count = task1Adapter.count - 1
        for (it in 0..count) {
            val tabAt = task1viewPagerTab.getTabAt(it)
            val textView = tabAt?.findViewById<TextView>(R.id.task1_tab)
            textView?.setTextColor(ContextCompat.getColor(context, R.color.selector_tab_color))
        }
        if (VersionUtils.is21_5_0) {
            (activity as? BaseActivity)?.let { ImmersionBar.with(it) }?.statusBarDarkFont(true)?.barColorInt(whiteColor)?.init()
        }
    }

    fun colorBack(value: Float): Int {
        return interpolateColor(whiteColor, blackColor, (value * 100).toInt(), 100)
    }

    fun colorWhite(value: Float): Int {
        return interpolateColor(blackColor, whiteColor, (value * 100).toInt(), 100)
    }

    fun interpolateColor(colorFrom: Int, colorTo: Int, posFrom: Int, posTo: Int): Int {
        val range = (posTo - posFrom).toFloat()
        val red = ((Color.red(colorFrom) - Color.red(colorTo)) * range / posTo + Color.red(colorTo))
        val green = ((Color.green(colorFrom) - Color.green(colorTo)) * range / posTo + Color.green(colorTo))
        val blue = ((Color.blue(colorFrom) - Color.blue(colorTo)) * range / posTo)
        return Color.argb(0xff, red.toInt(), green.toInt(), blue.toInt() + Color.blue(colorTo))
    }

    override fun onReloadClicked() {
        initData()
    }


    // The response body is parsed in map with a TypeToken, so Gson knows the element type of the
    // list. An empty list shows the error view with false and leaves the tabs untouched, and a
    // failed request shows it with true.
    private fun postTitle() {

        val map = Api.requestHelper.map
        val type = object : TypeToken<List<TitleItem>>() {}.type
        Api.interfaceBase("v6/school/get_channel", map)
                .map(Function<String, List<TitleItem>> {
                    return@Function ApiTools.gsonUtils.fromJson(it, type)
                })
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<TitleItem>>() {
                    override fun onNext(lists: List<TitleItem>) {
                        if (lists.isEmpty()) {
                            showError(false)
                            return
                        }
                        initTitle(lists)
                    }

                    override fun onError() {
                        showError(true)
                    }
                })
    }

    // The latest channel list, null until the first response. onPageSelected reads it to find the
    // title to track.
    var titleItems: List<TitleItem>? = null
    fun initTitle(items: List<TitleItem>) {
        titleItems = items
        task1Adapter.setData(items)
        // With fewer than five channels, the tab strip spreads its tabs evenly.
        if (items.size < 5) {
            task1viewPagerTab.setDistributeEvenly(true)
        }
        task1viewPagerTab.setViewPager(task1viewpager)
        task1search_title.startPostSearch()
        task1viewpager.currentItem = 0
        showContent(true)
        val tabAt = task1viewPagerTab.getTabAt(0)
        tabAt?.scaleX = scaleValue
        tabAt?.scaleY = scaleValue
        //引导页
        if (PrefCache.isFirstHintV6(context)) {
            hintTip.setOnClickListener {
                if (hintTip.visibility != View.GONE)
                    hintTip.visibility = View.GONE
            }
            if (hintTip.visibility != View.VISIBLE)
                hintTip.visibility = View.VISIBLE
            selectDancer.visibility = View.VISIBLE
            cameraHint.visibility = View.GONE
            PrefCache.isFirstHintV6Close(context)
        } else if (PrefCache.isFirstHintV703(context)) {
            hintTip.setOnClickListener {
                if (hintTip.visibility != View.GONE)
                    hintTip.visibility = View.GONE
            }
            if (hintTip.visibility != View.VISIBLE)
                hintTip.visibility = View.VISIBLE
            cameraHint.visibility = View.VISIBLE
            selectDancer.visibility = View.GONE
            PrefCache.isFirstHintV703Close(context)
        }
        // A negative result means no tab uses the dark header. Otherwise that tab's image is
        // revealed and the light theme is applied as the starting state.
        indexElites = task1Adapter.getElitesPosition()
        if (indexElites >= 0) {
            task1TabImg = task1viewPagerTab.getTabAt(indexElites)?.findViewById(R.id.task1_tab_img)
            if (task1TabImg?.visibility != View.VISIBLE) {
                task1TabImg?.visibility = View.VISIBLE
            }
            changeWhiteState()
        }
    }

    fun onHomeMenuOnChange(isRefresh: Boolean) {
        // The adapter is told about the page only once isPrepare is true.
        if (isPrepare) {
            task1Adapter.onPageSelected(pagePosition, isRefresh)
        }
    }

    var task1TabImg: View? = null
    fun changeColorState(value: Int) {

    }

    override fun onResume() {
        super.onResume()
        // The search title gets true on resume and false on pause, following the fragment's
        // visibility.
        task1search_title.onResume(true)
    }

    override fun onPause() {
        super.onPause()
        task1search_title.onResume(false)
    }
}
