/*
 * Callback that passes a single integer velocity to a listener.
 */
package com.valletor.multiview;

interface OnCallBackVelocity {
    void callBackVelocity(int velocity);
}
