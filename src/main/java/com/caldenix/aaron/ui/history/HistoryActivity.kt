/*
 * Lists watch history from the local DB one page at a time. The adapter asks for a page through
 * the callback set in initUiAndListener; readPage builds the page inside fromCallable, passed
 * through the scheduler transformer, and the rows or the error message go back to the adapter.
 * HistoryDao(1) and HistoryDao(2) are title rows placed in the same list as the data rows.
 */
package com.caldenix.aaron.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welranix.adapter.adapter.BasePageInfo
import com.caldenix.aaron.databinding.ActivityHistoryBinding
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.mode.dao.HistoryDao
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.http.utils.ApiTools
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Watch history from the local DB (HistoryController): the last week under one header, older
 * entries under a second one, paged 200 rows at a time.
 */
class HistoryActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, HistoryActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityHistoryBinding
    private val adapter by lazy { HistoryAdapter2(this) }
    private var disposable: Disposable? = null

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.historyNavBar.setConterTitleTxt("最近浏览")
        binding.historyNavBar.setLeftBtnClick { finish() }
        binding.selectLayout.visibility = View.GONE
        binding.historySelect.visibility = View.GONE
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.historyRecyclerView.adapter = adapter
        adapter.setOnCallRequestPage { pageInfo: BasePageInfo ->
            val page = pageInfo.page - BasePageInfo.FIRST_PAGE
            // The latest request is kept so that onDestroy can dispose it.
            disposable = Observable.fromCallable { readPage(page) }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe({ adapter.loadPage(it) }, { adapter.loadPageError(it.message) })
            Unit
        }
    }

    override fun loadData() {
        adapter.refreshUI()
    }

    /**
     * Page 0 holds both sections (the week, then the first older rows); later pages only older rows.
     */
    private fun readPage(page: Int): List<HistoryDao> {
        val list = ArrayList<HistoryDao>()
        // A null from the DB counts as no rows.
        val older = DBTolls.getInstace().getHistoryList(false, page) ?: emptyList()
        // Example: page 0 with 3 week rows and 5 older rows gives title 1, the 3 rows, title 2,
        // the 5 rows, 10 items in all. A title is added only when its section has rows, so an
        // empty section shows no title.
        if (page == 0) {
            val week = DBTolls.getInstace().getHistoryMonth() ?: emptyList()
            if (week.isNotEmpty()) {
                list.add(HistoryDao(1))
                list.addAll(week)
            }
            if (older.isNotEmpty()) {
                list.add(HistoryDao(2))
            }
        }
        // From page 1 on, only older rows are added, with no title, so they carry on the second
        // section.
        list.addAll(older)
        return list
    }

    override fun onDestroy() {
        // Disposed before super, so a page that finishes late does not reach the adapter of a
        // destroyed screen.
        disposable?.dispose()
        super.onDestroy()
    }
}
