/*
 * createQrBitmap encodes the text with ZXing's QRCodeWriter at the requested size, then copies the
 * bit matrix into an ARGB_8888 bitmap, one pixel per matrix cell.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws QR codes (ZXing): black modules on white, a one-module margin, UTF-8 text. */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /** A size x size picture of the code for content; null when the text does not fit a code. */
    public static Bitmap createQrBitmap(int size, String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row at index y*size+x; with size 200, the point x=3,
                // y=2 lands at index 403.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
