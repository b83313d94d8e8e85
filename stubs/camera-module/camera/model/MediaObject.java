// Stand-in for the camera/recorder module of the original app (camera.utils / camera.model, a local
// module that was never published): a recorded clip passed between the recorder screens as an
// Intent extra; the app reads nothing from it beyond its presence.
package camera.model;

import java.io.Serializable;

public class MediaObject implements Serializable {
    private static final long serialVersionUID = 1L;
}
