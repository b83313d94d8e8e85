// Stand-in for the VCamera SDK's camera.model.MediaObject (Yixia's recorder SDK, not served; a camera
// is a device): the recording a preview screen is handed ("extra_media_object"). The app's code only
// checks that one came and passes nothing else of it on.
package camera.model;

import java.io.Serializable;

public class MediaObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
