/*
 * Shows the egg school page: it loads one response for an id and splits it into a header image and
 * a list of entries. A reload sets the status view to loading, sends the id through the shared
 * request map, builds the header from the cover while mapping the response, then hands the items
 * to the list adapter. Both first display and the retry button go through this same reload path.
 */
package com.caldenix.aaron.ui2.school

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.net.Api
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.startActivity
import com.caldenix.utils.view.StatusView2
import kotlinx.android.synthetic.main.activity_egg_school.*
import kotlinx.android.synthetic.main.item_egg_head.view.*

class EggSchoolActivity : BaseActivity() {

    // Id read from the launching intent, or "1" when the extra is absent, so a plain launch still
    // loads something.
    val f2ID by lazy {
        intent.getStringExtra("id") ?: "1"
    }

    val adapter by lazy {
        EggSchoolListAdapter(context as Activity)
    }

    override fun initContentView() = R.layout.activity_egg_school

    override fun initUiAndListener(savedInstanceState: Bundle?) {

        back.setOnClickListener { finish() }

        statusView.setOnRetryClickListener(View.OnClickListener { reSetData() })

        recyclerView.adapter = adapter

        reSetData()
    }

    // Each call rebuilds the header and replaces the list data, so it can be repeated safely on
    // retry.
    fun reSetData() {
        statusView.showLoading()
        // Api.map is a shared object, so the id is written into it before getData reads it.
        Api.map.apply {
            put("id", f2ID)
            Api.getData<EggEntity>("v6/school/egg_school", this)
                    .map {
                        // The header is rebuilt in the mapping step, before onNext shows the
                        // items, so the cover appears with the list.
                        addHeard(it.cover)
                        it.items
                    }
                    .subscribe(object : ResultData<List<EggEntityItem>>() {
                        override fun onError() {
                            statusView.showError()
                        }

                        override fun onNext(data: List<EggEntityItem>) {
                            statusView.showContent()
                            adapter.setNewData(data.toMutableList())
                        }
                    })
        }
    }

    // Clears old headers first; without this, every retry would stack one more header above the
    // list.
    fun addHeard(cover: String?) {
        adapter.removeAllHeaderView()
        // The header is inflated against the RecyclerView without being attached, because the
        // adapter attaches it itself.
        val headD = LayoutInflater.from(context).inflate(R.layout.item_egg_head, recyclerView, false)
        adapter.addHeaderView(headD)

        // A null cover passes null to the image view instead of a URL that has only the suffix.
        headD.egg_thumb.setImageURI(cover?.let { it + QiniuImageSuffix.getThumb() })

    }

    companion object {
        /**
         * Does nothing when RouterApp.context() returns null; otherwise starts this page with the
         * id extra.
         */
        fun start(id: String) {
            RouterApp.context()?.apply {
                startActivity<EggSchoolActivity>("id" to id)
            }
        }
    }
}
