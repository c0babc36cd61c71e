/*
 * STAND-IN for the camera device under the Robolectric host, which has no camera: Robolectric's
 * ShadowCamera, with preview frames. While the preview runs on a surface (a preview texture or
 * display), as Android's needs, and a one-shot preview callback is set, the camera hands the
 * next frame to it on the main looper after one frame's time. A frame is the image file named by
 * the system property "camera.frame" (PNG, JPEG, ...), read again for each frame so a new file
 * shows as a new frame, fitted into the preview size on white and given as NV21 bytes, the
 * preview format. With no such property or file the camera has no frame yet.
 */
package host.natives;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class ShadowFrameCamera extends ShadowCamera {

    @RealObject
    private Camera realCamera;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Camera.PreviewCallback callback;

    private SurfaceTexture previewTexture;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            deliverFrame();
        }
    };

    @Implementation
    protected void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        schedule();
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        handler.removeCallbacks(frameTask);
    }

    @Implementation
    @Override
    protected void release() {
        stopPreview();
        super.release();
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        callback = cb;
        schedule();
    }

    /** The next frame after one frame's time, while the preview shows and a callback waits. */
    private void schedule() {
        handler.removeCallbacks(frameTask);
        boolean surface = previewTexture != null || getPreviewDisplay() != null;
        if (isPreviewing() && surface && callback != null) {
            handler.postDelayed(frameTask, 1000 / getParameters().getPreviewFrameRate());
        }
    }

    private void deliverFrame() {
        Camera.Size size = getParameters().getPreviewSize();
        byte[] frame = frame(size.width, size.height);
        if (frame != null) {
            Camera.PreviewCallback target = callback;
            callback = null;
            super.setOneShotPreviewCallback(null);
            target.onPreviewFrame(frame, realCamera);
        }
        schedule();
    }

    /** The image file as a width x height NV21 frame, or null while there is none. */
    private static byte[] frame(int width, int height) {
        String path = System.getProperty("camera.frame");
        BufferedImage image;
        try {
            image = path == null || !new File(path).isFile() ? null : ImageIO.read(new File(path));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return null;
        }
        BufferedImage scene = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scene.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        double scale = Math.min((double) width / image.getWidth(),
                (double) height / image.getHeight());
        int w = (int) (image.getWidth() * scale);
        int h = (int) (image.getHeight() * scale);
        g.drawImage(image, (width - w) / 2, (height - h) / 2, w, h, null);
        g.dispose();
        // BT.601: a Y plane, then V and U interleaved for each 2x2 block
        int stride = (width + 1) / 2 * 2;
        byte[] nv21 = new byte[width * height + stride * ((height + 1) / 2)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = scene.getRGB(x, y);
                int r = rgb >> 16 & 0xff;
                int gr = rgb >> 8 & 0xff;
                int b = rgb & 0xff;
                nv21[y * width + x] = (byte) (((66 * r + 129 * gr + 25 * b + 128) >> 8) + 16);
                if (x % 2 == 0 && y % 2 == 0) {
                    int uv = width * height + y / 2 * stride + x;
                    nv21[uv] = (byte) (((112 * r - 94 * gr - 18 * b + 128) >> 8) + 128);
                    nv21[uv + 1] = (byte) (((-38 * r - 74 * gr + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }
}
