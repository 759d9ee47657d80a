/*
 * Decodes a barcode from one rectangular region of a frame held as planar YUV bytes;
 * CropDecoder.decode picks that region as either a centered crop or the full frame. The
 * constructor fixes the reader: a QR-only reader for mode 1 and a multi-format reader for any
 * other mode, with the no-argument form building mode 0 without a config. Each call binarizes the
 * region with a hybrid binarizer first. When tryHarder is set and nothing was found, it retries
 * with a global-histogram binarizer. Exceptions are swallowed, so failure shows only as a null
 * result, and the reader is reset in a finally block at the end of each call.
 */
package app.decode;

import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.DecodeConfig;

import java.util.Map;

public final class BarcodeDecoder extends CropDecoder {
    public int mode;
    public final Reader reader;

    /**
     * Mode 1 gets a QRCodeReader, and any other value gets a MultiFormatReader.
     */
    public BarcodeDecoder(DecodeConfig config, int mode) {
        super(config);
        this.mode = mode;
        if (mode != 1)
        {
            reader = new MultiFormatReader();
            return;
        }
        this.reader = new QRCodeReader();
    }
    public BarcodeDecoder()
    {
        this(null, 0);
        mode = 0;
    }

    @Override
    public final Result decodeRegion(
            int width,
            int height,
            int region_x,
            int region_y,
            int region_width,
            int region_height,
            byte[] imageFormat) {
        DecodeConfig _c = config;
        // harder snapshots tryHarder on entry; the mode 0 branch reads this copy while the default
        // branch reads the field itself.
        boolean harder = tryHarder;
        int mode_ = mode;
        Result result = null;
        // Mode 0 calls the MultiFormatReader directly. Every other mode goes through reader.a with hints.
        switch (mode_) {
            case 0:
                try {
                    // Mode 0 relies on reader being a MultiFormatReader, which the constructor
                    // chooses for every mode except 1. setHints stores the hints that
                    // decodeWithState then reuses for both attempts.
                    long startTime = System.currentTimeMillis();
                    ((MultiFormatReader) reader).setHints(hints);
                    // The source views only the region inside the width-by-height frame, with no
                    // horizontal flip. A region that does not fit inside the frame makes this
                    // constructor throw IllegalArgumentException, which the outer catch turns into
                    // a null result.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(imageFormat, width, height, region_x, region_y, region_width, region_height, false);
                    Result decoded = null;
                    try {
                        MultiFormatReader this_reader = (MultiFormatReader) reader;
                        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                        decoded = this_reader.decodeWithState(bitmap);
                    } catch (Exception ignored) {

                    }
                    // harder is the value of tryHarder captured on entry. The global-histogram source is
                    // tried only after the first attempt yields nothing.
                    if (harder && decoded == null) {
                        try {
                            MultiFormatReader this_reader = (MultiFormatReader) reader;
                            BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                            decoded = this_reader.decodeWithState(bitmap);
                        } catch (Exception ignored) {

                        }
                    }
                    result = decoded;
                    if (result != null) {
                        Log.d("BarcodeDecoder", "Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
                    }
                } catch (Exception ignored) {

            } finally {
                    ((MultiFormatReader) reader).reset();
                     }
                // result is null when both binarizers fail, when tryHarder is off and the first
                // fails, or when the source could not be built.
                return result;
            default:
                if (this.reader != null) {
                    try {
                        long start_time = System.currentTimeMillis();
                        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(imageFormat, width, height, region_x, region_y, region_width, region_height, false);
                        Map hints_ = this.hints;
                        try {
                            // Here the hints travel with each decode call instead of being set on
                            // the reader beforehand, which works for the QR reader of mode 1 as
                            // well as a multi-format reader.
                            result = this.reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints_);
                        } catch (Exception ignored) {

                        }
                        // Second attempt with the global-histogram binarizer, made only when the first gave no
                        // result.
                        if (tryHarder && result == null) {
                            try {
                                result = this.reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints_);
                            } catch (Exception ignored) {

                            }
                        }
                        if (result != null) {
                            Log.d(
                                    "BarcodeDecoder",
                                    "Found barcode in "
                                            + (System.currentTimeMillis() - start_time)
                                            + " ms");
                        }
                    } catch (Exception ignored) {

                } finally {
                        this.reader.reset();
                    }

                }
                return result;
        }
    }
}
