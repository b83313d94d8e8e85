/*
 * Runs a three-page profile questionnaire. loadData fetches a list of InfoData, and when at least
 * three entries arrive, setViewData fills the pager with three fragments. selectSex and select2
 * store an id and title, set a check flag and advance the pager. select3 needs both flags, posts
 * the combined ids to feature/update and opens SelectInterestActivity on success. Both requests
 * register their subscription under hashValue in lifeOne and remove it on error or completion.
 */
package com.caldenix.aaron.ui2.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.ViewPagerAdapter
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui2.splash.SelectInterestActivity
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.view.StatusView2
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_user_base_info2.*

class UserBaseInfoActivity2 : BaseActivity() {

    // Created on first access in initUiAndListener; setViewData is the only place that gives it
    // fragments.
    val adapterPager by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }

    var select1ID = ""
    var select1Text = ""
    var check1 = false
    var select2ID = ""
    var select2Text = ""
    var check2 = false

    var infoData: List<InfoData>? = null

    fun selectSex(info: InfoItem) {
        select1ID = info.id
        select1Text = info.title

        view_page.setCurrentItem(1, true)
        // Set after the page change; select3 reads this flag before it accepts a submission.
        check1 = true
    }

    fun select2(info: InfoItem) {
        select2ID = info.id
        select2Text = info.title
        check2 = true
        view_page.setCurrentItem(2, true)
    }

    fun select3(info: InfoItem?) {

        // Passes only when both earlier pages were picked and info is non-null; the smart cast
        // then allows info.id and info.title below.
        if (!(check1 && check2 && info != null)) {
            toast("至少选择一项")
            return
        }
        val map = Api.map
        // the three selected ids joined as one feature id
        val feature_id = "$select1ID-$select2ID-${info.id}"
        // For ids a, b and c this sends feature_id = a-b-c.
        map["feature_id"] = feature_id
        _i("map=$map")

        if (!NetworkUtils.isConnected()) {
            toast("请检查网络连接状态")
        } else {
            // Success leaves the screen through toMain; errors only show a toast, so the user can
            // submit again.
            Api.interfaceBase("feature/update", map, false)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<String>() {
                    override fun onError(error: String) {
                        lifeOne.removeTask(hashValue)
                        toast(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(t: String) {
                        toMain()
                    }

                    override fun onComplete() {
                        lifeOne.removeTask(hashValue)
                    }
                })
        }
        // Runs right after the request is started or the offline toast, without waiting for the
        // server reply.
        Track.userUpdateInfo(select1Text, select2Text, info.title)
    }

    fun toMain() {
        SelectInterestActivity.start(context)
        finish()
    }

    override fun initContentView(): Int {
        return R.layout.activity_user_base_info2
    }

    companion object {
        fun start(ctx: Context?) {
            ctx?.startActivity(Intent(ctx, UserBaseInfoActivity2::class.java))
        }
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        statusView.setOnRetryClickListener(View.OnClickListener { loadData() })
        view_page.adapter = adapterPager
        // With three pages, a limit of three keeps every fragment alive, so switching pages never
        // recreates them.
        indicator.attachViewPager(view_page, 3)
        view_page.offscreenPageLimit = 3
    }

    fun getListIndexInfo(index: Int): InfoData? {
        // Null before data loads; after setViewData the list holds at least three entries, so
        // indices 0 to 2 are valid and larger ones throw.
        return infoData?.get(index)
    }

    fun setViewData(data: List<InfoData>) {
        statusView?.showContent()
        infoData = data
        adapterPager.addItems(listOf<BaseFragment>(FragmentInfo1(), FragmentInfo2(), FragmentInfo3()), null)
    }

    override fun loadData() {
        super.loadData()
        statusView.showLoading()
        val map = Api.map
        if (!NetworkUtils.isConnected()) {
            statusView.showError()
            return
        }
        val type = object : TypeToken<List<InfoData>>() {}.type
        Api.interfaceBase("feature/get", map)
            .map {
                // Debug builds rethrow a parse failure with the path, type and request map added;
                // release builds let the Gson exception through unchanged. Either way the stream
                // ends with an error.
                val result: List<InfoData> = if (AppBaseConfig.debug) {
                    try {
                        ApiTools.gsonUtils.fromJson(it, type)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=feature/get  type=$type map=$map")
                    }
                } else {
                    ApiTools.gsonUtils.fromJson(it, type)
                }
                result
            }
            .compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<List<InfoData>>() {
                override fun onError(error: String) {
                    // Clears the tracked subscription and shows the error view, whose retry
                    // listener calls loadData again.
                    lifeOne.removeTask(hashValue)
                    statusView.showError()
                }

                override fun onSubscribe(d: Disposable) {
                    lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onNext(t: List<InfoData>) {
                    // Fewer than three entries cannot fill the three fixed pages, so the empty
                    // view is shown instead.
                    if (t.size >= 3) {
                        setViewData(t)
                    } else {
                        statusView.showEmpty()
                    }
                }

                override fun onComplete() {
                    lifeOne.removeTask(hashValue)
                }
            })
    }


}
