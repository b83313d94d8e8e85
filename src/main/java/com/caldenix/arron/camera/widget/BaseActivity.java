/*
 * Activity base that lazily creates one non-cancellable spinner ProgressDialog and reuses it for
 * every showProgress, replacing its title and message each time.
 */
package com.caldenix.arron.camera.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the old camera module's screens: a progress dialog (mProgressDialog) that the screens show
 * while they encode and update with the encoder's progress.
 */
public class BaseActivity extends Activity {

    protected ProgressDialog mProgressDialog;

    public void showProgress(String title, String message) {
        // Created once and kept; later calls only retitle and reshow the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from staying attached to a window that is
        // going away.
        hideProgress();
        super.onDestroy();
    }
}
