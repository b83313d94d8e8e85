// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.api.LelinkSourceSDK (closed SDK, not served). There is no TV on
// this machine's network: binding works, every search finds no receiver, a connect attempt fails,
// and casting without a receiver reports the "TV not online" error. Player controls have nothing to
// act on.
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;

public class LelinkSourceSDK {
    private static final int BROWSE_SUCCESS = 1;
    private static final int CONNECT_ERROR = 212010;
    private static final int CONNECT_ERROR_FAILED = 212011;
    private static final int PUSH_ERROR_INIT = 210000;
    private static final int PUSH_ERROR_NOT_ONLINE = 210004;
    private static final int MIRROR_ERROR = 211005;
    private static final int MIRROR_ERROR_SINK_DISCONNECT = 211031;

    private static final LelinkSourceSDK sInstance = new LelinkSourceSDK();

    private boolean bound;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;

    public static LelinkSourceSDK getInstance() {
        return sInstance;
    }

    /**
     * The appId and appSecret are ignored, and the callback always reports success at once; Lebo's
     * SDK checks them with its server before binding.
     */
    public LelinkSourceSDK bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) {
            listener.onBindCallback(true);
        }
        return this;
    }

    public void unBindSdk() {
        bound = false;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playerListener = listener;
    }

    public void startBrowse() {
        if (bound && browseListener != null) {
            browseListener.onBrowse(BROWSE_SUCCESS, new ArrayList<LelinkServiceInfo>());
        }
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        if (connectListener != null) {
            connectListener.onDisconnect(info, CONNECT_ERROR, CONNECT_ERROR_FAILED);
        }
    }

    public boolean disConnect(LelinkServiceInfo info) {
        return false;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (playerListener != null) {
            playerListener.onError(PUSH_ERROR_INIT, PUSH_ERROR_NOT_ONLINE);
        }
    }

    public void startMirror(LelinkPlayerInfo info) {
        if (playerListener != null) {
            playerListener.onError(MIRROR_ERROR, MIRROR_ERROR_SINK_DISCONNECT);
        }
    }

    public void stopPlay() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seekTo(int position) {
    }

    public void setVolume(int volume) {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }

    /** No option has a value while nothing is connected or casting. */
    public Object getOption(int option, Object... values) {
        return null;
    }
}
