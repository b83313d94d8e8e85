/*
 * Plain dialog in the Holo light no-action-bar theme that only shows the view_progress layout.
 */
package com.caldenix.aaron.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caldenix.aaron.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        setContentView(R.layout.view_progress);
    }
}
