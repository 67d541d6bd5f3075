/*
 * Wraps an upload result whose data part holds two strings, realUrl and previewUrl, each with a
 * getter but no setter.
 */
package com.dorvefen.reader.data.entity;

public class UploadFileResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realUrl;
        private String previewUrl;

        public String getRealUrl() {
            return realUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }
    }
}
