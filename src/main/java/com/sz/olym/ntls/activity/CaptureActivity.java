package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import device.camera.FrameSource;

/**
 * QR scanner: while shown, it takes a camera frame every SCAN_INTERVAL ms and shows it. The first
 * QR code read is handed, as it is, to SubmitDataActivity as its JSON extra, and this screen
 * closes.
 */
public class CaptureActivity extends BaseActivity {

    private static final long SCAN_INTERVAL = 300;

    public ImageView previewView;

    private FrameSource camera;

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
    }

    /**
     * The camera is held only while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        camera = FrameSource.open();
        handler.post(scanTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scanTask);
        camera.close();
        camera = null;
    }

    public void onActionClick() {
        finish();
    }

    private void scanFrame() {
        Bitmap frame = camera.nextFrame();
        if (frame != null) {
            previewView.setImageBitmap(frame);
            String text = decode(frame);
            if (text != null) {
                openSubmitData(text);
                return;
            }
        }
        handler.postDelayed(scanTask, SCAN_INTERVAL);
    }

    /**
     * The text of the QR code in frame, or null when none can be read.
     */
    static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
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
