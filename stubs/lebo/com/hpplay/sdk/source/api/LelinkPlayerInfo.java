// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.api.LelinkPlayerInfo (closed SDK, not served): what to cast
// (media address or local file, type, loop mode, mirror settings) and to which TV.
package com.hpplay.sdk.source.api;

import android.net.Uri;
import android.util.SparseArray;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {
    private String url;
    private String localPath;
    private Uri loaclUri;
    private int type;
    private int loopMode;
    private int bitRateLevel;
    private int resolutionLevel;
    private boolean mirrorAudioEnable;
    private LelinkServiceInfo lelinkServiceInfo;
    private final SparseArray<Object[]> options = new SparseArray<>();

    public void setOption(int option, Object... values) {
        options.put(option, values);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Uri getLoaclUri() {
        return loaclUri;
    }

    public void setLoaclUri(Uri loaclUri) {
        this.loaclUri = loaclUri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public int getBitRateLevel() {
        return bitRateLevel;
    }

    public void setBitRateLevel(int bitRateLevel) {
        this.bitRateLevel = bitRateLevel;
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }

    public boolean isMirrorAudioEnable() {
        return mirrorAudioEnable;
    }

    public void setMirrorAudioEnable(boolean mirrorAudioEnable) {
        this.mirrorAudioEnable = mirrorAudioEnable;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }
}
