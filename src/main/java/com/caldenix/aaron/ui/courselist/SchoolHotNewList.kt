/*
 * Shows a paged list of school courses in a screen that builds its nav bar, layout and adapter
 * from the intent extras passed to start. Once the adapter is set up, its page callback builds a
 * request from the fields sortValue, id, danceValue and degreeValue. The "special" sort fetches a
 * plain item list. Any other sort fetches a response that also carries dance and degree filter
 * lists. On page 1 those lists fill the two nav-bar chips and their popups once. Choosing a
 * different entry in a popup updates the matching value and reloads the list through
 * loadForSelect.
 */
package com.caldenix.aaron.ui.courselist

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.setImage
import com.chad.library.adapter.base.setSelect
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.layoutmanager.MLinearLayoutManager
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.mode.main.ControllerBean
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.launchUI

import io.reactivex.disposables.Disposable

import java.lang.reflect.Type

import kotlinx.coroutines.Job

/**
 * Reads each request parameter from its field when a page is requested, so changing a field before
 * reloading changes the next request.
 */
class SchoolHotNewList : ListActivity() {

    /**
     * Switches four things together: the item layout, the layout manager (linear or two-column
     * grid), top padding versus the spacing decoration, and the bind branch. The adapter reads the
     * item layout only once, so this must be set before adapter is first touched.
     */
    var isHomeHot = false

    override fun getNavTitle(): String {
        // Uses the "tit" extra as the title, falling back to a fixed string when it is absent.
        return intent?.getStringExtra("tit") ?: "跳跳"
    }

    override fun initUi() {
        // Missing extras give an empty sort and the id "12". An empty sort is not "special", so it
        // goes to the filtered endpoint with sort sent as an empty string.
        val bundle = intent?.extras
        sortValue = bundle?.getString("sort") ?: ""
        id = bundle?.getString("id") ?: "12"
        where = bundle?.getString("where") ?: ""
        blockWhere = bundle?.getString("blockWhere") ?: ""
        val face = bundle?.getString("face") ?: ""
        // Turning off clipping with a top padding lets rows scroll into the padded strip instead
        // of being cut at its edge.
        if (isHomeHot) {
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            recyclerView.setPadding(0, dp15, 0, 0)
        }
        // Inflates the nav-bar content that holds tv_dance, tv_degree and face. The lazy tvDance
        // and tvDegree look their views up on first read, so they must not be read before this
        // inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_title_top, navBar)
        // Both filter chips stay hidden until a first-page response brings non-empty filter lists.
        tvDance.visibility = View.GONE
        tvDegree.visibility = View.GONE
        val img: DraweeView = navBar.findViewById(R.id.face)
        // The avatar is shown and loaded only when a face value was passed.
        img.visibility = if (face.isEmpty()) View.GONE else View.VISIBLE
        if (face.isNotEmpty()) {
            img.setImageURI(QiniuImageSuffix.getFace(false, face))
        }
        if (!isHomeHot) {
            // Spaces the grid cells. Position 0 gets dp10 on the left, top and right. Odd
            // positions are left cells with a wide left and a narrow right margin, and even
            // positions are the reverse. With dp10 = 30px, an odd cell gets 30px left and 7px
            // right, because 30 / 4 is integer division.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val p = parent.getChildAdapterPosition(view)
                    if (p > 0) {
                        val poss = (p % 2 == 1)
                        outRect.set(if (poss) dp10 else dp10 / 4, 0, if (poss) dp10 / 4 else dp10, 0)
                    } else {
                        outRect.set(dp10, dp10, dp10, 0)
                    }
                }
            })
        }
        // createManger also installs the span lookup on the adapter, so the grid's full-width rows
        // depend on this call.
        recyclerView.layoutManager = createManger()
        recyclerView.adapter = adapter
        adapter.refreshUI()
    }

    companion object {
        /**
         * Puts every argument into the intent as an extra that initUi reads back; isHomeHot is not
         * passed. With a null ctx no screen is started.
         */
        fun start(ctx: Context?, id: String, sort: String, face: String, tit: String, where: String, blockWhere: String) {
            val intent = Intent(ctx, SchoolHotNewList::class.java)
            intent.putExtra("sort", sort)
            intent.putExtra("id", id)
            intent.putExtra("face", face)
            intent.putExtra("tit", tit)
            intent.putExtra("where", where)
            intent.putExtra("blockWhere", blockWhere)
            ctx?.startActivity(intent)
        }
    }

    /**
     * These values are forwarded unchanged to the details screen when an item is clicked.
     */
    var where = ""
    var blockWhere = ""
    private var lock: Boolean = false
    val tvDance by lazy {
        return@lazy navBar.findViewById<TextView>(R.id.tv_dance)
    }
    /**
     * "0" is sent as the degree and dance filters until a response supplies the lists; then each
     * is set to the id of its first entry.
     */
    var degreeValue = "0"
    var danceValue = "0"
    val tvDegree by lazy {
        return@lazy navBar.findViewById<TextView>(R.id.tv_degree)
    }


    /**
     * Called inside the Rx map of the filtered request, and hands its UI work to launchUI. It acts
     * only for page 1 and only while a local list is empty, so later pages and reloads neither
     * duplicate entries nor reset the user's choice. For example, a first response with dance [A,
     * B] fills the list, selects A, sets danceValue to A.id and shows A's title on the chip.
     */
    internal fun initDanceDegree(t: HotNewData, page: Int): Job {
        return launchUI {
            if (page == 1) {
                if (dance.isEmpty() && t.dance.isNotEmpty()) {
                    dance.addAll(t.dance)
                    select(dance, 0)
                    danceValue = dance[0].id
                    tvDance.text = dance[0].title
                    tvDance.visibility = View.VISIBLE
                    ViewCompat.setElevation(tvDance, dp5.toFloat())
                    tvDance.setOnClickListener {
                        showDance(it)
                    }
                }
                if (degree.isEmpty() && t.degree.isNotEmpty()) {
                    degree.addAll(t.degree)
                    select(degree, 0)
                    degreeValue = degree[0].id
                    tvDegree.text = degree[0].title
                    tvDegree.visibility = View.VISIBLE
                    ViewCompat.setElevation(tvDegree, dp5.toFloat())
                    tvDegree.setOnClickListener {
                        showDegree(it)
                    }
                }
            }
        }
    }

    private var show = true
    var sortValue = "new"
    var id = "12"

    /**
     * Created on first use with the item layout chosen by isHomeHot at that moment.
     */
    val adapter by lazy {
        return@lazy object : BaseListAdapter<ItemBean>(itemLayoutId) {
            override fun convert(holder: BaseHolder, item: ItemBean) {
                bindData(holder, item)
            }

            init {
                // Runs for every requested page. The "special" sort sends only page and id and
                // parses a bare list; any other sort sends the page, the filters, sort and
                // channel_id.
                setOnCallRequestPage { page ->
                    val textMap = Api.map
                    textMap["page"] = "${page.page}"
                    if (sortValue == "special") {
                        textMap["id"] = id
                        // The subscription is added to this task holder under hashValue when it
                        // starts, and removed on completion or error.
                        val life = taskLifeOnce
                        // When offline, the page is failed at once through loadPageError and no
                        // request is made.
                        if (!NetworkUtils.isConnected()) {
                            loadPageError("请检查网络连接状态")
                        } else {
                            val path = "v6/school/special_details"
                            // The TypeToken keeps the generic element type, so Gson can build
                            // List<ItemBean> rather than an untyped list.
                            val type = object : TypeToken<List<ItemBean>>() {}.type
                            Api.interfaceBase(path, textMap)
                                .map { json -> parseJson<List<ItemBean>>(json, type, path, textMap) }
                                .compose(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<List<ItemBean>>() {
                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }

                                    // Hands the parsed page to loadPage, which is how the adapter
                                    // receives its data.
                                    override fun onNext(t: List<ItemBean>) {
                                        loadPage(t)
                                    }

                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                        loadPageError(error)
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }
                                })
                        }
                    } else {
                        // Filter values are read here, so they always reflect the most recent
                        // popup choice.
                        textMap["degree"] = degreeValue
                        textMap["dance"] = danceValue
                        textMap["sort"] = sortValue
                        textMap["channel_id"] = id
                        val life = taskLifeOnce
                        if (!NetworkUtils.isConnected()) {
                            loadPageError("请检查网络连接状态")
                        } else {
                            val path = "v6/school/hot_new_details"
                            val type = object : TypeToken<HotNewData>() {}.type
                            Api.interfaceBase(path, textMap)
                                .map { json -> parseJson<HotNewData>(json, type, path, textMap) }
                                .map { data ->
                                    initDanceDegree(data, page.page)
                                    // Only the items go on to loadPage; the filter lists have
                                    // already been passed to initDanceDegree.
                                    data.items
                                }
                                .compose(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<List<ItemBean>>() {
                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(t: List<ItemBean>) {
                                        loadPage(t)
                                    }

                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                        loadPageError(error)
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    // In debug builds a Gson failure is rethrown with the request path, type and parameters
    private fun <T> parseJson(json: String, type: Type, path: String, map: Any?): T {
        if (AppBaseConfig.debug) {
            try {
                return ApiTools.gsonUtils.fromJson<T>(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
            }
        }
        // Outside debug builds a parse failure propagates into the Rx chain without the added
        // request details.
        return ApiTools.gsonUtils.fromJson<T>(json, type)
    }

    /**
     * Screen width minus 30dp; sw2 is half of that minus 25.5dp, both in pixels.
     */
    val sw by lazy {
        DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 30f)
    }
    val sw2 by lazy {
        sw / 2 - DisplayUtils.dip2px(context, 25.5f)
    }

    val heard by lazy {
        BaseHolder(LayoutInflater.from(context).inflate(R.layout.layout_heard_hot_new, null))
    }

    /**
     * A getter, so it follows isHomeHot each time it is read; the adapter reads it only at
     * construction.
     */
    val itemLayoutId
        get() = if (isHomeHot) R.layout.item_list_course_mtv else R.layout.item_school


    /**
     * These same list instances back the popup adapters. Items added in initDanceDegree appear in
     * the popup after the notifyDataSetChanged call in showDance or showDegree.
     */
    val dance by lazy {
        return@lazy ArrayList<ControllerBean>()
    }
    val degree by lazy {
        return@lazy ArrayList<ControllerBean>()
    }

    /**
     * In the grid, position 0 and any position past the data size take both spans, and every other
     * item takes one. For example, with 5 items positions 0 and 5 onward are full width, while
     * positions 1 to 4 pair up as 1-2 and 3-4, matching the odd/even margins of the decoration.
     */
    fun createManger(): RecyclerView.LayoutManager =
        if (isHomeHot) LinearLayoutManager(context)
        else GridLayoutManager(context, 2).also {
            adapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
                override fun getSpanSize(manager: GridLayoutManager, itemType: Int, position: Int): Int {
                    return if (position >= adapter.data.size || position == 0) {
                        2
                    } else 1
                }
            })
        }

    fun bindData(holder: BaseHolder, itemBean: ItemBean) {
        if (isHomeHot) {
            holder.setImage(R.id.item_course_src, itemBean.cover + QiniuImageSuffix.getThumb(true))
            holder.setText(R.id.item_course_title, itemBean.title)
            // Appends a fixed suffix to the count after formatting it with getOmitChar2.
            holder.setText(R.id.item_course_count, "${StringUtils.getOmitChar2(itemBean.hit_count)}人")
            val grade = itemBean.user_items
            holder.setText(R.id.item_course_grade, grade.nicheng)
            holder.setGone(R.id.item_course_name, false)
            holder.setGone(R.id.item_course_icon, false)
            holder.setGone(R.id.tv_price, !itemBean.isBoutique)
            holder.itemView.setOnClickListener {
                RouterApp.startSchoolDetailsActivity(it.context as Activity, itemBean.id, where, blockWhere, "", "", null)
            }
        } else {
            // Copies the fields into locals at bind time, so a click uses the values current when
            // the row was bound.
            val where = this.where
            val blockWhere = this.blockWhere
            val thumb: DraweeView = holder.getView(R.id.iv_thumb)
            // A null cover passes null to setImage instead of a suffixed URL.
            holder.setImage(R.id.iv_thumb, itemBean.cover?.let { it + QiniuImageSuffix.getThumb(true) })
            holder.setText(R.id.tv_title, itemBean.title)
            holder.setText(R.id.tv_look, "${StringUtils.getOmitChar2(itemBean.hit_count)}人")
            val grade = itemBean.user_items
            holder.setText(R.id.tv_name, grade?.nicheng)
            holder.setGone(R.id.tv_boutique, !itemBean.isBoutique)
            holder.itemView.setOnClickListener {
                // Passes the thumbnail view and the item url, which the other branch leaves as
                // null and an empty string.
                RouterApp.startSchoolDetailsActivity(it.context as Activity, itemBean.id, where, blockWhere, "", itemBean.url, thumb)
            }
        }
    }

    /**
     * Marks only index s as selected and clears all the others. An out-of-range s clears every
     * entry, and an empty list does nothing.
     */
    fun select(list: ArrayList<ControllerBean>, s: Int) {
        for (i in 0..list.size - 1) {
            list[i].select = i == s
        }
    }

    /**
     * Built on the first showDance call. Picking the entry that is already selected skips the
     * reload, and the popup is dismissed in either case.
     */
    private val dancePop by lazy {
        val p = PopupWindow(context)
        val view = LayoutInflater.from(context).inflate(R.layout.popup_spinner2, null)
        p.contentView = view
        p.width = dpPopWith
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        p.isFocusable = true
        p.animationStyle = R.style.AnimationHit
        val adapter = MSpinnerAdapter(dance)
        adapter.setOnItemClickListener { _, _, i ->
            val d = dance[i]
            if (d.id != danceValue) {
                select(dance, i)
                tvDance.text = d.title
                danceValue = d.id
                loadForSelect()
            }
            p.dismiss()
        }
        val list = p.contentView.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = MLinearLayoutManager(context)
        list.adapter = adapter
        return@lazy p
    }
    /**
     * Same structure as dancePop, but for the degree list, degreeValue and tvDegree.
     */
    private val degreePop by lazy {
        val p = PopupWindow(context)
        val view = LayoutInflater.from(context).inflate(R.layout.popup_spinner2, null)
        p.contentView = view
        p.width = dpPopWith
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        p.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        p.isFocusable = true
        p.animationStyle = R.style.AnimationHit
        val adapter = MSpinnerAdapter(degree)
        adapter.setOnItemClickListener { _, _, i ->
            val d = degree[i]
            if (d.id != degreeValue) {
                select(degree, i)
                tvDegree.text = d.title
                degreeValue = d.id
                loadForSelect()
            }
            p.dismiss()
        }
        val list = p.contentView.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = MLinearLayoutManager(context)
        list.adapter = adapter
        return@lazy p
    }

    /**
     * Reloads through the adapter after a filter change. The new request reads the updated
     * danceValue or degreeValue in the page callback.
     */
    internal fun loadForSelect() {
        adapter.refreshUI()
        loadData()
    }

    /**
     * Refreshes the popup list first, because entries may have been added after the popup was
     * built. The x offset centers the popup under the chip: a 90px chip with a 360px popup gives
     * (90 - 360) / 2 = -135.
     */
    internal fun showDance(ac: View) {
        val recyclerView = dancePop.contentView.findViewById<View>(R.id.list) as RecyclerView
        val adapter = recyclerView.adapter
        adapter?.notifyDataSetChanged()
        PopupWindowCompat.showAsDropDown(dancePop, ac, (tvDance.width - dpPopWith) / 2, 0, Gravity.BOTTOM)
    }

    internal fun showDegree(ac: View) {
        val RV = degreePop.contentView.findViewById<View>(R.id.list) as RecyclerView
        val adapter = RV.adapter
        adapter?.notifyDataSetChanged()
        // Unlike showDance, this popup is aligned to the chip's left edge with no horizontal
        // offset.
        PopupWindowCompat.showAsDropDown(degreePop, ac, 0, 0, Gravity.BOTTOM)
    }

    private val animLis = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {
            //to do nothing
        }

        override fun onAnimationEnd(animation: Animator?) {
            lock = false
        }

        override fun onAnimationCancel(animation: Animator?) {
            lock = false
        }

        override fun onAnimationStart(animation: Animator?) {
            lock = true
        }

    }
    val dp35 by lazy {
        return@lazy DisplayUtils.dip2px(context, 35f)
    }
    /**
     * Shared width of both popups, also used to center the dance popup.
     */
    val dpPopWith by lazy {
        return@lazy DisplayUtils.dip2px(context, 120f)
    }
    val dp30 by lazy {
        return@lazy DisplayUtils.dip2px(context, 30f)
    }
    val dp15 by lazy {
        return@lazy DisplayUtils.dip2px(context, 15f)
    }
    val dp10 by lazy {
        return@lazy DisplayUtils.dip2px(context, 10f)
    }

    val dp5 by lazy {
        return@lazy DisplayUtils.dip2px(context, 5f)
    }

    private val scrollLis = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy < -3) {
                if (!lock && !show) {
                    AnimatorUtils.scaleY(heard.itemView, 0f, 1f, 300, animLis)
                    AnimatorUtils.translationY(heard.itemView, -1f * dp35, 0f, 300)
                    show = true
                }
            } else if (dy > 3 && recyclerView.computeVerticalScrollOffset() >= dp35) {
                if (!lock && show) {
                    AnimatorUtils.translationY(heard.itemView, 0f, -1f * dp35, 300)
                    AnimatorUtils.scaleY(heard.itemView, 1f, 0f, 300, animLis)
                    show = false
                }
            }

        }

    }

    /**
     * An inner class that renders each filter entry's title and its select flag. It holds the same
     * list that select() updates.
     */
    inner class MSpinnerAdapter(data: MutableList<ControllerBean>) :
        BaseQuickAdapter<ControllerBean, BaseHolder>(R.layout.item_spinner, data) {
        override fun convert(helper: BaseHolder, item: ControllerBean) {
            helper.setText(R.id.tv_spinner, item.title)
            helper.setSelect(R.id.tv_spinner, item.select)
        }
    }

}
