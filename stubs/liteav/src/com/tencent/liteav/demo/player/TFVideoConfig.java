// Stand-in for the video-player module's play settings (com.tencent.liteav.demo.player), a private
// module that no registry serves: only what the app calls.
package com.tencent.liteav.demo.player;

/**
 * Collects course, class, chapter, video and seek-time strings through a chained builder into an
 * object whose five fields are final.
 */
public class TFVideoConfig {
    public final String courseId;
    public final String classId;
    public final String chapterId;
    public final String videoId;
    public final String seekTime;

    private TFVideoConfig(Builder builder) {
        courseId = builder.courseId;
        classId = builder.classId;
        chapterId = builder.chapterId;
        videoId = builder.videoId;
        seekTime = builder.seekTime;
    }

    public static class Builder {
        private String courseId;
        private String classId;
        private String chapterId;
        private String videoId;
        private String seekTime;

        public Builder courseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder classId(String classId) {
            this.classId = classId;
            return this;
        }

        public Builder chapterId(String chapterId) {
            this.chapterId = chapterId;
            return this;
        }

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder seekTime(String seekTime) {
            this.seekTime = seekTime;
            return this;
        }

        public TFVideoConfig build() {
            return new TFVideoConfig(this);
        }
    }
}
