/*
 * A five-star rating widget: bindData loads a course's id and the user's current score, lights
 * that many stars and then attaches the star click listeners. Tapping star n calls click(n), which
 * lights n stars at once and sends the id and score through the hosting activity's api. isCanClick
 * blocks further taps until that request answers with success or error.
 */
package com.caldenix.aaron.ui.multiblock

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.caldenix.aaron.R
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.ToastUtils

class ScoreView : FrameLayout {

    /**
     * Score currently shown; click ignores a tap on the star that equals it, e.g. tapping the
     * third star when cScore is 3.
     */
    var cScore: Int = 0

    /**
     * False until bindData has run and while a score request is in flight; onClick drops taps
     * while it is false.
     */
    var isCanClick: Boolean = false

    /**
     * Course id from bindData, sent as the "id" parameter.
     */
    var mid = ""

    constructor(context: Context) : super(context) {
        // Each constructor inflates the same layout, so iv_1 to iv_5 exist before ivs or canClick
        // look them up.
        LayoutInflater.from(context).inflate(R.layout.layout_score, this)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_score, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_score, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_score, this)
    }

    private fun canClick() {
        isCanClick = true

        findViewById<ImageView>(R.id.iv_1).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.iv_2).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.iv_3).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.iv_4).setOnClickListener(onClick)
        findViewById<ImageView>(R.id.iv_5).setOnClickListener(onClick)

    }

    fun bindData(data: CourseDetail?) {
        data?.let {
            mid = data.id
            // cScore is set before listeners are attached, so the first tap is already compared
            // with the stored score.
            currentScore(data.user_score.toInt())
            canClick()
        }
    }


    // Selects the first i stars
    private fun currentScore(i: Int) {
        cScore = i
        // With i = 3 the stars at index 0, 1 and 2 are selected and 3 and 4 are not; 0 clears all.
        ivs.forEachIndexed { index, view ->
            view.isSelected = index < i
        }
    }

    /**
     * The list order gives the index that currentScore compares with i.
     */
    val ivs: List<View> by lazy {
        listOf<View>(
                findViewById<ImageView>(R.id.iv_1),
                findViewById<ImageView>(R.id.iv_2),
                findViewById<ImageView>(R.id.iv_3),
                findViewById<ImageView>(R.id.iv_4),
                findViewById<ImageView>(R.id.iv_5)
        )
    }

    val onClick: (View) -> Unit = {
        if (isCanClick) {
            // iv_1 gives score 1 up to iv_5 giving 5; other ids are ignored.
            when (it.id) {
                R.id.iv_1 -> {
                    click(1)
                }
                R.id.iv_2 -> {
                    click(2)
                }
                R.id.iv_3 -> {
                    click(3)
                }
                R.id.iv_4 -> {
                    click(4)
                }
                R.id.iv_5 -> {
                    click(5)
                }
            }
        }
    }

    fun click(i: Int) {
        if (cScore == i) {
            return
        }
        // Taps are blocked and the new stars shown before the request is sent, so the display
        // changes without waiting for the server.
        isCanClick = false
        currentScore(i)
        val map = aty?.helper?.map
        map?.put("id", mid)
        map?.put("score", i.toString())
        aty?.api?.getInterface("v6/school/add_score", map)
                ?.subscribe(object : FixObserver<String>(aty) {
                    override fun onSafeNext(t: String) {
                        isCanClick = true
                        ToastUtils.showScoreToast(aty, R.string.score_success)
                    }

                    override fun onSafeError(error: String) {
                        aty?.toast(error)
                        isCanClick = true
                    }

                })
    }

    // The hosting activity, also when the context wraps it
    val aty: BaseActivity? by lazy {
        when (context) {
            is BaseActivity -> context as BaseActivity
            is ContextWrapper -> {
                // A ContextWrapper is unwrapped one level only, through its baseContext.
                val baseContext = (context as ContextWrapper).baseContext
                if (baseContext != null && baseContext is BaseActivity) {
                    baseContext as BaseActivity
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }

}
