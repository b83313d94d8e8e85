// Stand-in for AndroidVideoCache (com.danikula.videocache), which is not served: told how much of a
// url's video the cache holds.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
