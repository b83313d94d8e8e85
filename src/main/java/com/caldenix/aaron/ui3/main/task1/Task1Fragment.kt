/*
 * Hosts a tabbed pager whose titles come from Task1TitleVM and whose per-tab banner data comes
 * from Task1MaxBannerVM, and restyles the header to match the selected tab. Titles fill
 * bannerStyle and the pager adapter together, so a tab position indexes both. Banner results
 * update the matching bannerStyle entry and rerun changeTabStyle, and MaxBannerEvent posts are
 * written into maxVM.state. changeTabStyle sets isMaxState, which the app bar offset listener and
 * onHiddenChanged read to pick the title fade and status bar theme. EventBus registration in
 * onViewCreated is paired with unregistration in onDestroyView.
 */
package com.caldenix.aaron.ui3.main.task1

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.Task1Binding
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseFragmentBind
import com.caldenix.aaron.ui3.base.ViewPager2Adapter
import com.caldenix.aaron.ui3.binding.ViewPager2VM
import com.caldenix.utils.DipUtils
import com.caldenix.utils.dip
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.gone
import com.caldenix.utils.kt.launchUI

import de.greenrobot.event.EventBus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class Task1Fragment : BaseFragmentBind<Task1Binding>(R.layout.task1){

    val TAG = "Task1Fragment"

    //当前选中的tab位置
    var currentPosition = 0

    //获取Banner展示数据集合;和tabLayout绑定,准备适配数据
    val bannerStyle = ArrayList<TitleItem>()

    /**
     * Created on first use; each page is built by PagerFragment.instance from its TitleItem.
     */
    val adapter: ViewPager2Adapter<TitleItem> by lazy {
        ViewPager2Adapter<TitleItem>(childFragmentManager, lifecycle) {
            PagerFragment.instance(it)
        }
    }

    //当前最大展示模式,正在展示
    var isMaxState = false

    //最佳投放banner
    val maxVM by lazy { ViewModelProvider(this).get(Task1MaxBannerVM::class.java) }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isPrepare()){
            return
        }
        if (!hidden){
            //界面可见时按当前是否最大化切换状态栏主题
            RouterApp.changeTheme(!isMaxState)
        }
    }

    /**
     * Runs on the UI coroutine scope and returns its Job. Only pro items whose index is below the
     * tab count get a badge, so 5 items with 3 tabs skip indexes 3 and 4. If a tab's message view
     * has no RelativeLayout parent, nothing is added.
     */
    private fun initProTitle(arrayList: List<TitleItem>): Job {
        return launchUI {
            //延时200毫秒再做角标
            delay(200)
            val count = binding.tabLayout.tabCount
            arrayList.forEachIndexed { index, item ->
                if (item.pro && count>index){
                    //添加一个图标到tab控件上 pro;
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.task1_pro)
                    val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    // marginEnd is 3 raw pixels, while topMargin is converted through dip.
                    lp.marginEnd = 3
                    lp.topMargin = 5.dip
                    (binding.tabLayout.getMsgView(index)?.parent as? RelativeLayout)?.addView(imageView, lp)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm: Task1TitleVM = ViewModelProvider(this).get(Task1TitleVM::class.java)
        vm.attachStateView(this, binding.task1StatusView)
        vm.attachData(this) {
            binding.task1 = this
            // Cleared before adding, so each data delivery replaces the cached titles instead of
            // appending to them.
            bannerStyle.clear()
            bannerStyle.addAll(it)
            adapter.setData(it)
            binding.searchTitle.startPostSearch()
            binding.tabList = ViewPager2VM(it.map { title ->
                title.title
            })
            initProTitle(it)
        }

        // Both listeners are registered once per view creation.
        changeTab()
        appBarOffsetChange()

        //获取banner，展示一些样式相关。
        maxVM.attachBanner(this){ e->
            //更新缓存的样式。
            bannerStyle.find {
                it.id==e.titleItem.id
            }?.apply {
                ads_slide = e.list
            }
            changeTabStyle()
        }

        //开始调用接口
        maxVM.printDebug(TAG)
        // The API call comes after both attach calls have set up their callbacks.
        vm.attachApi()

        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread for each posted
     * MaxBannerEvent.
     */
    fun onEventMainThread(be: MaxBannerEvent){
        maxVM.state.value = be
        _i("tag", "MaxBannerEvent")
    }

    private fun changeTab(){
        //监听页面切换
        binding.task1ViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stored before changeTabStyle, which reads currentPosition.
                currentPosition = position
                changeTabStyle()
            }
        })
    }

    fun appBarOffsetChange(){
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(p0: AppBarLayout?, verticalOffset: Int) {
                // alphaRate is |offset| / total; with total 400 and offset -200 it is 0.5, so the
                // title alpha becomes 0.5 and gone receives true because 0.5 < 0.8.
                val total = p0?.totalScrollRange ?: -1
                val alphaRate = Math.abs(verticalOffset) * 1f / total
                if (isMaxState) {
                    //只在最大化状态,做标题渐变动画；
                    val value1 = Math.abs(verticalOffset) * 1f / (total - DipUtils.dp55)
                    binding.titleLayoutBG.alpha = if (value1 > 1) 1f else value1
                    //迷你搜索按钮问题
                    if (value1 > 1) {
                        //搜索可见
                        binding.task1Title.alpha =  (total - Math.abs(verticalOffset) * 1f) / DipUtils.dp55
                        binding.task1MiniSearch.gone(binding.task1Title.alpha>0.2f)
                        binding.bannerMax.loopSwitch(false)
                    } else {
                        binding.bannerMax.loopSwitch(true)
                        //搜索不可见
                        binding.task1Title.alpha =  1f
                        binding.task1MiniSearch.gone(true)
                    }
                } else {
                    //非最大化模式：标题随滚动渐隐
                    binding.task1Title.alpha =  1f-alphaRate
                    binding.task1MiniSearch.gone(alphaRate<0.8f)
                }
            }
        })
    }


    /**
     * 改变tab的展示
     */
    fun changeTabStyle() {
        // Returns when styles are empty or fewer than the selected position, for example a tab
        // selected before the titles load.
        if (bannerStyle.size <= currentPosition) return
        val item = bannerStyle[currentPosition]
        val maxBanner = item.isMaxBanner() //true 白色字体
        binding.tabLayout.apply {
            textSelectColor = if (maxBanner) Color.WHITE else Color.parseColor("#1B1D27")
            textUnselectColor = Color.parseColor(if (maxBanner) "#b3ffffff" else "#666666")
        }
        val list =
            if (maxBanner) ColorStateList.valueOf(Color.WHITE) else ColorStateList.valueOf(
                Color.parseColor("#1B1D27")
            )
        binding.history.imageTintList = list
        binding.download.imageTintList = list
        binding.isMaxBanner = maxBanner

        //控制背景
        binding.titleLayoutBG.apply {
            // Visibility is written only when it differs from the target.
            if (maxBanner && visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            } else if (!maxBanner && visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }

        //控制大图banner
        binding.bannerMax.apply {
            if (maxBanner) {
                // Uses the item's ads_slide, which the banner callback may have updated, and a key
                // built from the item id.
                attachAdapter(item.ads_slide,"板块ID_"+item.id)
                loopSwitch(true)
                onCallBackBGColor = {
                    binding.titleLayoutBG.setBackgroundColor(it)
                    _i(TAG,"onCallBackBGColor=$it")
                }
                // Expands the app bar with animation so the large banner is fully shown.
                binding.appBarLayout.setExpanded(true,true)
            } else {
                loopSwitch(false)
            }
        }
        //切换状态栏主题
        RouterApp.changeTheme(!maxBanner)
        // Set last, after the theme change. The offset listener and onHiddenChanged read this
        // value.
        isMaxState = maxBanner

        // The gradient shows only outside the maximised state.
        binding.task1Gradient.visibility = if (isMaxState) View.GONE else View.VISIBLE
    }

}
