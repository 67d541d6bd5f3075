/*
 * Holds a version check result shown by CheckVersionDialog: version name, notes, APK link, and
 * is_force, where 1 hides the cancel button.
 */
package com.dorvefen.reader.data.entity.main;

public class CheckVersionBean {
    private String version_name;
    private String content;
    private String download_url;
    private int is_force;

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_force() {
        return is_force;
    }
}
