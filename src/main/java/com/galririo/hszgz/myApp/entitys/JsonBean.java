package com.galririo.hszgz.myApp.entitys;

/**
 * One course read with Gson from the course asset files: its title, the video to play and the
 * cover image (converUrl, spelled as in the asset JSON).
 */
public class JsonBean {
    private String title;
    private String videoUrl;
    private String converUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getConverUrl() {
        return converUrl;
    }
}
