// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.CameraInputProvider (closed SDK, not
// served): the kit's camera plug-in, registered by the app for its conversations.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
