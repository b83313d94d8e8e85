/*
 * Declares one callback that receives the view clicked for sharing.
 */
package com.live.tiao.impl;

import android.view.View;

public interface ShareClickEvent {
    void onShareClick(View v);
}
