/*
 * Shows a two-title switch row where select fixes the highlighted side: 0 means the first title
 * and any other value means the second. For a recommend title item the labels are course ranking
 * and works ranking, and tapping the other side asks the hosting MainActivity to switch tabs.
 * Otherwise the labels are hottest and newest, and tapping the other side invokes callBack. The
 * caller must then rebuild the row with a new select. The highlighted side has its listener
 * cleared, so tapping it does nothing.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.graphics.Rect
import android.content.ContextWrapper
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils
import org.xutils.x

class BlockChangeType(val lData: LinkData, val select: Int, private val callBack: () -> Unit) :
    VAdapter() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_change_tit
    }

    /**
     * Both colours are resolved once per adapter from the application context that x.app()
     * returns.
     */
    val colorSelect by lazy {
        ContextCompat.getColor(x.app(), R.color.text_content)
    }
    val colorNo by lazy {
        ContextCompat.getColor(x.app(), R.color.text_content1)
    }

    override fun bindData(holder: BaseHolder?, position: Int) {
        if (holder == null) {
            return
        }
        val tv1 = holder.getView<TextView>(R.id.tv_one)
        val tv2 = holder.getView<TextView>(R.id.tv_two)

        if (lData.titleItem.isRecommend()) {
        tv1.text = "课程排行"
        tv2.text = "作品排行"
        changeTVFor(select, tv1, tv2)
        // With select 0, only the second title is clickable, and it leads to tab 2.
        if (select == 0) {
            tv1.setOnClickListener(null)
            tv2.setOnClickListener {
                val context = it?.context ?: return@setOnClickListener
                // Resolve the hosting MainActivity, possibly through a wrapping context
                val activity = when (context) {
                    is MainActivity -> context
                    is ContextWrapper -> context.baseContext as? MainActivity
                    else -> null
                }
                activity?.switchTo(2)
            }
        } else {
            // With a nonzero select the roles swap, and the first title leads to tab 1.
            tv1.setOnClickListener {
                val context = it?.context ?: return@setOnClickListener
                val activity = when (context) {
                    is MainActivity -> context
                    is ContextWrapper -> context.baseContext as? MainActivity
                    else -> null
                }
                activity?.switchTo(1)
            }
            tv2.setOnClickListener(null)
        }
        }else {
            tv1.text = "最热"
            tv2.text = "最新"
            changeTVFor(select, tv1, tv2)
            // Both directions call the same callBack, which is not told which side was tapped.
            if (select == 0) {
                tv1.setOnClickListener(null)
                tv2.setOnClickListener {
                    callBack()
                }
            } else {
                tv1.setOnClickListener {
                    callBack()
                }
                tv2.setOnClickListener(null)
            }
        }
    }

    /**
     * Example: pos 0 makes tvOne 26sp in colorSelect and tvTwo 16sp in colorNo; pos 1, or any
     * value other than 0, reverses this.
     */
    fun changeTVFor(pos: Int = 0, tvOne: TextView, tvTwo: TextView) {
        if (pos == 0) {
            tvOne.setTextColor(colorSelect)
            tvOne.textSize = 26F
            tvTwo.setTextColor(colorNo)
            tvTwo.textSize =
                    16F
        } else {
            tvOne.setTextColor(colorNo)
            tvOne.textSize = 16F
            tvTwo.setTextColor(colorSelect)
            tvTwo.textSize = 26F
        }
    }

    override fun setOutRect(rect: Rect, position: Int) {
        // A negative bottom offset of 10dp pulls the next item up, but only for the recommend row
        // with select 0; otherwise rect is left unchanged.
        if (lData.titleItem.isRecommend() && select == 0)
            rect.bottom = -DisplayUtils.dp10
    }
}
