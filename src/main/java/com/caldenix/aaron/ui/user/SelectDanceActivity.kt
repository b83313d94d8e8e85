/*
 * Shows a grid of selectable options loaded from the server under a header row. When the user
 * confirms, it posts the chosen ids and then updates local state. The shared list mData is the
 * link between the steps: loadData fills it, the adapter renders and toggles it, and saveInfo and
 * saveFinish read each item's isSelect flag. After a successful post, saveFinish records the
 * choice, updates push tags, logs a tracking event and signals the main screen before the activity
 * finishes.
 */
package com.caldenix.aaron.ui.user

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.recyclerview.widget.GridLayoutManager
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
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.utils.kt.startActivity
import com.chad.library.adapter.base.bindToRecyclerView

import org.xutils.x

/**
 * 选择舞种界面
 */
class SelectDanceActivity : BaseActivity(), View.OnClickListener {

    private var sData: SelectData? = null

    @Deprecated(message = "废弃 原来用于判断是从首页加号点进来的")
    private val isAdd by lazy {
        intent.getBooleanExtra("isAdd", false)
    }

    /**
     * Read from the launch extras and used only to choose which tracking event saveFinish fires.
     */
    private val isFirst by lazy {
        intent.getBooleanExtra("isFirst", false)
    }

    /**
     * Backs the adapter and is the only record of which items are selected.
     */
    private val mData = mutableListOf<SelectBean>()
    private val adapterDanceTab: AdapterDanceTab by lazy {
        AdapterDanceTab(mData)
    }
    /**
     * Uses two columns when the width is below 3×dpInt(120) − 2×dpInt(25), and three otherwise.
     * For example, with 360 and 75 the threshold is 930, so a width of 900 gives 2 columns.
     */
    private val spanCount: Int by lazy {
        if (DisplayUtils.width < DisplayUtils.dpInt(120) * 3 - DisplayUtils.dpInt(25) * 2) {
            2
        } else {
            3
        }
    }
    private val hInsert by lazy {
        DisplayUtils.dpInt(25f)
    }
    /**
     * Inflated without a parent and added as the adapter header, so it takes adapter position 0
     * ahead of every grid item.
     */
    private val heard by lazy {
        BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_select_tab_head, null))
    }

    override fun onClick(v: View) {
        // The view is disabled only while this call runs, and it is re-enabled as soon as saveInfo
        // has started its request, not when the result arrives.
        v.isEnabled = false
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_next -> {
                saveInfo()
            }
            else -> {
            }
        }
        v.isEnabled = true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_all_select).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_next).setOnClickListener(this)
        val manager = GridLayoutManager(context, spanCount)
        findViewById<RecyclerView>(R.id.list).layoutManager = manager
        findViewById<RecyclerView>(R.id.list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Position 0 is the header and gets no offset. Subtracting 1 gives the item's
                // index within the grid.
                val position = parent?.getChildAdapterPosition(view) ?: 0
                if (position == 0) {
                    return
                }
                val newPosition = position - 1
                // With 3 columns, position 1 maps to 0 (first column, shifted right by hInsert)
                // and position 3 maps to 2 (last column, shifted left). With 2 columns every item
                // is either first or last, so no item is treated as a middle column.
                when (newPosition % spanCount) {
                    0 -> {
                        //第一列
                        outRect?.set(hInsert, 0, -hInsert, 0)
                    }
                    spanCount - 1 -> {
                        //最后一列
                        outRect?.set(-hInsert, 0, hInsert, 0)
                    }
                    else -> {
                        //中间列
                    }
                }
            }
        })
        adapterDanceTab.bindToRecyclerView(findViewById(R.id.list))
        adapterDanceTab.addHeaderView(heard.itemView)
        heard.setText(com.live.tiao.R.id.tv_title, "你感兴趣的风格")
    }

    override fun loadData() {
        // The loading overlay stays visible until either onNext or onError hides it.
        findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
        api.getInterface(ApiTools.get(SelectData::class.java), "v5/index/get_interests_options_6", helper.map)
                .subscribe(object : Observer<SelectData>() {
                    override fun onNext(data: SelectData) {
                        // Once the activity is destroyed, the callback returns without touching
                        // any views.
                        if (isDestroy) {
                            return
                        }
                        findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                        sData = data
                        // Appends to the existing list rather than replacing it, then redraws the
                        // whole grid.
                        mData.addAll(data.dance)
                        adapterDanceTab.notifyDataSetChanged()
                    }

                    override fun onError(msg: String) {
                        if (isDestroy) {
                            return
                        }
                        ToastUtils.showToast(context, msg)
                        findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                    }
                })
    }

    private fun saveInfo() {
        // If the list was never loaded, there is nothing to submit, so the method returns
        // silently.
        if (mData.isEmpty()) {
            return
        }
        // Selected ids are joined with a trailing comma; for example, ids 3 and 7 give "3,7,". An
        // empty result means nothing is selected.
        val types = StringBuilder()
        for (m in mData) {
            if (m.isSelect) {
                types.append(m.id.toString() + ",")
            }
        }
        if (types.isEmpty()) {
            toast("至少选一个吧！")
            return
        }
        val map = helper.map
        map["types"] = types.toString()
        findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
        api.getInterface("v5/index/put_interests_channel", map)
                .subscribe(object : FixObserver<String>(this@SelectDanceActivity) {
                    // Local side effects run only after the server accepts the selection, and the
                    // screen then closes.
                    override fun onSafeNext(data: String?) {
                        findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                        saveFinish()
                        finish()
                    }

                    override fun onSafeError(msg: String) {
                        findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
                        ToastUtils.showToast(context, msg)
                    }
                })
    }

    private fun saveFinish() {
        // Clears the first-use flag so that this selection is recorded as done.
        PrefCache.setFirstUseSelectTab(x.app(), false)
        ConfigTiao.saveMainTabTime("12")
        val set = ArraySet<String>()
        for (m in mData) {
            if (m.isSelect) {
                // Each selected id becomes a push tag such as "type_3".
                set.add("type_${m.id}")
            }
        }
        Jpush.updateTags(context, set)
        val builder = StringBuilder()
        for (m in mData) {
            if (m.isSelect) {
                // Builds a readable summary such as "(id=3 title)(id=7 title)", which is used for
                // both storage and tracking.
                builder.append("(id=").append(m.id).append(" ").append(m.title).append(")")
            }
        }
        val tabInfoCH = builder.toString()
        userStorage.saveTabs(null, null, tabInfoCH, null)
        if (isFirst) {
            Track.onEventTabSlectFirst(context, tabInfoCH)
        } else {
            Track.onEventTabSlectEdit(context, tabInfoCH)
        }
        // Posts a fresh NeedRefresh so that observers of MainActivity.liveNeedRefresh reload.
        MainActivity.liveNeedRefresh.setValue(NeedRefresh())
    }

    override fun initContentView(): Int {
        return R.layout.layout_select_tab
    }

    companion object {
        fun start(ctx: Context?, isAdd: Boolean = false, isFirst: Boolean = false) {
            // A null context makes the call a no-op. Otherwise both flags are passed as intent
            // extras, which the lazy properties read.
            ctx ?: return
            ctx.startActivity<SelectDanceActivity>("isAdd" to isAdd, "isFirst" to isFirst)
        }
    }
}
