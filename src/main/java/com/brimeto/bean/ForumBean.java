package com.brimeto.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the Bing picture archive (www.bing.com HPImageArchive.aspx): the pictures of the day.
 */
public class ForumBean {
    @SerializedName("images")
    private List<ImagesDTO> images;

    public List<ImagesDTO> getImages() {
        return images;
    }

    public static class ImagesDTO {
        @SerializedName("url")
        private String url;
        @SerializedName("copyright")
        private String copyright;

        public String getUrl() {
            return url;
        }

        public String getCopyright() {
            return copyright;
        }
    }
}
