/*
 * Header view for an MDT screen: it shows a banner carousel, a year and issue label with previous
 * and next arrows, and rule and share buttons. bindData takes an MDTBase, fills the banner list,
 * and builds year labels (one) and per-year issue labels (two) from its cycle. On the first bind
 * it selects the last issue of the last year and records that pair as the end bound. The arrows
 * and the picker change oneDef/twoDef, and each change calls mdtUi.loadMdtList so the owner
 * reloads for the issue that getCurent returns.
 */
package com.caldenix.aaron.ui.mdt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BannerAdapter
import com.caldenix.aaron.adapter.BaseViewHolder
import com.caldenix.aaron.api.Protocol
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.mdt.MDTBase
import com.caldenix.aaron.tools.ShareApp2
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.ui3.RouterApp as RouterApp3
import kotlinx.android.synthetic.main.layout_mdt_heard.view.*

class MdtUiHead(val ctx: Context, val mdtUi: MdtUiComponent) : Component(ctx) {
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // True when the previous bind already had a cycle; the current selection and end bounds are
    // then kept across rebinds.
    internal var hasOld = false

    internal var oneDef = 0 //第几年 从0开始
    internal var oneEnd = 0 //第几年 从0开始 end
    internal var twoDef = 0 //第几期 从0开始
    internal var twoEnd = 0 //第几期 从0开始 end

    // Looks at ctx and at most one ContextWrapper layer; when neither is a BaseActivity this is
    // null and sharing does nothing.
    val aty: BaseActivity? by lazy {
        if (ctx is BaseActivity) ctx
        else if (ctx is ContextWrapper && ctx.baseContext != null && ctx.baseContext is BaseActivity) ctx.baseContext as BaseActivity
        else null
    }

    var mdtBase = MDTBase()

    private val one = ArrayList<String>() //年
    private val two = ArrayList<MutableList<String>>() //期

    // Click handling is wired only here, so the arrows, label and buttons do nothing until this
    // runs.
    fun initUi() {
        bannerView.autoScroll = true
        bannerView.initStyle()
        tv_expect.setOnClickListener(onClick)
        to_left.setOnClickListener(onClick)
        to_right.setOnClickListener(onClick)
        fl_rule.setOnClickListener(onClick)
        fl_share.setOnClickListener(onClick)

    }

    val onClick: (View) -> Unit = {
        when (it.id) {
            R.id.tv_expect //选择年期
            -> {
                showPicker()
            }
            R.id.to_left -> {
                // Steps back one issue, crossing into the previous year's last issue; e.g.
                // oneDef=1, twoDef=0 with 12 issues in year 0 gives oneDef=0, twoDef=11. At the
                // very first issue nothing changes, but the list still reloads.
                if (twoDef > 0) twoDef--
                else if (oneDef > 0) {
                    oneDef--
                    twoDef = two[oneDef].size - 1
                }
                mdtUi.loadMdtList()
            }
            R.id.to_right -> {
                // Steps forward within the year, or to issue 0 of the next year, but never to a
                // year past oneEnd.
                if (twoDef < two[oneDef].size - 1) twoDef++
                else if (oneDef < oneEnd) {
                    oneDef++
                    twoDef = 0
                }
                mdtUi.loadMdtList()
            }
            R.id.fl_rule -> RouterApp.startHtmlActivity(ctx, Protocol.getMdtrule(), "", "", false, "")
            // Shares the selected issue's page through the share board; nothing happens when the
            // context is not a BaseActivity.
            R.id.fl_share -> aty?.let { ShareApp2.shareVideo(it, getCurrentId(), "MDT ${tv_expect.text.toString().replace("\n", "")}", null, "", null, "mdt", null) }
            else -> {
            }
        }
    }

    override fun contentLayoutId(): Int {
        return R.layout.layout_mdt_heard
    }

    private val banner by lazy { ArrayList<ADBean>() }
    val adapterBanner: BannerAdapter by lazy {
        object : BannerAdapter(banner) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Tags the tapped ad with the "MDT" source before routing it.
                holder.itemView.setOnClickListener {
                    banner[position].where = "MDT"
                    RouterApp3.jumpTo(banner[position])
                }
            }
        }
    }

    fun bindData(data: MDTBase) {
        // Read before mdtBase is replaced, so it describes the previous data, not the new one.
        hasOld = mdtBase.cycle != null
        mdtBase = data
        // The adapter is attached only when there are banner items; otherwise the carousel is just
        // hidden.
        if (mdtBase.banner == null || mdtBase.banner.isEmpty()) {
            bannerView.visibility = View.GONE
        } else {
            banner.clear()
            banner.addAll(mdtBase.banner)
            bannerView.visibility = View.VISIBLE
            bannerView.adapter = adapterBanner
            adapterBanner.notifyDataSetChanged()
        }
        val cycle = mdtBase.cycle
        one.clear()
        two.clear()
        // Each year becomes a label like "2020年", and its issues become labels like "第3期 (date)",
        // with the same indices as cycle.
        for (item in cycle) {
            one.add("${item.year}年")
            val list = ArrayList<String>()
            for (it in item.list) {
                list.add("第${it.count}期 (${it.date})")
            }
            two.add(list)
        }
        // With 3 years and 5 issues in the last year, this gives oneDef=oneEnd=2 and
        // twoDef=twoEnd=4.
        if (!hasOld) {
            oneDef = one.size - 1
            twoDef = two[oneDef.also { oneEnd = oneDef }].size - 1
            twoEnd = twoDef
        }
        updateExprect()
        mdtUi.loadMdtList()
    }

    fun getCurrentId() = getCurent()?.id ?: ""

    // Returns null only when there is no cycle; otherwise it indexes the cycle directly with the
    // current pair.
    fun getCurent() = if (mdtBase.cycle == null) null else mdtBase.cycle[oneDef].list[twoDef]

    fun updateExprect() {
        val cycle = mdtBase.cycle[oneDef]
        val item = cycle.list[twoDef]
        tv_expect.text = "${cycle.year}年 第${item.count}期\n(${item.date})"
        updateLeftRight()
    }

    private fun updateLeftRight() {
        // Left is disabled only at the first issue of the first year, and right only at the
        // recorded end pair.
        to_left.isEnabled = (oneDef != 0 || twoDef != 0)
        to_right.isEnabled = (oneDef != oneEnd || twoDef != twoEnd)
    }

    fun showPicker() {
        // The picker opens on the current selection; a pick overwrites both indices and triggers a
        // reload.
        MDTPicker.show(ctx, oneDef, twoDef, one, two, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                LogUtils.i("select:", "${one[options1]}${two[options1][option2]}")
                oneDef = options1
                twoDef = option2
                //两个参数如果有任何一个修改 则必定触发loadMdtList
                mdtUi.loadMdtList()
            }
        })
    }
}
