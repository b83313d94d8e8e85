// Stand-in for the VCamera SDK's camera.model.MediaObject (Yixia's recorder SDK, not served; a camera
// is a device): the recording a preview screen is handed ("extra_media_object"). The app's code only
// passes it along, so it holds the recorded file's path.
package camera.model;

import java.io.Serializable;

public class MediaObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outputVideoPath;

    public MediaObject() {
    }

    public MediaObject(String outputVideoPath) {
        this.outputVideoPath = outputVideoPath;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }
}
