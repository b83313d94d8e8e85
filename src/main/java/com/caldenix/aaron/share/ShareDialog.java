package com.caldenix.aaron.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.caldenix.aaron.dialog.AbsDialogFragment;
import com.caldenix.aaron.dialog.ShareDialogFragment;

/**
 * The share sheet of ShareDialogFragment (WeChat, Moments, Weibo, QQ, Qzone) as a ShareHandle: its
 * listener hears when the sheet goes away.
 */
public class ShareDialog extends ShareDialogFragment implements ShareHandle {

    private ShareListener shareListener;

    /**
     * @param nicheng the author's name, used in the default text when there is no title
     */
    public static ShareDialog newInstance(String nicheng, String url, String title, String description, Bitmap thumb,
                                          String thumbUrl, boolean isSimple, boolean isShowRemove) {
        final ShareDialog dialog = new ShareDialog();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("title", title);
        arguments.putString("description", description);
        arguments.putParcelable("thumb", thumb);
        arguments.putString("thumbUrl", thumbUrl);
        arguments.putBoolean("isSimple", isSimple);
        arguments.putBoolean("isShowRemove", isShowRemove);
        arguments.putString("nicheng", nicheng);
        dialog.setArguments(arguments);
        dialog.setOnDismissListener(new AbsDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(AbsDialogFragment dialogFragment) {
                ShareListener listener = dialog.shareListener;
                if (listener != null) {
                    listener.onDismiss(dialog);
                    listener.onShareFinished(dialog);
                }
            }
        });
        return dialog;
    }

    public static ShareDialog create(String nicheng, String url, String title, String description, Bitmap thumb,
                                     String thumbUrl, boolean isSimple, boolean isShowRemove) {
        return newInstance(nicheng, url, title, description, thumb, thumbUrl, isSimple, isShowRemove);
    }

    @Override
    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public void setListener(ShareListener listener) {
        this.shareListener = listener;
    }
}
