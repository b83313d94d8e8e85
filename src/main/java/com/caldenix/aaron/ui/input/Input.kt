/*
 * A bottom-anchored dialog for typing a message with an emoji panel, which hands the text to a
 * callback stored in config when send is tapped. Each of the four constructors repeats the same
 * steps: full-width, wrap-height, bottom-gravity window with a transparent background, then the
 * emoji panel, emoji toggle, send button and edit-text touch handling are wired up.
 * showInputLayout switches between the soft keyboard and the emoji panel so that only one is
 * shown, and show(hint, showExpression) makes that choice 300 ms after the dialog opens. onSend
 * checks the text length against config.maxLength before it calls config.onSendClick. create is
 * the path that sets both config and baseActivity.
 */
package com.caldenix.aaron.ui.input

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.expression.Expression
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.utils.R
import com.caldenix.utils.emotion.EmojiUi
import kotlinx.android.synthetic.main.input_layout_m.*

class Input : Dialog {
    // requestFeature must run before setContentView, or Android throws, so the title removal comes
    // first here and in every other constructor.
    constructor(context: Context) : super(context) {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = R.style.DialogBottom
        window.attributes = attr
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.input_layout_m)
        // Tapping an emoji inserts that expression's tag into et_input as text, so the tag's
        // characters count toward maxLength in onSend.
        emojiui.load()
        emojiui.setListener2(object :EmojiUi.OnEmojiClickLis{
            override fun onClick(expression: Expression) {
                et_input.insert(expression.expressionATag)
            }

        })
        et_input.setFocusableInTouchMode(true)
        iv_emoji.setOnClickListener {
            chaneEmoji()
        }
        tv_send.setOnClickListener {
            onSend(it)
        }
        et_input.addTextChangedListener(textChange)
        // Returning true consumes each touch, so the EditText's own touch handling does not run.
        // Focus and the keyboard come from showInputLayout(true) on ACTION_DOWN instead, and only
        // while the dialog is showing.
        et_input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isShowing) {
                    if (AppConfig.showLog)
                        Log.i("yyl", "setOnTouchListener   showInputLayout")
                    showInputLayout(true)
                }
            }
            return@setOnTouchListener true
        }
    }

    // Only create assigns this. Reading it on an Input built directly by a constructor throws
    // UninitializedPropertyAccessException.
    lateinit var baseActivity: BaseActivity

    private val textChange =object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }
    // Same setup as the context-only constructor. The cancelable flag and cancelListener are
    // simply passed to Dialog.
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = R.style.DialogBottom
        window.attributes = attr
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.input_layout_m)
        emojiui.load()
        emojiui.setListener2(object :EmojiUi.OnEmojiClickLis{
            override fun onClick(expression: Expression) {
                et_input.insert(expression.expressionATag)
            }

        })
        et_input.setFocusableInTouchMode(true)
        iv_emoji.setOnClickListener {
            chaneEmoji()
        }
        tv_send.setOnClickListener {
            onSend(it)
        }
        et_input.addTextChangedListener(textChange)
        et_input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isShowing) {
                    if (AppConfig.showLog)
                        Log.i("yyl", "setOnTouchListener   showInputLayout")
                    showInputLayout(true)
                }
            }
            return@setOnTouchListener true
        }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = R.style.DialogBottom
        window.attributes = attr
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.input_layout_m)
        emojiui.load()
        emojiui.setListener2(object :EmojiUi.OnEmojiClickLis{
            override fun onClick(expression: Expression) {
                et_input.insert(expression.expressionATag)
            }

        })
        et_input.setFocusableInTouchMode(true)
        iv_emoji.setOnClickListener {
            chaneEmoji()
        }
        tv_send.setOnClickListener {
            onSend(it)
        }
        et_input.addTextChangedListener(textChange)
        et_input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isShowing) {
                    if (AppConfig.showLog)
                        Log.i("yyl", "setOnTouchListener   showInputLayout")
                    showInputLayout(true)
                }
            }
            return@setOnTouchListener true
        }
    }

    // This is the only constructor that sets config, and it does so before any view is wired.
    // baseActivity stays unset.
    constructor(ctx: Context, config: InputConfig) : super(ctx) {
        this.config = config
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = R.style.DialogBottom
        window.attributes = attr
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.input_layout_m)
        emojiui.load()
        emojiui.setListener2(object :EmojiUi.OnEmojiClickLis{
            override fun onClick(expression: Expression) {
                et_input.insert(expression.expressionATag)
            }

        })
        et_input.setFocusableInTouchMode(true)
        iv_emoji.setOnClickListener {
            chaneEmoji()
        }
        tv_send.setOnClickListener {
            onSend(it)
        }
        et_input.addTextChangedListener(textChange)
        et_input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isShowing) {
                    if (AppConfig.showLog)
                        Log.i("yyl", "setOnTouchListener   showInputLayout")
                    showInputLayout(true)
                }
            }
            return@setOnTouchListener true
        }
    }

    // Must be assigned before the send button is used, since onSend reads it; create and the
    // constructor taking a config assign it, but the other constructors leave it unset.
    lateinit var config: InputConfig
    // The limit is compared against the character count of the whole text. For example, with
    // maxLength 100, a 101-character text shows the toast and returns without calling the
    // callback, while exactly 100 characters is sent.
    private fun onSend(v: View) {
        val s = "et?.text=" + et_input.text
        if (AppConfig.showLog)
            Log.i("yyl", s)
        if (et_input.text.toString().length > config.maxLength) {
            Toast.makeText(context,"字数超限",Toast.LENGTH_SHORT).show()
            return
        }
        // The callback receives this dialog so the caller can use loading, clearText or closeAll.
        // The input is not cleared or dismissed here.
        this.config.onSendClick.invoke(this, et_input.text.toString())
    }

    // While isShow is true, the send button is replaced by the progress view, so send cannot be
    // tapped again until loading(false).
    fun loading(isShow: Boolean) {
        tv_progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        tv_send.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    fun clearText() {
        et_input.setText("")
    }

    // The hint and the keyboard-or-emoji choice are applied 300 ms after the dialog is shown. When
    // showExpression is true, the emoji panel opens with the keyboard hidden, and when it is
    // false, the keyboard opens. Handler() binds to the calling thread's Looper, so this must be
    // called on a thread that has one.
    fun show(hint: String = "", showExpression: Boolean = false) {
        this.show()
        Handler().postDelayed({
            et_input.setHint(hint )
            showInputLayout(!showExpression)
        },300)
    }

    override fun show() {
        super.show()
    }

    // The keyboard is hidden before dismiss so it is not left open on the screen underneath.
    fun closeAll() {
        showKeyBord(false)
        dismiss()
    }

    // If the emoji panel is visible, this shows the keyboard and hides the panel; otherwise it
    // shows the panel and hides the keyboard.
    private fun chaneEmoji() {
        showInputLayout(emojiui.visibility == View.VISIBLE)
    }

    // Focus is requested first so the soft-input call has a focused target. The panel and the
    // keyboard are always set opposite to each other.
    private fun showInputLayout(isShow: Boolean) {
        et_input.requestFocus()
        showEmoji(!isShow)
        showKeyBord(isShow)
    }

    private fun showKeyBord(isShow: Boolean) {
        if (isShow) {
            InputMethodUtils.showSoftInput(et_input)
        } else {
            InputMethodUtils.hideSoftInput(et_input)
        }
    }

    private fun showEmoji(isShow: Boolean) {
        emojiui.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    // Dialog receives touches that no view handled, including those outside its window. The event
    // is still passed to super, so Dialog's own outside-touch handling is unchanged.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isShowing) {
            // a touch outside the dialog only hides the soft keyboard
            if (shouldCloseOnTouch(getContext(), event)) {
                showKeyBord(false)
            }
        }
        return super.onTouchEvent(event)
    }

    // True only for an ACTION_DOWN that lands outside the window bounds, and only once the decor
    // view exists.
    private fun shouldCloseOnTouch(context: Context, event: MotionEvent?): Boolean {
        return event != null && (event.action == MotionEvent.ACTION_DOWN) && isOutOfBounds(context, event) && window.peekDecorView() != null
    }

    // Coordinates are relative to the window, and the scaled slop widens the bounds on every side.
    // For example, with a decor width of 1080 and a slop of 16, x = 1090 counts as inside and x =
    // 1097 as outside.
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    companion object {

        /**
         * Builds the dialog with the context-only constructor, then sets config from sendClick and
         * sets the activity. Any other InputConfig values, such as maxLength, come from
         * InputConfig itself.
         */
        fun create(ctx: BaseActivity, sendClick: ((dialog: Input, text: String) -> Unit)): Input {
            val config = InputConfig(sendClick)
            val r = Input(ctx)
            r.config = config
            r.baseActivity = ctx
            return r
        }
    }
}
