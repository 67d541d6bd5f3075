/*
 * Lets a screen get one image file from the camera or the gallery and pass it to an
 * UploadPicListener. showMoreLitActSheetDialog stores the listener and offers the two choices. The
 * camera path asks for permission first and retries after a grant, and the gallery path copies the
 * picked content into a new cache file. onActivityResult passes the resulting File to the stored
 * listener's onUploadFile.
 */
package com.dorvefen.reader.ui.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.dorvefen.reader.call.UploadPicListener;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BasePhotoMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_ALBUM = 3002;
    private static final int REQUEST_CAMERA_PERMISSION = 3003;

    /**
     * The last listener given to the sheet; results arrive later in onActivityResult, so it must
     * outlive the dialog.
     */
    private UploadPicListener uploadPicListener;
    /**
     * Where the camera app was told to write; onActivityResult uses it instead of reading the
     * result intent.
     */
    private File cameraFile;

    public void showMoreLitActSheetDialog(IView view, LifecycleProvider provider, UploadPicListener listener, int n) {
        uploadPicListener = listener;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto();
                    } else {
                        pickPhoto();
                    }
                })
                .show();
    }

    private File newImageFile(String prefix) {
        // Uses the external cache when there is one, otherwise internal cache, and names the file
        // with the prefix and the current millisecond.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void takePhoto() {
        // Without permission, the request is made and this returns; onRequestPermissionsResult
        // calls takePhoto again only after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        cameraFile = newImageFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing listener ends here without a callback.
        if (resultCode != RESULT_OK || uploadPicListener == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            uploadPicListener.onUploadFile(cameraFile);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            File file = newImageFile("album_");
            // The picked content URI is copied in 8 KB chunks into a local file so the listener
            // receives a plain File; both streams close however the copy ends.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                // A failed copy shows a toast and skips the callback, and the partly written file
                // stays in the cache.
                showToast("图片读取失败");
                return;
            }
            uploadPicListener.onUploadFile(file);
        }
    }
}
