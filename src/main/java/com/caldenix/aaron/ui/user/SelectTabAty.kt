/*
 * An activity where the user picks interest tags. loadData fetches the options and labels each
 * group with an item type. It shows the sex and rank options, below a header, in a list backed by
 * mData. checkPageOne enforces one choice among the first two sex entries and one choice among the
 * rank entries, and records the chosen ids. saveTabs posts all selected ids. On success it updates
 * push tags, logs tracking events, asks MainActivity to refresh and closes. Callers open it
 * through start or startFromAdd, whose extras set isFirst and isAdd.
 */
package com.caldenix.aaron.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.config.ConfigTiao
import com.caldenix.aaron.jpush.Jpush
import com.caldenix.aaron.mode.select.SelectBean
import com.caldenix.aaron.mode.select.SelectData
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.ui.main.NeedRefresh
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.ToastUtils
import com.chad.library.adapter.base.bindToRecyclerView
import org.xutils.x

/**
 * 旧的
 */
@Deprecated(message = "旧的")
class SelectTabAty : BaseActivity() {
    var isAdd = false
    var isFirst = false

    private var isMan = false
    private var isSelectAll = false
    private var selectData: SelectData? = null
    /**
     * Starts at 1 and drives bindDataForPage; page 1 is the sex and rank page.
     */
    private var page = 1
    /**
     * Both ids stay empty until checkPageOne finds a selected item of that kind, and saveTabs
     * sends them as they are.
     */
    private var sexSelectId = ""
    private var oneSelectId = ""

    private val heardView by lazy { HeardView(context) }
    /**
     * Backing list handed to AdapterTab, so changing an item's isSelect here and notifying the
     * adapter updates the row.
     */
    private var mData: ArrayList<SelectBean> = ArrayList()
    private var isNoChange = true


    private val selectTabAdapter by lazy {
        AdapterTab(mData)
    }

    /**
     * Filled once by compressData: sex entries first, then rank entries. checkPageOne's index
     * arithmetic depends on that order.
     */
    private val dataOne = ArrayList<SelectBean>()
    private var dataTwo = ArrayList<SelectBean>()
    private val rlError by lazy { findV<View>(R.id.rlError) }

    override fun initContentView(): Int = R.layout.layout_select_tab

    override fun initUiAndListener(bundle: Bundle?) {
        // The bundle is the intent's extras (BaseActivity hands them in), so isAdd and isFirst
        // put by start and startFromAdd are read here.
        if (bundle != null) {
            isAdd = bundle.getBoolean("isAdd")
            isFirst = bundle.getBoolean("isFirst")
            if (isFirst) {
                Track.onEventTabSlectOpenFirst(context)
            }
        }
        val list = findV<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        // Runs before any data arrives, so the header text and buttons show page 1 while loading.
        bindDataForPage()
    }

    override fun loadData() {
        showLoading()
        api.getInterface(ApiTools.get(SelectData::class.java), "v5/index/get_interests_options_6", helper.getMap())
            .subscribe(object : Observer<SelectData>() {
                override fun onNext(t: SelectData) {
                    // The response can arrive after the screen is gone; touching views then would
                    // act on a destroyed activity.
                    if (isDestroy) return
                    selectData = t
                    compressData()
                    mData.addAll(dataOne)
                    // The adapter is attached and the header added only after data exists, so the
                    // header is the adapter's position 0 and every mData index sits one adapter
                    // position lower.
                    selectTabAdapter.bindToRecyclerView(findV(R.id.list))
                    selectTabAdapter.addHeaderView(heardView.itemView)
                    showContent()
                    if (isAdd && findV<ImageView>(R.id.iv_next).isEnabled) {
                        nextPage()
                    } else if (!isAdd) {
                        Track.onInterestLabelPageOneShow(context, if (isFirst) "第一次" else "我的")
                    }
                }

                override fun onError(msg: String) {
                    if (isDestroy) return
                    ToastUtils.showToast(context, msg)
                    showError()
                }
            })
    }

    private fun nextPage() {
    }

    private fun bindDataForPage() {
        val isPageOne = page == 1
        // The drawable level follows the page number, letting a level-list image show a different
        // state per page.
        findV<ImageView>(R.id.iv_next).setImageLevel(page)
        // On a first-run visit the back arrow is hidden on page 1, so there is nothing to step
        // back to.
        findV<ImageView>(R.id.iv_back).visibility = if (isPageOne && isFirst) View.GONE else View.VISIBLE
        findV<TextView>(R.id.tv_all_select).visibility = if (isPageOne) View.VISIBLE else View.GONE

        heardView.bindData(isPageOne)
    }

    private fun saveTabs() {
        var tabs = ""
        // Builds a comma-separated id list with a trailing comma; selected ids 3 and 7 give
        // "3,7,".
        mData.forEach {
            if (it.isSelect) tabs += "${it.id},"
        }
        // At least one selection is required before anything is sent.
        if (tabs.isEmpty()) {
            toast("至少选一个吧!")
            return
        }
        if (isNoChange && !isFirst) {
            finish()
        }
        findV<FrameLayout>(R.id.loading).visibility = View.VISIBLE
        val map = helper.getMap()
        map["sex"] = sexSelectId
        map["rank"] = oneSelectId
        map["types"] = tabs
        api.getInterface("v5/index/put_interests_channel", map)
            .subscribe(object : FixObserver<String>(this) {
                override fun onSafeError(msg: String) {
                    toast(msg)
                    findV<FrameLayout>(R.id.loading).visibility = View.GONE
                }

                override fun onSafeNext(s: String) {
                    // The calls below run only after the server accepts the choice, so local tags
                    // and tracking never get ahead of the saved data.
                    resetRefreshTime()
                    saveTabsToJpush()
                    track()
                    findV<FrameLayout>(R.id.loading).visibility = View.GONE
                    // Posting a fresh NeedRefresh value tells observers of
                    // MainActivity.liveNeedRefresh to reload.
                    MainActivity.liveNeedRefresh.value = NeedRefresh()
                    finish()
                }
            })
    }

    private fun resetRefreshTime() {
        ConfigTiao.saveMainTabTime("12")
    }

    private fun track() {
        var selTags = ""
        mData.forEach {
            // Tracking uses a parenthesised form instead, e.g. ids 3 and 7 give "(3)(7)".
            if (it.isSelect) selTags += "(${it.id})"
        }
        if (selTags.isEmpty()) return
        if (isFirst) {
            Track.onEventTabSlectFirst(context, selTags)
        } else {
            Track.onEventTabSlectEdit(context, selTags)
        }
        Track.onInterestLabelFinish(context, isMan, oneSelectId, selTags)
    }

    private fun saveTabsToJpush() {
        PrefCache.setFirstUseSelectTab(x.app(), false)

        val tags = ArraySet<String>()
        // Each selected id becomes a "type_<id>" push tag; ArraySet drops duplicates.
        mData.forEach {
            if (it.isSelect) tags.add("type_${it.id}")
        }
        Jpush.updateTags(context, tags)
    }

    //pos是第一页另一个互斥的点位置
    @Synchronized
    private fun checkPageOne(position: Int) {
        // A negative position skips the clearing step and only recomputes the stored ids.
        if (position >= 0) {
            val selectBean = mData[position]
            if (selectBean.isSelect && selectBean.itemType == SelectBean.Type_Sex) {
                // Assumes the two sex options sit at indices 0 and 1, so 1 - position is the other
                // one. Its adapter row is 2 - position because of the header: selecting index 0
                // clears index 1 and refreshes row 2.
                mData[1 - position].isSelect = false
                selectTabAdapter.notifyItemChanged(2 - position)
            } else if (selectBean.isSelect) {
                // Rank options start at index 2. Selecting one clears every other selected rank
                // option, refreshing row index + 1 for each.
                for (index in 2 until mData.size) {
                    if (index != position && mData[index].isSelect) {
                        mData[index].isSelect = false
                        selectTabAdapter.notifyItemChanged(index + 1)
                    }
                }
            }
        }
        // If several items were still selected, the last one in list order sets the stored id.
        mData.forEach {
            if (it.isSelect) {
                if (it.itemType == SelectBean.Type_Sex) {
                    isMan = it.isMan()
                    sexSelectId = it.id
                } else {
                    oneSelectId = it.id
                }
            }
        }
    }

    @Synchronized
    private fun checkPageTwo(pos: Int) {
        var select = 0
        var hasSelect = false
        dataTwo.forEach {
            if (it.isSelect) {
                select++
                hasSelect = true
            }
        }
        // An empty dataTwo also counts as all selected, since 0 equals 0.
        isSelectAll = select == dataTwo.size
        val checkPage = hasSelect
        LogUtils.i("check:Page:" + checkPage)
    }


    /**
     * Header placed above the list; its two texts change with the page.
     */
    inner class HeardView(context: Context) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_select_tab_head, null)) {
        fun bindData(isPageOne: Boolean) {
            setText(com.live.tiao.R.id.tv_title, if (isPageOne) "你的基础信息" else "你感兴趣的风格")
            setText(R.id.tv_hint,
                if (isPageOne) "跳跳为你私人定制专属课程" else "选择后，相关内容将优先推荐给你"
            )
        }
    }


    private fun compressData() {
        selectData?.let { data ->
            data.sex.forEach {
                // Item types let the adapter and checkPageOne tell sex, rank and dance entries
                // apart.
                it.itemType = SelectBean.Type_Sex
            }
            data.rank.forEach {
                it.itemType = SelectBean.Type_One
            }
            data.dance.forEach {
                it.itemType = SelectBean.Type_Two
            }
            // Dance entries get their type but are not added to dataOne, so page 1 shows only sex
            // and rank.
            dataOne.addAll(data.sex)
            dataOne.addAll(data.rank)
        }
    }

    /**
     * The loading overlay and the error view are toggled together, so at most one of them is
     * visible.
     */
    private fun showLoading() {
        findV<FrameLayout>(R.id.loading).visibility = View.VISIBLE
        rlError.visibility = View.GONE
    }

    private fun showError() {
        findV<FrameLayout>(R.id.loading).visibility = View.GONE
        rlError.visibility = View.VISIBLE
    }

    private fun showContent() {
        findV<FrameLayout>(R.id.loading).visibility = View.GONE
        rlError.visibility = View.GONE
    }

    companion object {
        fun start(context: Activity, isFirst: Boolean) {
            val intent = Intent(context, SelectTabAty::class.java)
            // Read back in initUiAndListener. This extra alone leaves isAdd false.
            intent.putExtra("isFirst", isFirst)
            context.startActivity(intent)
        }

        fun startFromAdd(context: Activity) {
            val intent = Intent(context, SelectTabAty::class.java)
            // Opens without isFirst, so it reads as false.
            intent.putExtra("isAdd", true)
            context.startActivity(intent)
        }

    }
}
