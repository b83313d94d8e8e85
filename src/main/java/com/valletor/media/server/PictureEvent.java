/*
 * Receives an upload's final result and its progress updates.
 */
package com.valletor.media.server;

import java.util.HashMap;

public interface PictureEvent {
    void onFinish(boolean error, HashMap<String, String> daos);

    void onProgress(int count, double percent);
}
