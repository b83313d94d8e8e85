/*
 * Hosts the large home banner and turns each page change into a background colour callback.
 * attachAdapter must run first: it stores the item list and installs a large-mode
 * Task1BannerAdapter whose colour results are logged and forwarded. The page listener registered
 * at construction looks up the selected item's cover in that adapter's colorList and reports the
 * stored colour. Pages whose cover has no entry report nothing.
 */
package com.caldenix.aaron.view.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.utils.kt._i
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class TaskMaxBanner(context: Context, attrs: AttributeSet?) : TaskBanner(context, attrs) {

    var onCallBackBGColor: (color: Int) -> Unit = {}

    private var ads_slide: List<ADBean>? = null

    /**
     * Sets auto-looping and starts or stops the loop to match.
     */
    fun loopSwitch(open: Boolean) {
        isAutoLoop(open)
        if (open) {
            start()
        } else {
            stop()
        }
    }

    fun attachAdapter(ads_slide: List<ADBean>?, where: String) {
        this.ads_slide = ads_slide
        val adapter = Task1BannerAdapter(ads_slide, where, true)
        adapter.onCallBackBGColor = {
            _i("TaskMaxBanner", "图片请求回调 onCallBackBGColor color=$it")
            onCallBackBGColor.invoke(it)
        }
        setAdapter(adapter)
        setIndicator(CircleIndicator(context))
    }

    private fun onPageChange() {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeBannerBG(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Returns early until attachAdapter has stored a list and the banner has children.
     */
    private fun changeBannerBG(position: Int) {
        if (ads_slide == null || childCount == 0) {
            return
        }
        ads_slide?.let {
            // Wraps the position into the list. For example, position 7 with 5 items gives index
            // 2.
            val i = position % it.size
            if (it.size > i) {
                val currentKey = it[i].cover
                // This cast relies on attachAdapter having installed a Task1BannerAdapter.
                val pair = (adapter as Task1BannerAdapter).colorList
                if (pair.containsKey(currentKey)) {
                    val color = pair[currentKey] ?: Color.GREEN
                    _i("TaskMaxBanner", "changeBannerBG position=$position  color=$color   currentKey=$currentKey")
                    onCallBackBGColor.invoke(color)
                }
            }
        }
    }

    init {
        onPageChange()
    }
}
