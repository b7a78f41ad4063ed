package com.welvovel.app.model;

/**
 * A banner: its image and the deep link a tap opens.
 * Java because callers read the link both as deepLink and as getDeepLink().
 */
public class BannerModel {
    private String id;
    private String title;
    private String imageUrl;
    private String deepLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
