// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.ImageInputProvider (closed SDK, not
// served): the kit's image plug-in, registered by the app for its conversations.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {
    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
