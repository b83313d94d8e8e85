/*
 * Broadcast receiver that checks connectivity again each time it is triggered, tells an optional
 * listener the result, and logs it under the tag "yyl".
 */
package com.caldenix.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;


public class NetworkReceiver extends BroadcastReceiver {
    private ConnectivityListener mListener;

    public NetworkReceiver(ConnectivityListener listener) {
        super();
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state comes from NetworkUtils and not from the intent's extras, so any broadcast
        // delivered here reports the current connection.
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(context);
        // A null listener is allowed, and the change is then only logged.
        if (mListener != null) {
            mListener.onNetworkChanged(isNetworkAvailable);
        }
        LogUtils.i("yyl", isNetworkAvailable ? "connected" : "disconnected");
    }

    public interface ConnectivityListener {
        void onNetworkChanged(boolean hasNetwork);
    }
}
