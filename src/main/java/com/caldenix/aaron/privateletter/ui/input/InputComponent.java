/*
 * Drives a chat input bar that switches between typing and a hold-to-talk voice label, and opens
 * an emoji panel or a plugin panel below the text field. Typed text goes to the SendClickListener
 * through send, an emoji tapped in EmojiUi is inserted at the cursor, and touches on the voice
 * label go to the TouchVoiceListener. The two panels and the soft keyboard share the space, so
 * each action that opens one first hides the others. setTarget must run before initView, because
 * initView copies the target id into PlugUi.
 */
package com.caldenix.aaron.privateletter.ui.input;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.privateletter.emotion.EmojiInfo;
import com.caldenix.aaron.privateletter.emotion.EmojiUi;
import com.caldenix.aaron.ui.base.Component;
import com.caldenix.aaron.utils.InputMethodUtils;
import com.caldenix.aaron.utils.ToastUtils;

import io.rong.imkit.R;

public class InputComponent extends Component implements View.OnClickListener, EmojiUi.OnEmojiClickListener, View.OnTouchListener {

    private View llInput;
    private ImageView ivInputType;
    private ImageView ivEmoji;
    private ImageView ivMore;
    private TextView tvSend;
    private TextView tvVoice;
    private EditText etInput;
    private EmojiUi emojiUi;

    private SendClickListener listener;
    /**
     * Read only once, in initView, which hands it to PlugUi; a later setTarget call does not reach
     * the panel.
     */
    private String mTargetId;
    private TouchVoiceListener tvlistener;
    private PlugUi plugui;

    public InputComponent(Context context) {
        super(context);
    }

    public InputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    @Override
    public int contentLayoutId() {
        return R.layout.layout_input;
    }

    public void setTarget(String targetId) {
        mTargetId = targetId;
    }

    public void initView() {
        llInput = findView(R.id.ll_input);
        ivInputType = findView(R.id.iv_input_type);
        ivEmoji = findView(R.id.iv_emoji);
        ivMore = findView(R.id.iv_more);
        tvSend = findView(R.id.tv_send);
        tvVoice = findView(R.id.tv_voice);
        etInput = findView(R.id.et_input);

        emojiUi = findView(R.id.emojiui);
        plugui = findView(R.id.plugui);
        // Passes the current value, so a target set after this line never reaches the panel.
        plugui.setTargetId(mTargetId);

        ivInputType.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvVoice.setOnTouchListener(this);
        etInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmoji();
                    hideMore();
                    // Returning false below lets the EditText still handle the touch itself,
                    // placing the cursor and taking focus.
                    requestLayout();
                    InputMethodUtils.showSoftInput(v);
                }
                return false;
            }
        });
        // Both panels are loaded before the listener is attached, so emoji taps are only delivered
        // after loading.
        emojiUi.load();
        plugui.load();
        emojiUi.setListener(this);
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideEmoji();
                    hideMore();
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                boolean isNoEmpty = trim.length() > 0;
                tvSend.setVisibility(isNoEmpty ? View.VISIBLE : View.GONE);
                ivMore.setVisibility(isNoEmpty ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_input_type) {
            // Toggles between text and voice input.
            chaneInputType();
        } else if (id == R.id.iv_emoji) {
            chaneEmoji();
        } else if (id == R.id.iv_more) {
            hideInputKeybord();
            hideEmoji();
            showMore();
        } else if (id == R.id.tv_send) {
            send();
        }

    }

    /**
     * Trims the text and ignores empty input; 499 characters are sent, while 500 or more show a
     * toast and leave the text in place. The field is cleared even when no listener is set.
     */
    private void send() {
        String trim = etInput.getText().toString().trim();
        if (trim.length() == 0) return;
        if (trim.length() >= 500) {
            ToastUtils.showToast(getContext(), "字数超限");
            return;
        }
        if (listener != null) listener.onSendClick(trim);
        etInput.getText().clear();
    }


    private void chaneEmoji() {
        // The panel's own visibility is the toggle state, so a second tap on the emoji button
        // closes it.
        final boolean isShow = emojiUi.getVisibility() == VISIBLE;
        if (isShow) {
            hideEmoji();
        } else {
            hideMore();
            hideInputKeybord();
            showEmoji();
        }
    }

    private void chaneInputType() {
        // The selected state of the button is the only record of the mode: selected means voice
        // input.
        ivInputType.setSelected(!ivInputType.isSelected());
        final boolean isVoiceInput = ivInputType.isSelected();
        if (isVoiceInput) {
            hideInputKeybord();
            hideMore();
            hideEmoji();

        } else {
            hideMore();
            hideEmoji();
            requestLayout();
            // Taking focus also fires the focus listener set in initView, which hides both panels
            // again.
            etInput.requestFocus();
        }
        tvVoice.setVisibility(isVoiceInput ? VISIBLE : GONE);
        etInput.setVisibility(isVoiceInput ? GONE : VISIBLE);
    }


    private void hideEmoji() {
        emojiUi.setVisibility(GONE);
    }

    private void showEmoji() {
        // The panel appears 200 ms after the call, after the keyboard hide already requested by
        // chaneEmoji; the null check guards the deferred run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (emojiUi != null) emojiUi.setVisibility(VISIBLE);
            }
        }, 200);
    }

    private void hideMore() {
        plugui.setVisibility(GONE);
    }

    private void showMore() {
        plugui.setVisibility(VISIBLE);
    }

    private void hideInputKeybord() {
        // Requires the component to be hosted with an Activity as its context, or the cast throws.
        InputMethodUtils.hideSoftInput((Activity) getContext());
    }

    @Override
    public void onClick(EmojiInfo emojiInfo) {
        // Character.toChars handles code points above 0xFFFF, so 0x1F600 becomes a two-char
        // surrogate pair.
        String emoji = new String(Character.toChars(emojiInfo.code));
        int start = etInput.getSelectionStart();
        etInput.getText().insert(start, emoji);
    }

    public void setSendClickListener(SendClickListener listener) {

        this.listener = listener;
    }

    public void setTouchVoiceListener(TouchVoiceListener listener) {
        this.tvlistener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (tvlistener != null) tvlistener.onTouch(v, event);
        // Always consumes the event, even with no listener set, so the voice label keeps receiving
        // the rest of the gesture.
        return true;
    }

    public boolean isShownKeyborad() {
        // Reports whether either panel is showing; the soft keyboard is not checked.
        return emojiUi.isShown() || plugui.isShown();
    }

    public void hideKeybord() {
        hideEmoji();
        hideMore();
    }

    public interface SendClickListener {

        void onSendClick(String content);
    }

    public interface TouchVoiceListener {

        void onTouch(View v, MotionEvent event);
    }
}
