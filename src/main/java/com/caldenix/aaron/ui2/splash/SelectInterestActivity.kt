/*
 * Lets the user pick one course from a horizontally paged list and submits that choice. load
 * fetches the list from "feature/get_school" and hands it to InterestAdapter, while statusView
 * moves between the loading, error and content states. Once the adapter reports a selection
 * through selectIndex, the OK button becomes active, and tapping it posts the chosen id to
 * "feature/receive_school", which closes the screen on success. Both requests register their
 * Disposable with lifeOne under hashValue and remove it on error or completion.
 */
package com.caldenix.aaron.ui2.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.view.banner.BannerScaleHelper
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.view.StatusView2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.activity_select_interest.*

class SelectInterestActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context?) {
            ctx?.let { ctx.startActivity(Intent(ctx, SelectInterestActivity::class.java)) }
        }
    }

    // Lazy, so the adapter is built on first use in initUiAndListener; it keeps a reference back
    // to this activity so it can call selectIndex.
    val adapter by lazy { InterestAdapter(this) }

    fun onNextAty() {
        Track.userFinishCourse()
        finish()
    }


    override fun initUiAndListener(bundle: Bundle?) {
        findViewById<TextView>(R.id.interestOK).setOnClickListener {
            // Only selectIndex marks the button selected, so taps made before any course is chosen
            // are ignored.
            if (interestOK.isSelected) {
                sendServer(adapter.currentIndex)
            }
        }

        interestPage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val bannerScaleHelper = BannerScaleHelper()
        bannerScaleHelper.setFirstItemPos(0)
        bannerScaleHelper.setPagePadding(0)
        bannerScaleHelper.setShowLeftCardWidth(5)
        // The banner helper pages the horizontal list as cards and is attached before the adapter
        // is assigned.
        bannerScaleHelper.attachToRecyclerView(interestPage)


        interestPage.adapter = adapter
        // Retry reruns load, which first puts the status view back into the loading state.
        statusView.setOnRetryClickListener { load() }
        load()
    }

    fun load() {
        statusView.showLoading()
        val path = "feature/get_school"
        val map = Api.map
        val life: TaskLife = lifeOne
        // The connectivity check runs after showLoading, so when offline the view goes straight to
        // the error state and no request is made.
        if (!NetworkUtils.isConnected()) {
            statusView.showError()
            return
        }
        // A TypeToken subclass keeps the generic List<CourseDetail> type, which erasure would
        // otherwise hide from Gson.
        val type: Type = object : TypeToken<List<CourseDetail>>() {}.type
        Api.interfaceBase(path, map)
                .map(Function<String, List<CourseDetail>> {
                    // In debug builds a parse failure is reported with the request details
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<List<CourseDetail>>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            // Throwing inside map turns a parse failure into a stream error, and
                            // the message records the path, type and parameters of the request.
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<List<CourseDetail>>(it, type)
                    }
                })
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<CourseDetail>>() {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable lets the request be cancelled through lifeOne
                        // under this activity's hashValue.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(data: List<CourseDetail>) {
                        statusView?.showContent()
                        // The list is copied into a mutable list and replaces the adapter's data.
                        adapter.setNewInstance(data.toMutableList())
                    }

                    override fun onError(error: String) {
                        // A failed stream ends without onComplete, so the task must also be
                        // removed here.
                        life.removeTask(hashValue)
                        statusView.showError()
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
    }


    fun sendServer(courseId: String) {
        // Adds the selected id as school_id to the request parameters.
        val map = Api.map.also { it["school_id"] = courseId }
        val life: TaskLife = lifeOne
        if (!NetworkUtils.isConnected()) {
            toast("请检查网络连接状态")
            return
        }
        Api.interfaceBase("feature/receive_school", map, false)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<String>() {
                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(data: String) {
                        // On success the screen is closed via onNextAty, which first records the
                        // finish event.
                        onNextAty()
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        toast(error)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                })
    }


    override fun initContentView(): Int = R.layout.activity_select_interest


    fun selectIndex() {
        interestOK.isSelected = true
    }


    override fun onDestroy() {
        // The flag is cleared however the screen is left, whether by confirming a course or by any
        // other exit.
        Track.firstUseAppCourse = false
        super.onDestroy()
    }


}
