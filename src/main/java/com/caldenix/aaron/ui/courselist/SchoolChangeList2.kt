/*
 * Shows a paged list of course items for one channel, with an ad banner and a two-row tag filter
 * strip that appear only when the server response carries them. The companion start methods put
 * the channel, genre, title, where and blockWhere values (plus an optional tag) into an Intent,
 * and initUiAndListener reads them back and wires the views. loadData resets paging and calls
 * request, which posts the parameters to "v6/school/charge_details2", binds ads and tags once, and
 * passes the items to the list adapter. Tapping a tag in select changes currentTag and fetches
 * again from the first page, so the fields and the tags list are state shared by all these steps.
 */
package com.caldenix.aaron.ui.courselist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.bindToRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BannerAdapter
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.Tag
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.BaseStateQuickAdapter
import com.caldenix.aaron.ui.multiblock.ScoreShowView
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.utils.ui.BannerView

import kotlinx.android.synthetic.main.layout_aty_change_list.*
import kotlin.math.abs

@Deprecated("不用了切换成RouterApp.startSchoolElitesList(it.context,lData.data.id,lData.where)")
class SchoolChangeList2 : BaseActivity() {

    var id = "12"
    var where = ""
    var blockWhere = ""
    var genre = "1"
    var tit = ""
    /**
     * Empty means no tag filter: request then sends no "tag" parameter, and the "全部" tag maps back
     * to empty.
     */
    var currentTag = ""
    val adapter by lazy { createAdapter() }
    /**
     * While this list is empty, request binds the ads from a response; once it is filled, later
     * pages never rebind the banner.
     */
    val banner = ArrayList<ADBean>()
    val adapterAds:BannerAdapter by lazy { createAdapterAds(this) }

    /**
     * The same list instance backs AdapterTag, so bindTags clears and refills it rather than
     * replacing it.
     */
    val tags = ArrayList<Tag>()
    val adapterTags by lazy { AdapterTag() }

    companion object {
        fun start(ctx: Context?, id: String,genre:String, tit: String,where:String,blockWhere:String) {
            // Passes an empty currentTag, so the tag extra is left out and the receiver keeps its
            // "" default.
            start(ctx,id,"",genre,tit,where,blockWhere)
        }
        fun start(ctx: Context?, id: String,currentTag:String,genre:String, tit: String,where:String,blockWhere:String) {
            val intent = Intent(ctx, SchoolChangeList2::class.java)
            // The extra is added only for a non-empty tag.
            if(!(currentTag.isNullOrEmpty()||currentTag.isEmpty())){
                intent.putExtra("currentTag",currentTag)
            }
            intent.putExtra("id", id)
            intent.putExtra("genre",genre)
            intent.putExtra("tit",tit)
            intent.putExtra("where",where)
            intent.putExtra("blockWhere",blockWhere)
            ctx?.startActivity(intent)
        }
    }

    override fun initContentView(): Int {
        return R.layout.layout_aty_change_list
    }

    override fun initUiAndListener(bundle: Bundle?) {
        bundle?.apply {
            id = getString("id")
            genre = getString("genre")
            tit = getString("tit")
            where = getString("where")
            // Reading with the current value as default keeps "" when no tag extra was sent.
            currentTag = getString("currentTag",currentTag)
            blockWhere = getString("blockWhere")
            // The title is set only when a bundle is present.
            navBar.setConterText(tit)
        }
        navBar.setLeftBtnClick(View.OnClickListener{
            finish()
        })
        bannerView.initStyle()
        // Two rows that scroll sideways, so tags flow left to right across both rows.
        tagsList.layoutManager = StaggeredGridLayoutManager(2,OrientationHelper.HORIZONTAL)
        tagsList.isNestedScrollingEnabled = false

        // Both stay hidden until bindAds or bindTags finds data in a response.
        bannerView.visibility = View.GONE
        tagsList.visibility = View.GONE
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(ListDecoration())
        adapter.bindToRecyclerView(list)
        adapter.setOnLoadMoreListener({
            // Advances the page before requesting, and passes false so the list does not switch to
            // its loading state while paging.
            adapter.nextPage()
            request(false)
        }, list)
        val rHeader = findViewById(R.id.header) as RelativeLayout
        // A zero minimum height lets the app bar collapse fully when there are no tags; bindTags
        // raises it to 80dp.
        rHeader.minimumHeight = 0
        appbar.addOnOffsetChangedListener { appBarLayout, offset ->
            if (abs(offset.toFloat() / appBarLayout.totalScrollRange) == 1f) {
                shadeTop.translationY = tagsList.height.toFloat()
            } else {
                shadeTop.translationY = 0f
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Paging must be reset first so the request asks for the first page again.
        adapter.reSetPage()
        request(true)
    }

    fun createAdapter(): BaseStateQuickAdapter<ItemBean, BaseHolder> {
        val mAdapter: BaseStateQuickAdapter<ItemBean, BaseHolder> = object : BaseStateQuickAdapter<ItemBean, BaseHolder>(R.layout.item_school_h_new) {
            override fun convert(helper: BaseHolder, item: ItemBean) {
                bindData(helper, item )
            }
        }

        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The reload button in the adapter's error state reruns the full first-page load.
                com.live.tiao.R.id.btnReload -> {
                    loadData()
                }
            }
        })

        return mAdapter
    }

    fun bindData(holder: BaseHolder, itemBean: ItemBean) {
        val thumb = holder.getView<DraweeView>(R.id.cover)
        // 缩略图尺寸按控件宽高比计算
        val url = itemBean.cover + QiniuImageSuffix.getThumb(180, thumb.aspectRatio)
        holder.setImage(R.id.cover, url)
        holder.setGone(R.id.tv_new, itemBean.showNew())
        holder.setText(com.live.tiao.R.id.tv_title, itemBean.title)
        holder.setText(R.id.tv_look, StringUtils.getOmitChar2(itemBean.hit_count))
        // Items with isZuoye show a day count such as "共12天"; other items show the issue count
        // followed by the length.
        if (itemBean.isZuoye) {
            holder.setText(com.live.tiao.R.id.tv_name, "共" + itemBean.volume + "天")
        } else {
            holder.setText(com.live.tiao.R.id.tv_name, "共" + itemBean.volume + "期  |  " + itemBean.length)
        }

        holder.setText(R.id.tv_title_update, itemBean.user_description)
        holder.setText(R.id.tv_length, itemBean.price)

        val score = holder.getView<ScoreShowView>(R.id.score)
        score.setScore(itemBean.score.toFloat())

        holder.itemView.setOnClickListener {
            // The detail screen gets the same thumbnail URL and view that this row displays.
            RouterApp.startSchoolDetailsActivity(it.context as Activity, itemBean.id, where, blockWhere, "", url, thumb)
        }
    }

    fun request(showLoading: Boolean) {
        if (showLoading) {
            adapter.showLoading()
        }
        val map = helper.map
        map.put("channel_id", id)
        map.put("genre", genre)
        if (currentTag.isNotEmpty()){
            map.put("tag",currentTag)
        }
        // The page number comes from the adapter, which reSetPage and nextPage keep.
        map.put("page", adapter.page.toString())
        api.getInterface(ApiTools.get(ChangeData::class.java), "v6/school/charge_details2", map)
                .map { it ->
                    if (it.ads.isNotEmpty() && banner.isEmpty()){
                        bindAds(it.ads)
                    }
                    if (it.tags.isNotEmpty() && tags.isEmpty()){
                        bindTags(it.tags)
                    }
                    // Only the items go on to the observer; ads and tags are handled as a side
                    // effect of this map step.
                    it.items
                }
                .subscribe(object : FixObserver<List<ItemBean>>(this){
                    override fun onSafeNext(t: List<ItemBean>) {
                        // The adapter takes the items for the current page; onError below switches
                        // it to its error state and shows the message.
                        adapter.onNext(t)
                    }

                    override fun onSafeError(msg: String) {
                        adapter.onError()
                        toast(msg)
                    }
                })
    }

    internal fun select(item: Tag?){
        // Tapping the tag that is already selected does nothing.
        if (item?.isSelect!!) return
        // Identity comparison leaves exactly the tapped tag selected.
        this.tags.forEach {  it.isSelect = (it === item) }
        val newTag = if (item.name == "全部") "" else item.name
        this.currentTag = newTag
        // Fetches the filtered list from page one without the loading state, then refreshes the
        // tag highlights.
        adapter.reSetPage()
        request(false)
        adapterTags.notifyDataSetChanged()
    }

    private fun bindTags(tagsData: MutableList<Tag>){
        // 默认标签列表数据里面没有这个"全部"标签,客户端需要自己加上
        if (tagsData[0].name != "全部"){
            tagsData.add(0,Tag("全部"))
        }
        tagsData.forEach {
            // 当然也是由于没这个"全部"标签,所以默认没标签被选中.客户端需要自己决定谁是默认选择项
            if(it.name == "全部" && currentTag.isEmpty()){
                it.isSelect = true
            }else{
                if(it.name == currentTag){
                    it.isSelect = true
                }
            }
        }
        // 刷新列表
        this.tags.clear()
        this.tags.addAll(tagsData)
        tagsList.visibility = View.VISIBLE
        // The first bind attaches the adapter; later binds only notify it of changes.
        if (tagsList.adapter != adapterTags){
            tagsList.adapter = adapterTags
        }else{
            adapterTags.notifyDataSetChanged()
        }
        // 有标签时给头部留出80dp的最小高度
        val rHeader = header
        rHeader.minimumHeight = DisplayUtils.dip2px(context,80f)
    }

    /**
     * 绑定Ads
     */
    private fun bindAds(ads: List<ADBean>) {
        banner.clear()
        banner.addAll(ads)
        // The banner becomes visible once ads arrive, and the adapter is attached only if it is
        // not already set.
        bannerView.visibility = View.VISIBLE
        if (bannerView.adapter != adapterAds){
            bannerView.adapter = adapterAds
        }
        bannerView.toMidPos()
    }

    /**
     * Built on the activity's tags list, so changes made by bindTags and select show after a
     * notify.
     */
    inner class AdapterTag : BaseQuickAdapter<Tag,BaseHolder>(R.layout.item_change_tag,this@SchoolChangeList2.tags){
        override fun convert(helper: BaseHolder, item: Tag) {
            item?:return
            helper?.apply {
                setSelected(R.id.tv_str,item.isSelect)
                setText(R.id.tv_str,item.name)
                // Each row's click passes its own tag to select.
                itemView?.setOnClickListener { select(item) }
            }
        }
    }
}
