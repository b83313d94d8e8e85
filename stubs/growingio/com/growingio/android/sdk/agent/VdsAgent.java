// Stand-in for GrowingIO's com.growingio.android.sdk.agent.VdsAgent (closed SDK, not served): the
// static hooks GrowingIO's build plugin put into the app's click handlers and dialog calls. There
// is no GrowingIO server to report to, so the click and intent hooks record nothing; the dialog
// hooks still show the dialog, which is the call each one replaced.
package com.growingio.android.sdk.agent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

public class VdsAgent {
    /**
     * GrowingIO's own hook sends each click to its analytics; this one and the two below do
     * nothing with their arguments.
     */
    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static AlertDialog showAlertDialogBuilder(AlertDialog.Builder builder) {
        return builder.show();
    }
}
