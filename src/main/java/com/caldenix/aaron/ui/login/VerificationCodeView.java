/*
 * A numeric edit text capped at six characters by a length filter. A text watcher hands the whole
 * text to one listener after every change, choosing the complete or incomplete callback by its
 * length.
 */
package com.caldenix.aaron.ui.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of the six-digit SMS code: reports the digits when all six are typed, and while fewer.
 */
public class VerificationCodeView extends AppCompatEditText {

    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String code);

        void verificationCodeIncomplete(String code);
    }

    private static final int CODE_LENGTH = 6;

    private OnVerificationCodeCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML attributes, so this cap is the only filter
        // left.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported, and setting one later
                // does not replay the current text.
                if (listener == null) {
                    return;
                }
                // Example: typing "12345" calls incomplete, the sixth digit calls complete with
                // "123456", and deleting one calls incomplete again with "12345".
                if (s.length() == CODE_LENGTH) {
                    listener.verificationCodeComplete(s.toString());
                } else {
                    listener.verificationCodeIncomplete(s.toString());
                }
            }
        });
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }
}
