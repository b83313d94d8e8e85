// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.InputProvider (closed SDK, not
// served): the base of the "+" panel plug-ins the app registers. The app draws its own input panel.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {
    private final RongContext context;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
