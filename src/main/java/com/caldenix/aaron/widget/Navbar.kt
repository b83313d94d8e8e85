/*
 * Builds all five children in code, in an order that lets each RelativeLayout rule refer to an id
 * that already exists: leftBtn, leftTextView beside it, the centred title, rightBtn at the right
 * edge, then rightTitle to its left. The text setters show a text view only while it has text. The
 * right image stays hidden until setRightBtnClick gives it a listener. Layout attributes are read
 * last, after every view exists. Screens reach the views through the public properties or through
 * the setters.
 */
package com.caldenix.aaron.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.caldenix.aaron.R

/**
 * Title bar of a screen: a back button on the left (with an optional text beside it), a title in
 * the centre and, on the right, a text action (its word: the layout's app:navRightText) and an image
 * action (its picture: the layout's app:navRightSrc, else a placeholder). Children declared in a layout (or inflated into it) are kept beside these.
 */
class Navbar : RelativeLayout {

    val leftBtn: ImageView
    val leftTextView: TextView
    val conterTitle: TextView
    val rightTitle: TextView
    val rightBtn: ImageView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        leftBtn = ImageView(context).apply {
            // A generated id lets leftTextView's RIGHT_OF rule point at this button;
            // RelativeLayout rules name siblings by id.
            id = View.generateViewId()
            // The back button is visible from the start, with a system icon.
            setImageResource(android.R.drawable.ic_menu_revert)
        }
        addView(leftBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_LEFT)
            addRule(CENTER_VERTICAL)
        })
        // Hidden until setLeftTitleTxt gives it text; it needs no id because no rule refers to it.
        leftTextView = TextView(context).apply { visibility = View.GONE }
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(RIGHT_OF, leftBtn.id)
            addRule(CENTER_VERTICAL)
        })
        conterTitle = TextView(context).apply { gravity = Gravity.CENTER }
        addView(conterTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Centred on the whole bar rather than between the side views, so a long title can run
            // under them.
            addRule(CENTER_IN_PARENT)
        })
        rightBtn = ImageView(context).apply {
            // rightTitle's LEFT_OF rule points at this id.
            id = View.generateViewId()
            // Stays hidden until setRightBtnClick, even when navRightSrc gives it an image.
            visibility = View.GONE
            // the screen's own action (save, publish, edit...): a placeholder image with room to tap
            setImageResource(R.drawable.lb_ph_on)
            // 12dp on every side widens the touch area; at density 3 that is 36 px.
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        addView(rightBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_RIGHT)
            addRule(CENTER_VERTICAL)
        })
        rightTitle = TextView(context).apply { visibility = View.GONE }
        addView(rightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(LEFT_OF, rightBtn.id)
            // RelativeLayout then anchors to the parent's edge while rightBtn is GONE, so the text
            // sits at the right edge instead of losing its place.
            alignWithParent = true
            addRule(CENTER_VERTICAL)
        })
        // attrs is null for the code constructors; getString then returns null, which hides
        // rightTitle, and getDrawable returns null, which keeps the placeholder. The typed array
        // must not be read after recycle, so recycle comes last.
        context.obtainStyledAttributes(attrs, R.styleable.Navbar).apply {
            // Goes through setRightTitleTxt so the text's visibility follows its text.
            setRightTitleTxt(getString(R.styleable.Navbar_navRightText))
            getDrawable(R.styleable.Navbar_navRightSrc)?.let { rightBtn.setImageDrawable(it) }
            recycle()
        }
    }

    fun setLeftBtnClick(onClick: View.OnClickListener?) {
        leftBtn.setOnClickListener(onClick)
    }

    fun setLeftTitleTxt(title: CharSequence?) {
        leftTextView.text = title
        // Null or empty hides the text; any other text shows it.
        leftTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setConterTitleTxt(title: CharSequence?) {
        conterTitle.text = title
    }

    fun setConterText(title: CharSequence?) {
        // Same effect as setConterTitleTxt; both names set the same view.
        setConterTitleTxt(title)
    }

    fun setConterTextClick(onClick: View.OnClickListener?) {
        conterTitle.setOnClickListener(onClick)
    }

    fun setRightTitleTxt(title: CharSequence?) {
        rightTitle.text = title
        rightTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightTextClick(onClick: View.OnClickListener?) {
        rightTitle.setOnClickListener(onClick)
    }

    fun setRightBtnClick(onClick: View.OnClickListener?) {
        // Any listener, null too, makes the image visible.
        rightBtn.visibility = View.VISIBLE
        rightBtn.setOnClickListener(onClick)
    }
}
