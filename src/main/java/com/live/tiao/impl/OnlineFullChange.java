/*
 * Declares callbacks for setting a full state and starting its animation.
 */
package com.live.tiao.impl;

public interface OnlineFullChange {
    void setFullState(boolean full);

    void startFullAnimation(boolean isfull);

}
