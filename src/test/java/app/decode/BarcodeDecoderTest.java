/*
 * Checks BarcodeDecoder on frames built in memory. frame draws a QR code into a white luminance
 * plane, and decode is given the frame's width, height and bytes, returning a zxing Result or
 * null.
 */
package app.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.DecodeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The scan's frame decoding: a QR code in a camera frame's luminance plane reads back. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeDecoderTest {
    private static final int W = 480;
    private static final int H = 360;

    /** A white frame with a QR code of the text drawn at (left, top). */
    private static byte[] frame(String text, int left, int top) throws Exception {
        // The QR bitmap is 120 by 120. Each dark module sets its pixel to 0 at row-major index
        // (top + r) * W + left + c, so left + 120 must not exceed W and top + 120 must not exceed
        // H.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        byte[] y = new byte[W * H];
        Arrays.fill(y, (byte) 255);
        for (int r = 0; r < code.getHeight(); r++) {
            for (int c = 0; c < code.getWidth(); c++) {
                if (code.get(c, r)) {
                    y[(top + r) * W + left + c] = 0;
                }
            }
        }
        return y;
    }

    @Test
    public void centredCodeDecodesAndTheCropLeavesOutTheEdges() throws Exception {
        String text = "{\"ssid\":\"DIRECT-ab\",\"port\":8585}";
        // Centred: left = (480 - 120) / 2 = 180 and top = (360 - 120) / 2 = 120.
        Result centred = new BarcodeDecoder().decode(W, H, frame(text, (W - 120) / 2, (H - 120) / 2));
        assertEquals(text, centred.getText());

        // a code in the corner lies outside the centred square (0.8 of the short side) ...
        byte[] corner = frame(text, 0, 0);
        // The centred square is 0.8 × 360 = 288 pixels wide, spanning x 96 to 384 and y 36 to 324,
        // while this code covers 0 to 120 on both axes.
        assertNull(new BarcodeDecoder().decode(W, H, corner));
        // ... unless the whole frame is scanned; the QR-only reader (mode 1) finds it then
        Result full = new BarcodeDecoder(new DecodeConfig().setFullAreaScan(true), 1).decode(W, H, corner);
        assertEquals(text, full.getText());
    }
}
