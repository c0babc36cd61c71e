/*
 * STAND-IN for the camera device under the Robolectric host, which has no camera. CaptureActivity
 * asks it for the current frame. Here the frame is the image file named by the system property
 * "camera.frame" (PNG, JPEG, ...), read again on every call so a new file shows as a new frame;
 * with no such property or file the camera has no frame yet. On a device this class would hand
 * out the camera's preview frames instead.
 */
package device.camera;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class FrameSource {

    private FrameSource() {
    }

    public static FrameSource open() {
        return new FrameSource();
    }

    /** The current frame, or null while there is none. */
    public Bitmap nextFrame() {
        String path = System.getProperty("camera.frame");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            return null;
        }
    }

    public void close() {
    }
}
