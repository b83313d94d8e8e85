// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.api.IConnectListener (closed SDK, not served): connection results
// for a TV receiver.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo serviceInfo, int extra);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
