// Stand-in for the support RenderScript (android.support.v8.renderscript): a Type over the
// framework's android.renderscript.Type.
package android.support.v8.renderscript;

public class Type {

    final android.renderscript.Type type;

    Type(android.renderscript.Type type) {
        this.type = type;
    }
}
