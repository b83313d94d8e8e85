/*
 * Shows the detail screen for one course: loadData requests the course by the id from the
 * launching intent, and the observer keeps the result and hands it to setData, which installs one
 * of three fragments chosen by pay type and purchase state. On error, statusView shows an error
 * view whose retry calls loadData again. Time spent in the foreground is summed from onResume to
 * onPause and reported on destroy, with a bucket for 3, 10 or 30 minutes. Back presses and
 * activity results go to the current fragment first.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.coursedetails2.free.FreeFragment
import com.caldenix.aaron.ui.coursedetails2.job.ZuoYePayedFragment
import com.caldenix.aaron.ui.coursedetails2.pay980.PayFragment
import com.caldenix.aaron.ui.input.InputAty
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i

import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_course_details.*

/**
 * 课程详情
 */
class CourseDetailsActivity : BaseActivity() {
    // Falls back to "0" when the intent or the extra is missing, so the request is still sent with
    // that id.
    val contentID: String by lazy { intent?.getStringExtra("id") ?: "0" }
    var lookTime: Long = 0
    var validTime: Long = 0
    private val where: String? by lazy { intent?.getStringExtra("where") }
    private val adid: String? by lazy { intent?.getStringExtra("adid") }
    val blockWhere: String? by lazy { intent?.getStringExtra("blockWhere") }
    var courseDetail: CourseDetail? = null
    private var isFreeState: Boolean = false
    private var isPayState: Boolean = false
    private val freeFragment: FreeFragment by lazy {
        FreeFragment()
    }
    private val payFragment: PayFragment by lazy {
        PayFragment()
    }
    private val zuoyeFragment: ZuoYePayedFragment by lazy {
        ZuoYePayedFragment()
    }
    // Set to the raw response string by the mapping function in loadData, which returns that
    // string unchanged.
    var dataJson = ""
    private var currentFragment: BaseFragment? = null
    // onNext stores the course before setData runs, and setData stores it again.
    private val observer: ResultData<CourseDetail> = object : ResultData<CourseDetail>() {
        override fun onError(e: String) {
            toast(e)
            statusView.showError()
        }

        override fun onNext(resultT: CourseDetail) {
            courseDetail = resultT
            setNextData(resultT)
        }
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        statusView.setOnRetryClickListener(View.OnClickListener { loadData() })
        cd_back.setOnClickListener { onBackPressed() }
        InputAty.clearLastInput()

    }

    // a=0.3 leaves cd_back fully opaque and cd_back_2 at 0.3, while a=0.8 gives cd_back 0.2 and
    // cd_back_2 0.8. The call does nothing unless the activity is resumed.
    fun backAlpha(a: Float) {
        if (!isResume) return
        cd_back?.alpha = 1f - if (a > 0.5f) a else 0f
        cd_back_2?.alpha = a
    }

    override fun loadData() {
        statusView.showLoading()
        ApiAssist.courseDetails(contentID, Function {
            dataJson = it
            return@Function it
        }, observer)
    }

    private fun setNextData(resultT: CourseDetail) {
        // Stops a response that arrives after destruction from starting a fragment transaction.
        if (isDestroy) return
        setData(resultT)
        statusView.showContent()
    }

    private fun setData(data: CourseDetail) {
        Track.onEventContent(data, where, adid, blockWhere)
        courseDetail = data
        // Pay type "1" gives the free fragment when purchased and the pay fragment when not. Type
        // "3" gives the homework fragment when purchased and the pay fragment when not. Any other
        // type gives the free fragment.
        currentFragment = when (data.pay_type) {
            "1" -> if (data.isPurchased()) {
                freeFragment
            } else {
                payFragment
            }
            "3" -> {
                if (data.isPurchased()) {
                    zuoyeFragment
                } else {
                    payFragment
                }
            }
            else -> freeFragment
        }
        var bundle = Bundle()
        bundle.putParcelable("data", data)
        // Both source values go into one labelled string, and a null is written as the text
        // "null".
        bundle.putString("where", "$where     模块来源:$blockWhere")
        bundle.putString("blockWhere", "$blockWhere")
        currentFragment?.arguments = bundle
        // commitAllowingStateLoss lets the swap go ahead even when the response arrives after the
        // state was saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_content, currentFragment!!)
                .commitAllowingStateLoss()
    }


    override fun onResume() {
        super.onResume()
        lookTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // For example, resuming at 10,000 ms and pausing at 70,000 ms adds 60,000 ms to the total.
        validTime += (System.currentTimeMillis() - lookTime)
    }

    override fun onBackPressed() {
        // Back presses within 1000 ms of startLiveTime are ignored, as the log text notes.
        if (System.currentTimeMillis() - startLiveTime < 1000) {
            _i("-----动画结束后在关闭自已----")
            return
        }
        // A fragment that returns true has handled the back press, so the activity stays open.
        if (currentFragment != null && currentFragment!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (currentFragment != null) {
            currentFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Integer division rounds down, so 179,999 ms counts as 2 minutes and fires no bucket.
        // Only the highest bucket reached fires, so 45 minutes sends just the 30-minute event.
        val lMinute = (validTime / 1000 / 60).toInt()
        when {
            lMinute >= 30 -> {
                courseDetail?.let { Track.trackTime30Minute(it.type_id, it.id, lMinute) }
            }
            lMinute >= 10 -> {
                courseDetail?.let { Track.trackTime10Minute(it.type_id, it.id, lMinute) }
            }
            lMinute >= 3 -> {
                courseDetail?.let { Track.trackTime3Minute(it.type_id, it.id, lMinute) }
            }
        }
        // Sent whenever course data was loaded, even when the count is 0.
        courseDetail?.let { Track.trackTimeForSchool(lMinute, it.type_id, it.id) }
        super.onDestroy()
    }

    override fun getThemeMode(): Boolean {
        return false
    }

    override fun initContentView(): Int {
        return R.layout.activity_course_details
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isResume) return
        // Both back buttons are hidden in landscape, but the change applies only while the
        // activity is resumed.
        cd_back?.visibility = if (isPortrait()) View.VISIBLE else View.GONE
        cd_back_2?.visibility = if (isPortrait()) View.VISIBLE else View.GONE
    }

    fun getVdieoFull(): FrameLayout {
        return full_video
    }

    companion object {
        fun start(context: Context?,
                  id: String?,
                  where: String?,
                  blockWhere: String?,
                  adid: String?) {
            // A null context starts nothing, and null extras are passed on as null.
            context?.startActivity(Intent(context, CourseDetailsActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("adid", adid)
                    .putExtra("blockWhere", blockWhere)
                    .putExtra("adid", adid)
                    .putExtra("where", where))
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Android 5.0 到 7.0 上清除 uiMode 中的夜间模式位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val uiMode = overrideConfiguration.uiMode
            // Clears only the night-mode bits of uiMode and keeps the other bits as they are.
            overrideConfiguration.uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun getAssets(): AssetManager {

        // Android 5.0 到 7.0 上改用 resources 中的 AssetManager
        return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.N) {
            resources.assets
        } else {
            super.getAssets()
        }
    }

}
