/*
 * Shows a version notice built from a CheckVersionBean and, when the user taps update, downloads
 * the APK on a background thread and installs it. init packs the bean as JSON into the fragment
 * arguments, onCreate reads it back, and onCreateView fills the views. The download thread writes
 * update.apk, posts progress to the UpdateListener through a main-thread Handler, and posts
 * installApk if it ends unpaused; onDownPause sets the volatile flag that the loop checks.
 */
package com.dorvefen.reader.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers the new version; on the user's word downloads the APK into the cache dir, reporting the
 * progress to the listener, and hands it to the installer.
 */
public class CheckVersionDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreate, so it is set before onCreateView uses it.
     */
    private CheckVersionBean checkVersionBean;
    private UpdateListener linstener;
    /**
     * Set by downloadApk and checked by installApk, which does nothing until the file exists.
     */
    private File apkFile;
    /**
     * Volatile because onDownPause writes it on one thread while the download thread reads it.
     */
    private volatile boolean pause;
    /**
     * Bound to the main looper, so listener calls, toasts and the install start run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CheckVersionDialog init(CheckVersionBean checkVersionBean) {
        CheckVersionDialog dialog = new CheckVersionDialog();
        Bundle bundle = new Bundle();
        // Stored as JSON in the arguments so the bean survives the system re-creating the
        // fragment.
        bundle.putString("checkVersionBean", GsonUtils.getInstant().toJson(checkVersionBean));
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setLinstener(UpdateListener linstener) {
        this.linstener = linstener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        checkVersionBean = GsonUtils.getInstant().toObject(getArguments().getString("checkVersionBean"), CheckVersionBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_version, container, false);
        ((TextView) view.findViewById(R.id.tv_version_name)).setText("发现新版本 V" + checkVersionBean.getVersion_name());
        ((TextView) view.findViewById(R.id.tv_version_content)).setText(checkVersionBean.getContent());
        View cancel = view.findViewById(R.id.tv_cancel);
        // A forced update cannot be put off.
        cancel.setVisibility(checkVersionBean.getIs_force() == 1 ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_update).setOnClickListener(v -> {
            // The application context is passed because the dialog is dismissed right after, while
            // the thread still needs a context for the toast and the install.
            downloadApk(getActivity().getApplicationContext());
            dismiss();
        });
        return view;
    }

    private void downloadApk(Context context) {
        // Falls back to the internal cache when no external cache exists; every download
        // overwrites the same update.apk.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        apkFile = new File(dir, "update.apk");
        String url = checkVersionBean.getDownload_url();
        // Cleared so that a pause from an earlier download does not stop this one at once.
        pause = false;
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // -1 when the server sends no length; percent then stays 0, so only the first
                // chunk is reported.
                int total = connection.getContentLength();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(apkFile);
                byte[] buffer = new byte[8192];
                int current = 0;
                int lastPercent = -1;
                int len;
                while (!pause && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    // Long math avoids int overflow past about 21 MB; with total 50,000, a full
                    // 8192-byte first read gives 819,200 / 50,000 = 16 percent.
                    int percent = total > 0 ? (int) (current * 100L / total) : 0;
                    // Reported once per percent, and always at the end.
                    if (percent != lastPercent || current == total) {
                        lastPercent = percent;
                        // Copied to an effectively final local, since the posted lambda cannot
                        // capture the changing current.
                        int currentByte = current;
                        handler.post(() -> {
                            // Checked when the post runs, so a listener set or cleared
                            // mid-download is respected.
                            if (linstener != null) {
                                linstener.updateProgress(currentByte, total);
                            }
                        });
                    }
                }
                out.close();
                in.close();
                // A paused download leaves a partial file and skips the install.
                if (!pause) {
                    handler.post(() -> installApk(context));
                }
            } catch (IOException e) {
                // Any I/O failure, a malformed URL included, ends in one toast, and the partial
                // file stays.
                handler.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            } finally {
                // Releases the connection whether the download finished, paused or failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Stops the loop before its next read; the thread then closes the streams and skips
     * installing.
     */
    public void onDownPause() {
        pause = true;
    }

    /**
     * Where the app may not install packages, MainActivity is asked (fragType 4) to send the user
     * to that setting; it calls this again once allowed.
     */
    public void installApk(Context context) {
        // Returns quietly if no download has produced a file yet.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        // From Android 8 on, the user must grant this app permission to install unknown apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            EventBus.getDefault().post(new MainEvent(0, 4));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Marks the file as a package archive so the system installer handles it.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Needed because the context can be the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Called on the main thread with byte counts; totalByte is -1 when the length is unknown.
     */
    public interface UpdateListener {
        void updateProgress(int currentByte, int totalByte);
    }
}
