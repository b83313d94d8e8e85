// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.api.IBindSdkListener (closed SDK, not served).
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
