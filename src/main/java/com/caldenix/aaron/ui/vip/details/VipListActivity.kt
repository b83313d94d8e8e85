/*
 * Shows a titled screen with two swipeable tabs of VIP lists, built from the extras of the
 * launching intent. The companion start method packs where, blockWhere, title and type into the
 * intent, and the lazy properties read them back. initUiAndListener passes them to two
 * VipListFragment pages that differ only in the "hot" or "new" argument. Then it wires those pages
 * to the pager and its tab strip.
 */
package com.caldenix.aaron.ui.vip.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.ViewPagerAdapter
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.utils.kt.startActivity
import kotlinx.android.synthetic.main.activity_vip_details.*

class VipListActivity : BaseActivity() {

    // A missing where extra falls back to "vip", and missing blockWhere or type fall back to an
    // empty string; title has no fallback and may be null.
    val where by lazy { intent?.getStringExtra("where") ?: "vip" }
    val blockWhere by lazy { intent?.getStringExtra("blockWhere") ?: "" }
    val title by lazy { intent?.getStringExtra("title") }
    val type by lazy { intent?.getStringExtra("type") ?: "" }

    override fun initUiAndListener(bundle: Bundle?) {
        nav_bar.setLeftBtnClick(onClick = View.OnClickListener { finish() })
        vip_title.text = title
        val fragments = arrayListOf<Fragment>(
            VipListFragment.getVipFragment(where, blockWhere, type, "hot"),
            VipListFragment.getVipFragment(where, blockWhere, type, "new")
        )

        // Titles pair with the fragments by index, so this order must match the fragment list.
        val titles = arrayListOf<String>("最热", "最新")
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        vip_view_pager.offscreenPageLimit = 1
        vip_view_pager.adapter = pagerAdapter
        pagerAdapter.addItems(fragments, titles)
        // The tab strip is bound last, once the pager already holds both pages and their titles.
        smart_tab.setViewPager(vip_view_pager)
    }

    override fun initContentView() = R.layout.activity_vip_details

    companion object {
        fun start(context: Context, where: String, blockWhere: String, title: String, type: String) {
            context.startActivity<VipListActivity>(
                "where" to where,
                "blockWhere" to blockWhere,
                "title" to title,
                "type" to type
            )
        }
    }
}
