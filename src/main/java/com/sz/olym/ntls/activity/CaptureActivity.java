package com.sz.olym.ntls.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import java.io.IOException;

/**
 * QR scanner: while shown, it asks the camera for a preview frame every SCAN_INTERVAL ms and
 * shows it. The first QR code read is handed, as it is, to SubmitDataActivity as its JSON extra,
 * and this screen closes.
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback {

    private static final long SCAN_INTERVAL = 300;

    public ImageView previewView;

    private Camera camera;

    private SurfaceTexture previewTexture;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scanFrame();
        }
    };

    @Override
    public void loadData() {
        setContentView(R.layout.activity_capture);
        previewView = findViewById(R.id.capture_preview_imageview);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(new CaptureClickListener(this));
        // Once granted, the screen resumes after the system's dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * The camera is held only while the screen is in front, and only with its permission. The
     * preview, and so its frames, needs a surface: an offscreen texture, as the frames are shown
     * in previewView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        camera = Camera.open();
        previewTexture = new SurfaceTexture(0);
        try {
            camera.setPreviewTexture(previewTexture);
        } catch (IOException e) {
            camera.release();
            camera = null;
            previewTexture.release();
            return;
        }
        camera.startPreview();
        handler.post(scanTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scanTask);
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        previewTexture.release();
    }

    public void onActionClick() {
        finish();
    }

    private void scanFrame() {
        camera.setOneShotPreviewCallback(this);
    }

    /** A preview frame (NV21, the camera's default preview format) as the camera hands it over. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource frame = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        previewView.setImageBitmap(Bitmap.createBitmap(frame.renderThumbnail(),
                frame.getThumbnailWidth(), frame.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        String text = decode(frame);
        if (text != null) {
            openSubmitData(text);
            return;
        }
        handler.postDelayed(scanTask, SCAN_INTERVAL);
    }

    /**
     * The text of the QR code in frame, or null when none can be read.
     */
    static String decode(LuminanceSource frame) {
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(frame));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void openSubmitData(String text) {
        Intent intent = new Intent(this, SubmitDataActivity.class);
        intent.putExtra(SubmitDataActivity.SUBMIT_DATA_KEY, text);
        startActivity(intent);
        finish();
    }
}
