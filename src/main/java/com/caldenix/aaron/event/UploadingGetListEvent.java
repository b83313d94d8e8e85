/*
 * Event carrying the videos waiting for upload, held as the list passed to the constructor.
 */
package com.caldenix.aaron.event;

import com.caldenix.aaron.model.VideoInfo;
import java.util.List;

/**
 * The videos waiting to be uploaded.
 */
public class UploadingGetListEvent {

    private final List<VideoInfo> list;

    public UploadingGetListEvent(List<VideoInfo> list) {
        this.list = list;
    }

    public List<VideoInfo> getList() {
        return list;
    }
}
