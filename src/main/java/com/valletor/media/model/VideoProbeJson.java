/*
 * Turns JSON text holding a "streams" array into StreamsBean objects with Gson and hands back the
 * first one. getVideo returns null for empty text, a null parse result, or a missing or empty
 * array, and lets Gson's exception for malformed JSON propagate. Each StreamsBean carries one
 * stream's type, size, timing, frame rate, bitrate and tags, with rotation taken from the nested
 * TagsBean and falling back to "0" at both levels.
 */
package com.valletor.media.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class VideoProbeJson {

    private List<StreamsBean> streams;

    public static StreamsBean getVideo(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        Gson gson = new Gson();
        // fromJson can return null, for example on whitespace-only text that TextUtils.isEmpty
        // lets through, hence the check below.
        VideoProbeJson t = gson.fromJson(json, VideoProbeJson.class);
        if (t != null) {
            List<StreamsBean> streams = t.getStreams();
            if (streams != null && streams.size() > 0) {

                // Element 0 is taken without looking at codec_type, so the caller gets whichever
                // stream is listed first, audio or video.
                return streams.get(0);
            }
        }
        return null;
    }

    public List<StreamsBean> getStreams() {
        return streams;
    }

    public void setStreams(List<StreamsBean> streams) {
        this.streams = streams;
    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "streams=" + streams +
                '}';
    }

    /**
     * Field names mirror the JSON keys because Gson maps by name; renaming one leaves it at its
     * default without an error. In the sample, r_frame_rate "20827/1000" is a fraction string,
     * about 20.8 frames per second, and start_time stays text while duration is parsed as a
     * double.
     */
    public static class StreamsBean {
        /**
         * codec_type : video
         * width : 480
         * height : 640
         * start_time : 0.066667
         * duration : 54.466667
         * r_frame_rate : 20827/1000
         * bit_rate : 962217
         * tags : {"rotate":"90"}
         */

        private String codec_type;
        private int width;
        private int height;
        private String start_time;
        private double duration;
        private String r_frame_rate;
        private int bit_rate;
        private TagsBean tags;

        public String getCodec_type() {
            return codec_type;
        }

        public void setCodec_type(String codec_type) {
            this.codec_type = codec_type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Returns "0" when the stream has no tags object, otherwise TagsBean.getRotate, which also
         * maps null or empty to "0"; tags {"rotate":"90"} give "90", and callers parse the string
         * themselves.
         */
        public String getRotation() {
            if (tags == null)
                return "0";
            return tags.getRotate();
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getR_frame_rate() {
            return r_frame_rate;
        }

        public void setR_frame_rate(String r_frame_rate) {
            this.r_frame_rate = r_frame_rate;
        }

        public int getBit_rate() {
            return bit_rate;
        }

        public void setBit_rate(int bit_rate) {
            this.bit_rate = bit_rate;
        }

        public TagsBean getTags() {
            return tags;
        }

        public void setTags(TagsBean tags) {
            this.tags = tags;
        }

        @Override
        public String toString() {
            return "StreamsBean{" +
                    "codec_type='" + codec_type + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", start_time='" + start_time + '\'' +
                    ", duration='" + duration + '\'' +
                    ", r_frame_rate='" + r_frame_rate + '\'' +
                    ", bit_rate='" + bit_rate + '\'' +
                    ", tags=" + tags +
                    '}';
        }

        public static class TagsBean {
            /**
             * rotate : 90
             */

            private String rotate = "0";

            public String getRotate() {
                if (TextUtils.isEmpty(rotate))
                    return "0";
                return rotate;
            }

            public void setRotate(String rotate) {
                this.rotate = rotate;
            }

            @Override
            public String toString() {
                return "TagsBean{" +
                        "rotate='" + rotate + '\'' +
                        '}';
            }
        }
    }
}
