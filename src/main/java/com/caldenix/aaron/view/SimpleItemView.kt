/*
 * Builds a single row by inflating a layout with an icon, a title and a red-dot image into this
 * FrameLayout. When XML attributes are present, initAttr fills those child views from them.
 * setTitleText and showRed change the title and the dot's visibility later. Both look the child
 * views up by id each time, so they need the layout to be inflated already.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.caldenix.aaron.R

/**
 * 一行：图标、标题和可选的小红点
 */
class SimpleItemView : FrameLayout {

    /**
     * A value of 0 means no icon was given, and the layout's own image is then left as it is.
     */
    var icon_res = 0
    var title: String = ""
    var showRed: Boolean = false

    /**
     * Inflates the layout but applies no attributes, so the icon, title and dot keep the layout's
     * defaults.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_item_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttr(context, attrs)
    }


    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // Here the layout is inflated only when attrs are given; the context-only constructor
        // inflates it itself. setTitleText and showRed rely on the
        // inflated child views.
        if (context == null || attrs == null) return
        LayoutInflater.from(context).inflate(R.layout.layout_simple_item_view, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleItemView)
        // The indices are positions in the R.styleable.SimpleItemView array, so they must change
        // whenever that styleable's attributes change.
        icon_res = array.getResourceId(0, 0)
        // A missing title gives an empty string, so the text is never set to null.
        title = array.getString(2) ?: ""
        showRed = array.getBoolean(1, showRed)
        array.recycle()
        if (icon_res != 0) {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(icon_res)
        }
        findViewById<TextView>(R.id.tv_title).run {
            text = title
        }
        findViewById<ImageView>(R.id.iv_red).run {
            // GONE removes the dot from the layout, so it takes no space, unlike INVISIBLE.
            visibility = if (showRed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


    /**
     * Keeps the title field in step with the shown text.
     */
    fun setTitleText(tit: String) {
        title = tit
        findViewById<TextView>(R.id.tv_title).run {
            text = title
        }
    }

    /**
     * 是否显示小红点
     */
    fun showRed(show: Boolean) {
        findViewById<ImageView>(R.id.iv_red).run {
            visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
