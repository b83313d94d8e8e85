/*
 * FrameLayout that implements StatusListener as a centred column with a ProgressBar above a
 * TextView, and starts in the loading state. showLoading shows the spinner, showError and
 * showEmpty replace it with text and set isEmptyStatus, and showContent hides the whole layout
 * until the next show call. A tap on the text reaches the callback set through setCallBackStatus.
 */
package com.welranix.adapter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Default StatusListener used by the list adapters as their empty view: a spinner for loading and
 * a text for error and empty. Tapping the error or empty text reports to the callback.
 */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), StatusListener {

    companion object {
        /**
         * Default texts used when showError or showEmpty receive an empty message.
         */
        const val textError = "加载失败，点击重试"
        const val textEmpty = "暂无数据"
    }

    private var callBack: StatusListener.OnCallBackStatus? = null

    /**
     * True while the empty state is shown, false for the error state.
     */
    var isEmptyStatus = false
        private set

    /**
     * Both views are built in property initialisers declared above init; init runs after them and
     * uses them.
     */
    val progressBar = ProgressBar(context)

    val textView = TextView(context).apply {
        setTextColor(Color.GRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }

    init {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.addView(progressBar, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        box.addView(textView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The layout gives itself match-parent params, which a parent uses when it adds this view
        // without supplying params of its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        textView.setOnClickListener {
            // Only the error and empty states pass this check: a loading message makes the text
            // visible, but the spinner is visible too.
            if (textView.visibility == View.VISIBLE && progressBar.visibility != View.VISIBLE) {
                callBack?.onClickError(isEmptyStatus)
            }
        }
        showLoading()
    }

    override fun showLoading(msg: String) {
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        textView.text = msg
        // An empty message, which is the default, leaves only the spinner; isEmptyStatus is not
        // changed here.
        textView.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showError(msg: String) {
        isEmptyStatus = false
        showText(if (msg.isEmpty()) textError else msg)
    }

    override fun showEmpty(msg: String) {
        isEmptyStatus = true
        showText(if (msg.isEmpty()) textEmpty else msg)
    }

    private fun showText(msg: String) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        textView.text = msg
        textView.visibility = View.VISIBLE
    }

    override fun showContent() {
        visibility = View.GONE
    }

    override fun setCallBackStatus(callBack: StatusListener.OnCallBackStatus?) {
        this.callBack = callBack
    }
}
