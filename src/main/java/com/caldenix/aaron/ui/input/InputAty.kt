/*
 * Provides a full-screen text entry screen that is opened through the companion's show, which
 * passes a hint, an emoji-first flag, a full-screen flag and a length limit as intent extras that
 * are read lazily. Setup wires the emoji panel, the input field, the send button and the
 * outside-tap areas, then after 300 ms applies the hint and opens either the keyboard or the emoji
 * panel. showInputLayout keeps those two apart, and emojiShowing records the panel state. Send
 * hands the text to the shared onSendClick callback, and finish stores the text in lastInput so
 * that the next launch restores it.
 */
package com.caldenix.aaron.ui.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.caldenix.aaron.expression.Expression
import com.caldenix.aaron.expression.ExpressionEditTextView
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.widget.RootLayout
import com.caldenix.utils.R
import com.caldenix.utils.emotion.EmojiUi
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast

class InputAty : BaseActivity() {

    private val hint by lazy { intent.getStringExtra("hint") }
    private val firstShowEmoji by lazy { intent.getBooleanExtra("firstShowEmoji", false) }
    private val isFull by lazy { intent.getBooleanExtra("isFull", false) }
    /**
     * Defaults to 100 when the extra is absent, which matches the default of show.
     */
    private val maxLength by lazy { intent.getIntExtra("maxLength", 100) }

    /**
     * Starts false, so an early showEmoji(false) returns without moving the panel.
     */
    var emojiShowing = false

    private var firstResume = true

    override fun initContentView(): Int {
        return R.layout.input_layout_m
    }

    override fun initUiAndListener(p0: Bundle?) {

        val emojiui = findViewById<EmojiUi>(R.id.emojiui)
        
        emojiui.load()

        // Each picked emoji passes its tag text to the field's insert.
        emojiui.setListener2(object : EmojiUi.OnEmojiClickLis {
            override fun onClick(expression: Expression) {
                var et = findViewById<ExpressionEditTextView>(R.id.et_input)
                et.insert(expression.getExpressionATag())
            }

        })

        findViewById<ExpressionEditTextView>(R.id.et_input).isFocusableInTouchMode = true
        findViewById<ImageView>(R.id.iv_emoji).setOnClickListener {
            emojiOnlick()
        }
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            onSend(it)
        }

        findViewById<ExpressionEditTextView>(R.id.et_input).addTextChangedListener(textChange)
        // Returning false lets the field still handle the touch for focus and cursor placement,
        // while ACTION_DOWN switches from the emoji panel to the keyboard.
        findViewById<ExpressionEditTextView>(R.id.et_input).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                _i("setOnTouchListener   showInputLayout")
                showInputLayout(true)
            }
            false
        }
        // With a maxLength of 100, the filter rejects input beyond the 100th character.
        findViewById<ExpressionEditTextView>(R.id.et_input).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        findViewById<FrameLayout>(R.id.top).setOnClickListener { closeAll() }
        // The isDestroy check skips view work if the screen closed during the 300 ms delay. When
        // firstShowEmoji is true, showInputLayout(false) opens the panel and hides the keyboard.
        Handler().postDelayed({
            if (!isDestroy) {
                findViewById<ExpressionEditTextView>(R.id.et_input).setHint(hint)
                showInputLayout(!firstShowEmoji)
            }
        }, 300)
        // Restores text kept from an earlier instance and puts the cursor at its end.
        lastInput?.let {
            findViewById<ExpressionEditTextView>(R.id.et_input).setText(it)
            findViewById<ExpressionEditTextView>(R.id.et_input).setSelection(findViewById<ExpressionEditTextView>(R.id.et_input).text?.length ?: 0)
        }
        findViewById<RootLayout>(R.id.ll_input).setOnClickListener { closeAll() }
    }

    override fun onResume() {
        super.onResume()
        firstResume = false
    }

    /**
     * Text longer than maxLength gets a toast and no callback. The callback receives this
     * activity, so the caller can use loading, clearText or closeAll.
     */
    private fun onSend(v: View) {
        _i("et?.text=" + findViewById<ExpressionEditTextView>(R.id.et_input).text)
        val size = findViewById<ExpressionEditTextView>(R.id.et_input)?.text?.toString()?.length ?: 0
        if (size > maxLength) {
            Toast.makeText(context, "字数超限", Toast.LENGTH_SHORT).show()
            return
        }
        onSendClick.invoke(this, findViewById<ExpressionEditTextView>(R.id.et_input).text.toString())
    }

    /**
     * Swaps the send button for the progress bar while a send is in progress.
     */
    fun loading(isShow: Boolean) {
        findViewById<ProgressBar>(R.id.tv_progressBar).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_send).visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * finish still saves the field's text later, so after clearing, the stored value is the empty
     * string unless saveLastInput is off.
     */
    fun clearText() {
        clearLastInput()
        findViewById<ExpressionEditTextView>(R.id.et_input)?.setText("")
    }


    /**
     * Hides the keyboard first, then after 100 ms goes through onBackPressed, which saves the text
     * in finish.
     */
    fun closeAll() {
        showKeyBord(false)
        Handler().postDelayed({
            onBackPressed()
        }, 100)
    }

    private val textChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Warns once the length reaches maxLength. For example, with a limit of 100 the toast
        // fires at 100 characters.
        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.toString().length > maxLength - 1) {
                _toast("最多输入$maxLength 个文字")
            }
        }
    }


    // Switches between the emoji panel and the soft keyboard
    private fun emojiOnlick() {
        // A visible panel leads to showInputLayout(true), which opens the keyboard and hides the
        // panel. Otherwise the panel opens.
        val showKeyboard = emojiShowing
        showInputLayout(showKeyboard)
    }

    /**
     * Focus is requested first because the soft keyboard attaches to the focused field. The panel
     * always gets the opposite state of the keyboard.
     */
    private fun showInputLayout(isShow: Boolean) {
        findViewById<ExpressionEditTextView>(R.id.et_input)?.requestFocus()
        showEmoji(!isShow)
        showKeyBord(isShow)
    }

    private fun showKeyBord(isShow: Boolean) {
        if (isShow) {
            InputMethodUtils.showSoftInput(findViewById<ExpressionEditTextView>(R.id.et_input))
        } else {
            InputMethodUtils.hideSoftInput(findViewById<ExpressionEditTextView>(R.id.et_input))
        }
    }

    /**
     * Converts 200dp to pixels. This is the offset that pushes ll_bottom out of view.
     */
    val emojeHeight by lazy { DisplayUtils.dip2px(context, 200f).toFloat() }
    private fun showEmoji(isShow: Boolean) {
        // Returning early on an unchanged state avoids restarting the slide animation.
        if (isShow == emojiShowing) {
            return
        }
        emojiShowing = isShow
        val from = if (isShow) emojeHeight.toFloat() else 0f
        val to = if (isShow) 0f else emojeHeight.toFloat()
        // Showing waits 100 ms, then slides from emojeHeight to 0 over 200 ms with deceleration.
        // Hiding jumps straight to emojeHeight with no animation.
        if (isShow) {
            findViewById<LinearLayout>(R.id.ll_bottom).postDelayed({
                AnimatorUtils.translationY(findViewById<LinearLayout>(R.id.ll_bottom), from, to, 200, DecelerateInterpolator())
            }, 100)
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom).translationY = emojeHeight.toFloat()
        }
    }

    /**
     * True only for an ACTION_DOWN outside the window bounds while a decor view exists.
     */
    private fun shouldCloseOnTouch(context: Context, event: MotionEvent?): Boolean {
        return (null != event && MotionEvent.ACTION_DOWN == event!!.getAction()
                && isOutOfBounds(context, event!!) && null != window.peekDecorView())
    }

    /**
     * Allows a slop margin. With a slop of 16 and a width of 1080, x = 1090 counts as inside and x
     * = 1100 as outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.getX().toInt()
        val y = event.getY().toInt()
        val slop = ViewConfiguration.get(context).getScaledWindowTouchSlop()
        val decorView = window.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and keeps the last value the
         * caller set. The default does nothing.
         */
        var onSendClick: (InputAty, String) -> Unit = { inputAty, s -> }

        var saveLastInput = true
        /**
         * A null context is ignored. The transition animation is turned off for the opening.
         */
        fun show(ctx: Context?,
                 hint: String = "",
                 firstShowEmoji: Boolean = false,
                 isFull: Boolean = false,
                 maxLength: Int = 100) {
            if (null == ctx) {
                return
            }
            ctx.startActivity(Intent(ctx, InputAty::class.java)
                    .putExtra("hint", hint)
                    .putExtra("firstShowEmoji", firstShowEmoji)
                    .putExtra("isFull", isFull)
                    .putExtra("maxLength", maxLength))
            (ctx as Activity).overridePendingTransition(0, 0)
        }

        /**
         * Kept in the companion, so the text outlives a single activity instance for the life of
         * the process.
         */
        private var lastInput: String? = null
        fun clearLastInput() {
            lastInput = null
        }
    }

    /**
     * Saves the text before finishing and turns off the exit animation.
     */
    override fun finish() {
        if (saveLastInput) {
            lastInput = findViewById<ExpressionEditTextView>(R.id.et_input).text.toString()
        }
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Routes back presses through finish so the text is saved.
     */
    override fun onBackPressed() {
        finish()
    }
}
