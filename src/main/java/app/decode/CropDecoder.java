/*
 * Turns a full camera frame into one decode region and leaves the decoding of that region to
 * subclasses through decodeRegion. Hints, the tryHarder flag and the crop ratio are fixed at
 * construction, either from the DecodeConfig or from defaults. decode applies them on every call,
 * passing either the whole frame or a centered square.
 */
package app.decode;

import com.google.zxing.Result;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;

import java.util.Map;

public abstract class CropDecoder extends BaseDecoder {
    public final Map hints;
    public final DecodeConfig config;
    public boolean tryHarder;
    public float cropRatio;

    /**
     * Without config, tryHarder stays true, cropRatio stays 0.8, and hints come from DecodeFormatManager.DEFAULT_HINTS.
     */
    public CropDecoder(DecodeConfig config)
    {
        this.tryHarder = true;
        this.cropRatio = 0.8f;
        this.config = config;
        if (config != null) {
            this.hints = config.getHints();
            this.tryHarder = config.isMultiDecode();
            this.cropRatio = config.getAreaRectRatio();
        } else {
            this.hints = DecodeFormatManager.DEFAULT_HINTS;
        }
    }

    @Override
    public final Result decode(int width, int height, byte[] imageFormat) {
        if (this.config != null) {
            // When the config scans the full area, the whole frame is decoded and the centered crop is skipped.
            if (this.config.isFullAreaScan()) {
                return this.decodeRegion(width, height, 0, 0, width, height, imageFormat);
            }
            this.config.getClass();
        }
        // The square side is the shorter frame side scaled by cropRatio and truncated, then
        // centered by halving the leftover space: 640x480 at 0.8 gives side 384, left 128 and top
        // 48.
        int min_side = (int) (Math.min(width, height) * this.cropRatio);
        int roi_left = (width - min_side) / 2;
        int roi_top = (height - min_side) / 2;
        return this.decodeRegion(width, height, roi_left, roi_top, min_side, min_side, imageFormat);
    }

    public abstract Result decodeRegion(
            int width,
            int height,
            int region_x,
            int region_y,
            int region_width,
            int region_height,
            byte[] imageFormat);
}
