/*
 * Plain Dialog, not a fragment, that shows two choice buttons and a cancel button at the bottom of
 * the screen and reports the chosen index to a listener. The constructor does all the view and
 * window setup, so every instance is ready to show. The static helpers create an instance with a
 * fixed pair of labels, attach the listener and show it. The listener is held only in memory and
 * is optional.
 */
package com.caldenix.aaron.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldenix.aaron.R;

public class UserDataPickDialogFragment extends Dialog implements
        View.OnClickListener {

    private OnDialogItemClickListener onDialogItemClickListener;

    /**
     * btn1 and btn2 become the labels for index 0 and index 1 in onClick.
     */
    public UserDataPickDialogFragment(Context context, String btn1, String btn2) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        setContentView(R.layout.dialog_fragment_user_data_pick);

        TextView tvBtn1 = (TextView) findViewById(R.id.btn_1);
        tvBtn1.setText(btn1);
        tvBtn1.setOnClickListener(this);

        TextView tvBtn2 = (TextView) findViewById(R.id.btn_2);
        tvBtn2.setOnClickListener(this);
        tvBtn2.setText(btn2);

        findViewById(R.id.btn_login_cancel).setOnClickListener(this);
        findViewById(R.id.layout_background).setOnClickListener(this);

        Window dialogWindow = getWindow();
        // lp is changed in place and only applied by setAttributes at the end, so the width change
        // takes effect there.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        // Makes the window background transparent, so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.dialog_no_background_with_animation);
        dialogWindow.setAttributes(lp);
    }

    public static void showLoginDialog(Context context, OnDialogItemClickListener onDialogItemClickListener) {

        UserDataPickDialogFragment dialogLogin = new UserDataPickDialogFragment(context, "从相册选择", "拍照");

        dialogLogin.setOnDialogItemClickListener(onDialogItemClickListener);
        dialogLogin.show();
    }

    public static void showLoginDialog2(Context context, OnDialogItemClickListener onDialogItemClickListener) {

        UserDataPickDialogFragment dialogLogin = new UserDataPickDialogFragment(context, "男生", "女生");

        dialogLogin.setOnDialogItemClickListener(onDialogItemClickListener);
        dialogLogin.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A backdrop tap and the cancel button both close the dialog without calling the
            // listener.
            case R.id.layout_background:
            case R.id.btn_login_cancel:
                dismiss();
                break;
            case R.id.btn_1:
                // With no listener set, a choice still dismisses the dialog.
                if (onDialogItemClickListener != null)
                    onDialogItemClickListener.onItemClick(0);
                dismiss();
                break;
            case R.id.btn_2:
                if (onDialogItemClickListener != null)
                    onDialogItemClickListener.onItemClick(1);
                dismiss();
                break;
        }
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    public interface OnDialogItemClickListener {
        public void onItemClick(int position);
    }
}
