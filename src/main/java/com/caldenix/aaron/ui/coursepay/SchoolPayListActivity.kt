/*
 * Hosts a two-pane screen with the tag labels on recyclerView and the selected tag's items on
 * recyclerView2, linked by the shared selectId. loadData fetches the tags, settles selectId on a
 * tag that exists, then refreshes the item list. Tapping a label calls changeSelect, which
 * refreshes the list again. The status view shows loading, then either content or an error whose
 * retry repeats loadData.
 */
package com.caldenix.aaron.ui.coursepay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.main.task1.data.SchoolTag
import com.caldenix.aaron.widget.Navbar
import com.caldenix.utils.kt.fillIntentArguments
import com.caldenix.utils.view.StatusView2

@Deprecated(message = "换新版本了")
class SchoolPayListActivity : BaseActivity() {
    /**
     * Read from the intent on first use. A missing extra gives an empty string, which is passed on
     * to the item adapter.
     */
    val where: String by lazy {
        intent.getStringExtra("where") ?: ""
    }

    val adapterLabel: AdapterLabelSpecial by lazy {
        AdapterLabelSpecial(this)
    }

    val adapterList: AdapterSpecialList by lazy {
        AdapterSpecialList(this, where)
    }

    /**
     * Shared with both adapters: the label adapter highlights the tag with this id, and the list
     * adapter sends it as the id parameter of each page request.
     */
    var selectId: String = ""
    override fun initContentView(): Int {
        return R.layout.activity_school_pay_list
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // BaseActivity hands the launch intent's extras in as savedInstanceState, so this is the
        // tagID put in by start; without one the selection starts empty.
        selectId = savedInstanceState?.getString("tagID") ?: ""

        findViewById<Navbar>(R.id.nav_bar).setLeftBtnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        findViewById<StatusView2>(R.id.statusView).setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadData()
            }
        })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapterLabel

        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        recyclerView2.adapter = adapterList
    }

    override fun loadData() {
        findViewById<StatusView2>(R.id.statusView).showLoading()
        subscription = api.getInterface(
                ApiTools.getListGson<SchoolTag>(Array<SchoolTag>::class.java),
                "v6/school/charge_special_details_left",
                helper.getMap())
                .subscribe(object : com.caldenix.aaron.api.Observer<List<SchoolTag>>() {
                    override fun onError(msg: String) {
                        findViewById<StatusView2>(R.id.statusView).showError()
                    }

                    override fun onNext(t: List<SchoolTag>?) {
                        // Drops a response that arrives after the activity is destroyed.
                        if (isDestroy) return
                        t?.let { list ->
                            var tag = false
                            list.forEach {
                                if (it.id.contentEquals(selectId)) {
                                    tag = true
                                }
                            }
                            // Keeps the requested tag only if the server returned it and otherwise
                            // falls back to the first tag. For example, selectId "9" with ids
                            // ["3","7"] becomes "3". An empty list leaves selectId unchanged.
                            if(!tag && list.isNotEmpty()) {
                                selectId = list[0].id
                            }
                            adapterLabel.setNewData(list.toMutableList())
                            // Runs after selectId is settled, so the first page is requested for a
                            // tag that exists.
                            loadDetails()
                        }
                        // Also runs when the list is null, so a null response still shows the
                        // content state.
                        findViewById<StatusView2>(R.id.statusView)?.showContent()

                    }
                })
    }

    fun loadDetails() {
        adapterList.refreshUI()
    }

    fun changeSelect(tagId: String) {
        selectId = tagId
        adapterList.refreshUI()
    }

    companion object {
        /**
         * tagID and where go into the intent extras, where initUiAndListener and the where
         * property read them.
         */
        fun start(ctx: Context, tagID: String, where: String) {
            val intent = Intent(ctx, SchoolPayListActivity::class.java)
            fillIntentArguments(intent, arrayOf(
                    "tagID" to tagID,
                    "where" to where))
            ctx.startActivity(intent)

        }
    }
}
