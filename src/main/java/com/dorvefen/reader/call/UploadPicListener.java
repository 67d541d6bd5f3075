/*
 * Callback for a file upload that reports the file, per-key progress percent and outcome.
 */
package com.dorvefen.reader.call;

import java.io.File;

public interface UploadPicListener {
    void onUploadFile(File file);
    void onUploadProgress(String key, int percent);
    void onUploadInfo(String key, boolean success, String request);
}
