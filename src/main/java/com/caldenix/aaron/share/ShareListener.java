package com.caldenix.aaron.share;

/**
 * Callbacks of a share: override only the ones needed.
 */
public abstract class ShareListener {

    /**
     * A channel of the share board was picked (微信, 朋友圈, QQ, QQ空间, 微博, 复制链接).
     */
    public void onClick(String channel) {
    }

    /**
     * The share board was closed without picking a channel.
     */
    public void onCancel() {
    }

    /**
     * The share dialog went away.
     */
    public void onDismiss(ShareHandle handle) {
    }

    /**
     * The share dialog is done: shared, or closed.
     */
    public void onShareFinished(ShareHandle handle) {
    }
}
