/*
 * Full-screen dialog fragment that offers two caller-supplied choices plus a cancel button, and
 * reports the chosen index to a listener. showLoginDialog stores the labels in the fragment
 * arguments under "datas", attaches the dismiss and item listeners, and shows the dialog.
 * onCreateView reads the labels back to fill the two buttons. onClick maps each tap to index 0,
 * index 1 or a plain dismiss. Only the labels are kept in the arguments, so they survive
 * recreation while the listeners do not.
 */
package com.caldenix.aaron.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;

import java.util.ArrayList;
import java.util.List;

public class ShootEditBackDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private OnDialogItemClickListener onDialogItemClickListener;

    /**
     * Does nothing when fragmentManager is null. datas must hold at least two strings, because
     * onCreateView reads indexes 0 and 1.
     */
    public static void showLoginDialog(FragmentManager fragmentManager, OnDismissListener onDismissListener, OnDialogItemClickListener onDialogItemClickListener, ArrayList<String> datas) {

        if (fragmentManager != null) {
            ShootEditBackDialogFragment dialogLogin = new ShootEditBackDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("datas", datas);
            dialogLogin.setArguments(arguments);
            dialogLogin.setOnDismissListener(onDismissListener);
            dialogLogin.setOnDialogItemClickListener(onDialogItemClickListener);
            dialogLogin.show(fragmentManager, null);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.dialog_fragment_user_data_pick, container, false);
        // getArguments returns null unless arguments were set, as showLoginDialog does, and a list
        // with fewer than two entries makes the get calls below throw.
        List<String> datas = getArguments().getStringArrayList("datas");
        TextView tvBtn1 = (TextView) rootView.findViewById(R.id.btn_1);
        tvBtn1.setText(datas.get(0));
        tvBtn1.setOnClickListener(this);


        TextView tvBtn2 = (TextView) rootView.findViewById(R.id.btn_2);
        tvBtn2.setOnClickListener(this);
        tvBtn2.setText(datas.get(1));


        rootView.findViewById(R.id.btn_login_cancel).setOnClickListener(this);
        // A tap on the backdrop layout counts as a cancel, like the outside-touch cancel that
        // onCreateDialog enables.
        rootView.findViewById(R.id.layout_background).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_background:
            case R.id.btn_login_cancel:
                dismiss();
                break;

            case R.id.btn_1:
                // The listener may be missing after the fragment is recreated; then the choice
                // only dismisses the dialog.
                if (onDialogItemClickListener != null) {
                    // Index 0 is the position of datas.get(0), the label shown on btn_1.
                    onDialogItemClickListener.onItemClick(0);
                }
                dismiss();
                break;
            case R.id.btn_2:
                if (onDialogItemClickListener != null) {
                    onDialogItemClickListener.onItemClick(1);
                }
                dismiss();
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_no_background_with_animation);
        // Lets a touch outside the dialog window cancel it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the window to full screen each time the fragment resumes, when the dialog and
        // its window exist, so the backdrop view covers the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public OnDialogItemClickListener getOnDialogItemClickListener() {
        return onDialogItemClickListener;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    public interface OnDialogItemClickListener {
        public void onItemClick(int position);
    }

}
