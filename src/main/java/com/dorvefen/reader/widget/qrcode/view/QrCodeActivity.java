/*
 * Shows the order amount from the intent, runs the camera preview and decodes preview frames with
 * ZXing. Once a code is read, it sends that code with the user's token through the presenter. The
 * camera and the surface can be ready in either order: openCamera starts the preview only if
 * hasSurface is set, and surfaceCreated starts it only if a camera is open. The camera opens on
 * resume or after permission is granted, and it is released on pause. The paying flag stops
 * decoding while a charge is pending.
 */
package com.dorvefen.reader.widget.qrcode.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.QrCodeContract;
import com.dorvefen.reader.mvp.presenter.QrCodePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Charges the order placed on the cashier screen: scans the customer's pay code from the camera
 * preview and sends it with scanPay.
 */
public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeContract.View,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    private OrderPriceBean orderPriceBean;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean hasSurface;
    /**
     * True while a scanned code is being charged, so later frames are skipped.
     */
    private boolean paying;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The order arrives as JSON under the key orderPirce. If it is absent or malformed,
            // toObject returns null and no amount is shown.
            orderPriceBean = GsonUtils.getInstant().toObject(bundle.getString("orderPirce"), OrderPriceBean.class);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("扫码收款");
        if (orderPriceBean != null) {
            tvAmount.setText("¥ " + orderPriceBean.getAmount());
        }
    }

    @Override
    protected void initListener() {
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume because onPause releases the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showToast("请允许使用相机");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void openCamera() {
        // Prevents a second open, for example when both onResume and a permission result call
        // this.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable, and
            // returns null when there is no back-facing camera. Both cases end at the toast below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            showToast("无法打开相机");
            return;
        }
        // Rotates the on-screen preview by 90 degrees for portrait. The frame bytes given to
        // onPreviewFrame stay unrotated.
        camera.setDisplayOrientation(90);
        // Read once; onPreviewFrame uses it to interpret the frame bytes.
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showToast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first stops frames from arriving while the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Records the surface so that a camera opened later can start its preview on it.
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that openCamera does not bind a preview to a destroyed surface.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paying || previewSize == null) {
            return;
        }
        // The Y plane of an NV21 frame is the grey image the code is read from.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Set before scanPay, so frames that arrive while the request is pending return at the
            // check above.
            paying = true;
            mPresenter.scanPay(UserPrefManager.getToken(), result.getText());
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Runs after every decode attempt, successful or not.
            reader.reset();
        }
    }

    @Override
    public void scanPaySuccess() {
        showToast("收款成功");
        // finish leads to onPause, which releases the camera.
        finish();
    }

    @Override
    public void showError(String msg) {
        // Clearing the flag lets the next frame be decoded, so a new code can be scanned.
        paying = false;
        showToast(msg);
    }
}
