/*
 * Posts a new SelfWorksRefreshEvent on the default EventBus for its subscribers.
 */
package com.caldenix.aaron.cache;

import com.caldenix.aaron.event.SelfWorksRefreshEvent;

import de.greenrobot.event.EventBus;

public class RefreshController {
    public static void refrshSelfWorksUI() {
        EventBus.getDefault().post(new SelfWorksRefreshEvent());
    }
}
