// Stand-in for Lebo screen-cast's com.hpplay.sdk.source.browse.api.IBrowseListener (closed SDK, not served): the TVs a
// search found.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
