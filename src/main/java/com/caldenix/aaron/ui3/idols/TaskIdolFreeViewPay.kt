/*
 * Hosts a data-bound idol page inside a FrameLayout and handles the clicks its layout sends back
 * through the payView variable. Both constructors inflate the same layout and attach the same app
 * bar listener, which swaps the toolbar and the content area as the header collapses. Callers are
 * expected to call setData, which binds payView and triggers the first refreshUI on the lazily
 * built IdolPayAdapter. After that, attachLifecycle refreshes again on resume, but only when the
 * shared ApiAssist.refreshIdol flag is set. The remaining methods navigate, share, finish the host
 * Activity or fire callBack.
 */
package com.caldenix.aaron.ui3.idols

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.welranix.adapter.base.LifeObserver
import com.welranix.adapter.utils._i
import com.welranix.adapter.utils.visiable
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.databinding.IdolFreeViewPayBinding
import com.caldenix.aaron.tools.ShareApp2
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.aaron.ui3.idols.bean.IdolList
import com.caldenix.aaron.ui3.idols.bean.IdolTitle

class TaskIdolFreeViewPay : FrameLayout {
    val binding: IdolFreeViewPayBinding
    /**
     * Built on first access, which is normally the refreshUI call in setData or in the resume
     * observer; the adapter receives this view.
     */
    val adapter: IdolPayAdapter by lazy { IdolPayAdapter(this) }
    var backFinish: Boolean = false
    /**
     * Invoked by showFreeView; the empty default makes a call before assignment a no-op.
     */
    var callBack: () -> Unit = {}

    constructor(context: Context, att: AttributeSet?) :super(context, att) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.idol_free_view_pay, this@TaskIdolFreeViewPay, true)
        // The toolbar is only shown once the app bar is almost fully collapsed
        this.binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) * 1F / appBarLayout.totalScrollRange <= 0.99F) {
                // The ratio is the share of the collapse already scrolled: with totalScrollRange
                // 300, offset -297 gives 0.99 and keeps the content, while -298 gives about 0.993
                // and shows the toolbar; with a range of 0 the float division yields NaN or
                // Infinity, so the else branch runs.
                this@TaskIdolFreeViewPay.binding.toolbar.visiable(false)
                this@TaskIdolFreeViewPay.binding.contentLayout.visiable(true)
            } else {
                this@TaskIdolFreeViewPay.binding.toolbar.visiable(true)
                this@TaskIdolFreeViewPay.binding.contentLayout.visiable(false)
            }
        })
    }

    /**
     * Used when the view is created in code rather than from XML; the setup matches the attribute
     * constructor.
     */
    constructor(context: Context) :super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.idol_free_view_pay, this@TaskIdolFreeViewPay, true)
        // The toolbar is only shown once the app bar is almost fully collapsed
        this.binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) * 1F / appBarLayout.totalScrollRange <= 0.99F) {
                this@TaskIdolFreeViewPay.binding.toolbar.visiable(false)
                this@TaskIdolFreeViewPay.binding.contentLayout.visiable(true)
            } else {
                this@TaskIdolFreeViewPay.binding.toolbar.visiable(true)
                this@TaskIdolFreeViewPay.binding.contentLayout.visiable(false)
            }
        })
    }

    /**
     * IdolTitle.title is shared state, so other readers of it see the same content that is bound
     * here.
     */
    fun convertAdapter(list: IdolList) {
        IdolTitle.title = list.content
        binding.idolTitle = list.content
    }

    /**
     * payView is bound before refreshUI so that layout expressions can reach this view's methods.
     */
    fun setData(backFinish: Boolean) {
        this.backFinish = backFinish
        binding.payView = this
        adapter.refreshUI()
    }

    /**
     * A null lifecycle registers nothing; the flag is cleared before refreshUI, so one setting of
     * refreshIdol causes one refresh.
     */
    fun attachLifecycle(life: Lifecycle?) {
        life?.addObserver(object : LifeObserver() {
            override fun onResume() {
                if (ApiAssist.refreshIdol) {
                    _i("刷新   refreshIdol")
                    ApiAssist.refreshIdol = false
                    adapter.refreshUI()
                }
            }
        })
    }

    /**
     * Does nothing when the context is not an Activity, for example a wrapping context.
     */
    fun finish(){
        (this@TaskIdolFreeViewPay.context as? Activity)?.finish()

    }

    fun startMessage() {
        RouterApp.startMessageList(context)
        Track2.idol13("课程点击评分")

    }

    /**
     * callBack runs only while the user is not in the idol free state.
     */
    fun showFreeView(){
        if(!UserStorage.getInstance().isIdolFreeState){
            callBack.invoke()
        }


    }
    fun startIdolCard(){
        RouterApp.userIdolCard(context,"个人主页")
        Track2.idol12()
    }

    /**
     * Nothing is shared when idolTitle is null or the context is not an Activity.
     */
    fun share() {
        val title = IdolInfo.idolInfo.idolTitle ?: return
        (this@TaskIdolFreeViewPay.context as? Activity)?.also {
            ShareApp2.shareH5(
                it,
                title.cover,
                title.level_title,
                title.share_url,
                "课程页面"
            )
        }

    }
}
