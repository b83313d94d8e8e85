// Stand-in for the support RenderScript (android.support.v8.renderscript, renderscript-v8.jar is
// not on Maven): a RenderScript context that delegates to the framework's android.renderscript.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript rs;

    private RenderScript(android.renderscript.RenderScript rs) {
        this.rs = rs;
    }

    /**
     * This always wraps the framework's RenderScript; the support library can run its own bundled
     * runtime instead.
     */
    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        rs.destroy();
    }
}
