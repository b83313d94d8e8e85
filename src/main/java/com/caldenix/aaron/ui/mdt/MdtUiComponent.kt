/*
 * Builds the MDT screen, a status view around a pull-to-refresh RecyclerView whose first row is an
 * MdtUiHead header followed by MDTBean items. load() wires the views first, then requests the
 * banner data through the hosting BaseActivity's api and hands a non-null result to the header.
 * The list request reads the header's current id, replaces listData in place and then calls
 * updateExprect on the header. Failures show the status view's error state, and the list request
 * also hides the small progress bar and resets the refresh state.
 */
package com.caldenix.aaron.ui.mdt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.bindToRecyclerView
import com.chad.library.adapter.base.openLoadAnimation
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.mdt.MDTBase
import com.caldenix.aaron.mode.mdt.MDTBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.FixPtr
import com.caldenix.aaron.view.UpDownView
import com.caldenix.utils.kt._toast
import com.caldenix.utils.view.StatusView2

class MdtUiComponent(val ctx: Context) : Component(ctx) {
    init {
        // Fills the parent in both directions, since MdtFragment adds it without passing layout
        // params.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Backing list shared with mdtAdapter; the list callback clears and refills this same
     * instance.
     */
    private val listData = ArrayList<MDTBean>()

    /**
     * Finds the BaseActivity directly or one wrapper level down; any other context gives null, and
     * both loads then skip their requests.
     */
    val aty by lazy {
        when {
            ctx is BaseActivity -> ctx
            ctx is ContextWrapper -> {
                val target = ctx.getBaseContext()
                if (target != null && target is BaseActivity) target else null
            }
            else -> null
        }
    }

    private val mdtAdapter by lazy { MDTAdapter(listData) }

    /**
     * getCurrentId on this header supplies the id that loadMdtList sends.
     */
    private val mdtHead by lazy { MdtUiHead(ctx, this) }

    override fun load() {
        // initUI runs first so the adapter, header and retry listener exist before the banner
        // callback uses them.
        super.load()
        initUI()
        loadMdtData()
    }

    private fun initUI() {
        findViewById<StatusView2>(R.id.statusView).setOnRetryClickListener(
                View.OnClickListener {
                    loadMdtData()
                }
        )

        val shadowTopView = findViewById<View>(R.id.shadow_top)
        shadowTopView.alpha = 0f
        // Pull-to-refresh reloads only the list and passes showSmall false, so the small progress
        // bar is hidden instead of shown.
        findViewById<FixPtr>(R.id.fix_ptr).setTiaoRefreshListener {
            loadMdtList(showSmall = false)
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(ctx)
        // The load animation is enabled only on API 21 and above; with isAnimationFirstOnly false
        // it plays every time an item is bound.
        if (Build.VERSION.SDK_INT >= 21) {
            mdtAdapter.isAnimationFirstOnly = false
            mdtAdapter.openLoadAnimation(2)
        }

        mdtAdapter.setOnItemClickListener { adapter, view, position ->
            val realPosition = if (position < 0) {
                return@setOnItemClickListener
            } else position
            val bean = listData[realPosition]
            RouterApp.startCircleDetailsActivity(aty as Activity?, bean.elegant_show_id, "MDT", "", "", "video", "", null)
        }

        // The header is added before binding and occupies adapter position 0.
        mdtAdapter.addHeaderView(mdtHead)

        mdtHead.initUi(
        )

        mdtAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
    }

    private fun loadMdtData() {
        findViewById<StatusView2>(R.id.statusView).showLoading()
        val map = aty?.helper?.getMap()
        aty?.api?.run {
            getInterface(ApiTools.get(MDTBase::class.java), "mdt/get_banner", map)?.subscribe(object : FixObserver<MDTBase?>(aty) {
                override fun onSafeNext(t: MDTBase?) {
                    t?.run {
                        mdtHead.bindData(t)
                        findViewById<StatusView2>(R.id.statusView).showContent()
                    }
                    // A null result shows the error state, from which retry calls loadMdtData
                    // again.
                    if (t == null)
                        findViewById<StatusView2>(R.id.statusView).showError()
                }

                override fun onSafeError(msg: String?) {
                    super.onSafeError(msg)
                    findViewById<StatusView2>(R.id.statusView).showError()
                    this@MdtUiComponent._toast(msg ?: "")
                }
            })
        }

    }

    /**
     * Callers that omit showSmall get the small progress bar shown while the request runs.
     */
    fun loadMdtList(showSmall: Boolean = true) {
        val map = aty?.helper?.getMap()
        // The id is both a request parameter and part of the cache key, so id 5 gives the key
        // mdt/get_shortlisted5.
        val currentId = mdtHead.getCurrentId()
        map?.put("id", currentId)
        with(findViewById<ProgressBar>(R.id.small_loading)) {
            when {
                showSmall && this.visibility != View.VISIBLE -> this.visibility = View.VISIBLE
                !showSmall && this.visibility != View.INVISIBLE -> this.visibility = View.INVISIBLE
            }
        }

        aty?.api?.run {
            // cached for an hour, keyed by the selected head id
            this.getInterface(ApiTools.getList(MDTBean::class.java), true, 1000 * 3600L, "mdt/get_shortlisted$currentId", "mdt/get_shortlisted", map)?.subscribe(object : FixObserver<List<MDTBean>?>(aty) {
                override fun onSafeNext(t: List<MDTBean>?) {
                    t?.run {
                        // Old rows are cleared and announced before the new ones are added; the
                        // changed range starts at 1 because the header holds position 0.
                        listData.clear()
                        mdtAdapter.notifyDataSetChanged()
                        listData.addAll(t)
                        mdtAdapter.notifyItemRangeChanged(1, listData.size)
                        mdtHead.updateExprect()
                    }
                    if (t == null)
                        findViewById<StatusView2>(R.id.statusView).showError()

                    // Whatever the result, the small progress bar is hidden and
                    // setRefreshState(false) is called, as in the error path.
                    with(findViewById<ProgressBar>(R.id.small_loading)) {
                        if (this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE
                    }
                    findViewById<FixPtr>(R.id.fix_ptr).setRefreshState(false)
                }

                override fun onSafeError(msg: String?) {
                    super.onSafeError(msg)
                    with(findViewById<ProgressBar>(R.id.small_loading)) {
                        if (this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE
                    }

                    this@MdtUiComponent._toast(msg ?: "")
                    findViewById<StatusView2>(R.id.statusView).showError()

                    findViewById<FixPtr>(R.id.fix_ptr).setRefreshState(false)
                }
            })
        }

    }

    private inner class MDTAdapter(data: MutableList<MDTBean>) : BaseQuickAdapter<MDTBean, BaseHolder>(R.layout.item_mdt, data) {

        private val orange = ContextCompat.getColor(this@MdtUiComponent.context, R.color.text_orange6)
        private val white = ContextCompat.getColor(this@MdtUiComponent.context, R.color.text_content1)

        override fun convert(helper: BaseHolder, item: MDTBean) {
            // Ranks up to 3 get the orange color and higher ranks the white one, so rank 3 is
            // orange and rank 4 white.
            val ranking = item.ranking.toInt()
            helper.getView<DraweeView>(R.id.cover).let {
                // The cover URL gets a square suffix computed from the view's width at bind time.
                it.setImageURI("${item.cover}${QiniuImageSuffix.getSquare(it.getWidth())}")
            }

            helper.setText(R.id.title, item.title)
            helper.setText(R.id.sub, item.author)
            helper.setText(R.id.ranking, ranking.toString())
            helper.setTextColor(R.id.ranking, if (ranking > 3) {
                white
            } else {
                orange
            })
            helper.getView<UpDownView>(R.id.iv_up_down).setRankingChange(item.ranking_change)

        }
    }

    override fun contentLayoutId() = R.layout.layout_mdt
}
