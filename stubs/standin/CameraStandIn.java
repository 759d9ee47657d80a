// Stand-in for the phone's camera (CameraX / camera-scan are not served). No frames come by
// themselves: a picture handed in with show() reaches the open preview's analyzer as one camera
// frame would, its luminance plane, with the picture in the middle of the view and white around it
// (a screen held up to the camera). Decoding the frame is the app's own work.
package standin;

import android.graphics.Bitmap;

public final class CameraStandIn {

    /** Gets each frame's luminance plane (width x height bytes, row by row). */
    public interface Analyzer {
        void analyze(byte[] luminance, int width, int height);
    }

    private static CameraStandIn current;

    private Analyzer analyzer;

    private CameraStandIn(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    /** Opens the camera preview; the last one opened is the one that sees pictures. */
    public static synchronized CameraStandIn open(Analyzer analyzer) {
        current = new CameraStandIn(analyzer);
        return current;
    }

    public static synchronized CameraStandIn current() {
        return current;
    }

    public synchronized void close() {
        analyzer = null;
        if (current == this) {
            current = null;
        }
    }

    /** One frame showing the picture, 1.5 times its size. */
    public void show(Bitmap picture) {
        Analyzer target;
        synchronized (this) {
            target = analyzer;
        }
        if (target == null) {
            return;
        }
        int pw = picture.getWidth();
        int ph = picture.getHeight();
        // The frame's size follows the picture, not a fixed camera resolution.
        int w = pw * 3 / 2;
        int h = ph * 3 / 2;
        // Rows are packed with stride equal to width, unlike a CameraX luminance plane, whose row
        // stride can exceed the width.
        byte[] frame = new byte[w * h];
        java.util.Arrays.fill(frame, (byte) 255);
        int[] pixels = new int[pw * ph];
        picture.getPixels(pixels, 0, pw, 0, 0, pw, ph);
        int left = (w - pw) / 2;
        int top = (h - ph) / 2;
        for (int y = 0; y < ph; y++) {
            for (int x = 0; x < pw; x++) {
                int c = pixels[y * pw + x];
                int lum = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                frame[(top + y) * w + left + x] = (byte) lum;
            }
        }
        target.analyze(frame, w, h);
    }
}
