/*
 * A debug screen that shows three fixed entries in a RecyclerView and copies the tapped entry's
 * text onto the startTest button. The activity and its TestAdapter share one list, and mPosition
 * tracks the index of the entry the button shows.
 */
package com.caldenix.aaron.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.base.BaseActivity

class DebugActivity : BaseActivity() {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, DebugActivity::class.java))
    }

    /**
     * Index into list of the entry shown on the button. It starts at 0, so the button first shows
     * the first entry.
     */
    var mPosition = 0

    internal var list: MutableList<String> = ArrayList()

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // The adapter is given this same list instance, so a position reported by a row click
        // indexes straight into it.
        list.add("课程详情")
        list.add("跳星球详情")
        list.add("游戏")

        val debug_button = findViewById<Button>(R.id.startTest)
        debug_button.text = list[mPosition]
        var adapter = TestAdapter(list)

        val recycler: RecyclerView = findViewById(R.id.recycler)
        recycler.adapter = adapter

        // Tapping row n sets list[n] as the button text and stores n in mPosition. For example,
        // tapping the third row shows "游戏" and sets mPosition to 2.
        adapter.setOnItemClickListener { _, _, position ->
            val debug_button = findViewById<Button>(R.id.startTest)
            debug_button.text = list[position]
            mPosition = position
        }

        findViewById<Button>(R.id.startTest).setOnClickListener {
            mPosition
        }
    }

    override fun initContentView(): Int {
        return R.layout.aaa_debug_layout
    }

    /**
     * Binds each string to the testTitle view of one aaa_debug row.
     */
    inner class TestAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.aaa_debug, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.testTitle, item)
        }
    }

}
