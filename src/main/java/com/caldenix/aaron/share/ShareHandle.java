/*
 * Two setters through which a listener can replace the listener of a running share.
 */
package com.caldenix.aaron.share;

/**
 * A running share (the share dialog), handed to the listener so that it can let go of it.
 */
public interface ShareHandle {

    void setShareListener(ShareListener listener);

    void setListener(ShareListener listener);
}
