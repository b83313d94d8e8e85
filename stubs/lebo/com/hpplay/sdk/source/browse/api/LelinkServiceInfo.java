// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.browse.api.LelinkServiceInfo (closed SDK, not served): one TV
// receiver (name, address, id).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;
    private String ip;
    private String uid;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getUid() {
        return uid;
    }
}
