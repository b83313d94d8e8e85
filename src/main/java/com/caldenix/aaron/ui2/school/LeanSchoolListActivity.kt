package com.caldenix.aaron.ui2.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.adapter.LoadMoreListener
import com.caldenix.aaron.databinding.ActivityLeanListBinding
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * My courses (feature/my_school), paged, each row with its time left until expiry.
 */
class LeanSchoolListActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, LeanSchoolListActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityLeanListBinding
    private val adapter by lazy { LeanSchoolListAdapter(this) }

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivityLeanListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.navBar.setConterTitleTxt("我的课程")
        binding.navBar.setLeftBtnClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setLoadListData(LoadMoreListener { page -> loadPage(page) })
    }

    override fun loadData() {
        adapter.reSetData()
    }

    private fun loadPage(page: Int) {
        if (!NetworkUtils.isConnected()) {
            adapter.loadPageError("请检查网络连接状态")
            return
        }
        val path = "feature/my_school"
        val map = Api.map
        map["page"] = page.toString()
        val type = object : TypeToken<List<CourseDetail>>() {}.type
        Api.interfaceBase(path, map)
                .map { ApiTools.gsonUtils.fromJson<List<CourseDetail>>(it, type) }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<CourseDetail>>() {
                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(data: List<CourseDetail>) {
                        adapter.loadPage(data)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        adapter.loadPageError(error)
                    }
                })
    }
}
