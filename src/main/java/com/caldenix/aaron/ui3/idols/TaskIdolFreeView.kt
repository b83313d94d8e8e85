/*
 * Shows a free idol page as a FrameLayout. The adapter's page callback requests "idol/page", turns
 * the reply into an IdolList, and convertAdapter builds one tab per section plus a flat multi-mode
 * list of items. Each section's items start with a TitleAdapter tagged with the section index. Tab
 * clicks use that tag to scroll the list, and the list's scroll-settle events use it to select the
 * tab. App bar offset changes swap the toolbar with the content layout. The owner supplies
 * callBack and callBackFinish, which refreshPayState and finishUI invoke.
 */
package com.caldenix.aaron.ui3.idols

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.NetworkUtils
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.welranix.adapter.adapter.BasePageInfo
import com.welranix.adapter.utils._i
import com.welranix.adapter.utils.gone
import com.welranix.adapter.utils.visiable
import com.caldenix.aaron.Npc
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.databinding.IdolFreeViewBinding
import com.caldenix.aaron.tools.ShareApp2
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui3.idols.adapter.IdolCommentAdapter
import com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter
import com.caldenix.aaron.ui3.idols.adapter.IdolImageAdapter
import com.caldenix.aaron.ui3.idols.adapter.TitleAdapter
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.aaron.ui3.idols.bean.IdolList
import com.caldenix.aaron.ui3.idols.bean.IdolTitle
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

class TaskIdolFreeView(val fragment: TaskIdolFragment   , context: Context) : FrameLayout(context) {
    private val tag = "TaskIdolFreeView"

    var callBack =  {  }
    var callBackFinish =   {  }

    val adapter:  BaseMultiModeAdapter by lazy{
        BaseMultiModeAdapter()
    }


    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; every
     * findViewById call below depends on that.
     */
    val binding: IdolFreeViewBinding =  DataBindingUtil.inflate(LayoutInflater.from(context)  , R.layout.idol_free_view , this , true )

    init{
        // Load-more is switched off before the page callback is registered. convertAdapter then
        // hands the adapter the whole list in one loadPage call.
        adapter.closeLoadMore()
        adapter.setOnCallRequestPage { basePageInfo: BasePageInfo ->
                val map = Api.freeMap
                Api.protocol
                val life = Api.getLife()
                // When offline, the adapter shows the page error ("please check the network
                // connection") and no request is sent.
                if(!NetworkUtils.isConnected()) {
                    adapter.loadPageError("请检查网络连接状态")
                }else{
                    val type =object : TypeToken<IdolList>(){}.type
                    // The reply may already be an IdolList; otherwise it is parsed with Gson using
                    // the IdolList TypeToken.
                    Api.interfaceBase(   "idol/page" ,map).map { data ->
                        //解析返回的json
                        var result: Any = data
                        // In debug builds a JsonSyntaxException is printed and rethrown as an
                        // IllegalStateException naming the path, type and request map. Other
                        // builds let the parse exception propagate unchanged.
                        if (AppBaseConfig.debug) {
                            try {
                                if ((data as Any) !is IdolList) {
                                    result = ApiTools.gsonUtils.fromJson(data, type)
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=idol/page  type=$type map=$map")
                            }
                        } else if ((data as Any) !is IdolList) {
                            result = ApiTools.gsonUtils.fromJson(data, type)
                        }
                        result
                    }.compose(ApiTools.schedulersTransformer())
                        .subscribe( object : ResultData<Any?>() {
                        // The subscription is registered with the life helper under hashValue, and
                        // it is removed again on error or completion.
                        override fun onSubscribe(d: Disposable) {
                            life.addTask(DisposableLifeHelper(d), hashValue);
                        }

                        override fun onNext(data: Any?) {
                            // The cast assumes the map step produced an IdolList.
                            convertAdapter( data as IdolList )
                        }


                        override fun  onError(error: String) {
                            life.removeTask(hashValue);
                            adapter.loadPageError(error)
                        }

                        override fun onComplete() {
                            life.removeTask(hashValue);
                        }

                    })
                }
        }
        // Runs after the binding is inflated, because the listeners attach to views from the
        // layout.
        initView()
    }

    val tag_2: String
        get() = tag

    /**
     * Exposes this view to the layout as its ido variable, then asks the adapter to refresh.
     */
    fun setData(){
        binding.ido = this
        adapter.refreshUI()
    }
    fun consultDialog(){
        IdolDialog.show(context)
    }

    /**
     * Does nothing until convertAdapter has stored a title, or when the context is not an
     * Activity.
     */
    fun share(){
        IdolInfo.idolInfo.idolTitle?.also {  idolTitle ->
            (context as? Activity)?.also {  activity ->
                ShareApp2.shareH5(activity ,  idolTitle.cover  ,idolTitle.level_title   , idolTitle.share_url)}
        }
    }

    fun finishUI(   ){
        callBackFinish()
    }

    fun refreshPayState(   ){
        callBack()
    }

    fun isIdolFreeState( ) : Boolean{
        // Reads the stored flag on every call rather than caching it.
        return  UserStorage.getInstance().isIdolFreeState
    }

    fun payOrder(    ) {
        Track.idol4()
        // When Npc.loginTo() returns true, the register screen is not opened.
        if (Npc.loginTo()) {
            return
        }
        context.startActivity(Intent(context, IdolRegisterActivity::class.java))
    }

    fun initView(){

        binding.recyclerViewIdol.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The visible section is re-derived only when scrolling settles or stops, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING ||   newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = manager.findFirstVisibleItemPosition()
                    val type =  adapter.findUpFirstTypeByPosition(position)
                    _i("  position=${position}   type=${type} ")
                        changeTitleIndex(position , type)
                }
            }

        })
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // Example: with a totalScrollRange of 300 and an offset of -298, the ratio is
                // about 0.993, so the toolbar shows and the content hides. A range of 0 gives NaN,
                // which fails the test and keeps the content visible.
                if (1.0f * Math.abs(i) / layout.totalScrollRange > 0.99f) {
                    findViewById<Toolbar>(R.id.toolbar).visiable(true)
                    findViewById<LinearLayout>(R.id.contentLayout).visiable(false)
                } else {
                    findViewById<Toolbar>(R.id.toolbar).visiable(false)
                    findViewById<LinearLayout>(R.id.contentLayout).visiable(true)
                }
            }
        })
    }

    fun changeTitleIndex(position: Int , type : String) {
        // Section types are the index strings given to TitleAdapter, so the type maps directly to
        // the tab position.
        val index = type.toInt()
        findViewById<TabLayout>(R.id.tabLayout).selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(index))
        Track.idol3(index)
    }

    /**
     * Lazy cast of the RecyclerView's layout manager. The layout must set a LinearLayoutManager
     * before the first scroll or tab click.
     */
    val manager: LinearLayoutManager  by lazy {
        binding.recyclerViewIdol.layoutManager as LinearLayoutManager
    }

    /**
     * Example: sections [image, comment] produce tabs 0 and 1 and the items [Title "0", Image,
     * Title "1", Comment]. A section whose type matches no branch still gets a tab but no items.
     */
    fun convertAdapter( list: IdolList) {
        // Old tabs are cleared so that a repeated load does not append duplicates.
        findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        val childList = ArrayList<Any>()
        val mContentList = ArrayList<String>()
        // The content is stored in both holders; share reads it back from IdolInfo.
        IdolInfo.idolInfo.idolTitle =   list.content
        IdolTitle.title = list.content
        list.list?.also {  it ->
            for ((index, info) in it.withIndex()) {
                mContentList.add(info.title)
                addTab(index, info.title)
                when(info.type){
                    IdolCourseInfo.image ->{
                        childList.add(TitleAdapter(info  , index.toString() ))
                        childList.add(IdolImageAdapter(info))
                    }
                    IdolCourseInfo.course ->{
                         childList.add(TitleAdapter(info  , index.toString() ))
                        // Course sections add two course items; the second has showEnd set.
                        childList.add(IdolCourseAdapter(info, single = true, isLock = true))
                        childList.add(IdolCourseAdapter(info, single = true, isLock = true, showEnd = true))
                    }
                    IdolCourseInfo.comment ->
                    {
                        childList.add(TitleAdapter(info  , index.toString() ))
                        childList.add(IdolCommentAdapter(info.comments))
                    }
                }
            }
        }
        adapter.loadPage(childList)
        binding.video = list.content
        // The app bar is made visible only once data has been loaded.
        findViewById<AppBarLayout>(R.id.appBarLayout).gone(false)
    }

    fun addTab(index: Int , title: String){
        val tab = findViewById<TabLayout>(R.id.tabLayout).newTab()
        tab.setText(title)
        findViewById<TabLayout>(R.id.tabLayout).addTab(tab)

        // The click scrolls to the first item tagged with this tab's index. An offset of 0 puts
        // that section's title at the top, after which the scroll listener reselects the tab.
        tab.view.setOnClickListener {
            manager.scrollToPositionWithOffset( adapter.findPositionFirstByType(   index.toString() ) , 0)
        }

    }

}
