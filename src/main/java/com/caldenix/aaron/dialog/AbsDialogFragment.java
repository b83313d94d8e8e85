/*
 * Base dialog fragment that reports its dismissal to one listener, passing itself so a single
 * listener can serve several dialogs.
 */
package com.caldenix.aaron.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * Dialog fragment that tells an optional listener when it is dismissed.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss(AbsDialogFragment dialogFragment);
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismiss handling runs first; the listener is called afterwards, and only
        // when one has been set.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
