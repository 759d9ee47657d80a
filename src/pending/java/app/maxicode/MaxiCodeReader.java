/*
 * Decodes a MaxiCode symbol on the assumption that it fills the bounding box of every black pixel
 * in the binarized image. It finds that box, samples a fixed 30 by 33 module grid from it and
 * hands the grid to Decoder. No finder pattern is located and no rotation is corrected, so stray
 * black pixels outside the symbol enlarge the box and shift every sample. The Result carries the
 * decoded text, the raw bytes, no result points and error-correction metadata.
 */
package app.maxicode;

import barcode.BarcodeFormat;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import barcodecommon.BitMatrix;
import barcodecommon.DecoderResult;

import binarizer.BinaryBitmap;

import java.util.Map;

import maxicodedecoder.Decoder;

public final class MaxiCodeReader implements Reader {
    /**
     * A shared empty array, since this reader reports no corner or centre positions for the
     * symbol.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder(1);

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map map) throws NotFoundException {
        int[] enclosingRect;
        BitMatrix matrix = binaryBitmap.getBlackMatrix();
        int left = matrix.width;
        int top = matrix.height;
        int right = -1;
        int bottom = -1;
        // find the bounding box of all set bits
        for (int y = 0; y < matrix.height; y++) {
            int word = 0;
            while (true) {
                int rowSize = matrix.rowSize;
                if (word >= rowSize) {
                    break;
                }
                // Bits are packed row-major: each row has rowSize 32-bit words, and bit n of a
                // word is column word*32 + n.
                int theBits = matrix.bits[rowSize * y + word];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int firstColumn = word * 32;
                    if (firstColumn < left) {
                        int bit;
                        // Shifting left by 31 - bit keeps bits 0 to bit, so the loop stops at the
                        // lowest set bit and always ends because theBits is nonzero. Example:
                        // theBits 0b1000 in word 1 gives column 35.
                        for (bit = 0; (theBits << (31 - bit)) == 0; bit++) {
                        }
                        int column = bit + firstColumn;
                        if (column < left) {
                            left = column;
                        }
                    }
                    // Only words that could extend the right edge are scanned, walking down from
                    // bit 31 to the highest set bit.
                    if (firstColumn + 31 > right) {
                        int bit;
                        for (bit = 31; (theBits >>> bit) == 0; bit--) {
                        }
                        int column = firstColumn + bit;
                        if (column > right) {
                            right = column;
                        }
                    }
                }
                word++;
            }
        }
        // An all-white image leaves right at -1, so there is no box and a NotFoundException
        // follows.
        if (right < left || bottom < top) {
            enclosingRect = null;
        } else {
            enclosingRect = new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        }
        if (enclosingRect != null) {
            int rectLeft = enclosingRect[0];
            int rectTop = enclosingRect[1];
            int rectWidth = enclosingRect[2];
            int rectHeight = enclosingRect[3];
            BitMatrix bitMatrix = new BitMatrix(30, 33);
            // sample the 30x33 module grid; odd rows are shifted by half a module
            for (int row = 0; row < 33; row++) {
                // Samples the centre of each module row. With a height of 66, row 0 reads y = top
                // + 1 and row 32 reads top + 65; the min keeps rounding inside the last pixel row.
                int sampleY = Math.min(((rectHeight / 2) + (row * rectHeight)) / 33, rectHeight - 1) + rectTop;
                for (int column = 0; column < 30; column++) {
                    int offset = (rectWidth / 2) + (column * rectWidth);
                    // Odd rows add half a module width. With a width of 60, column 0 reads x =
                    // left + 1 on even rows and left + 2 on odd rows, and column 29 on an odd row
                    // computes 60, clamped to 59.
                    if (matrix.get(Math.min(((((row & 1) * rectWidth) / 2) + offset) / 30, rectWidth - 1) + rectLeft, sampleY)) {
                        bitMatrix.set(column, row);
                    }
                }
            }
            DecoderResult decode = this.decoder.decode(bitMatrix, map);
            ResultPoint[] resultPointArr = NO_POINTS;
            BarcodeFormat barcodeFormat = BarcodeFormat.MAXICODE;
            String str = decode.text;
            byte[] bArr = decode.rawBytes;
            Result result = new Result(str, bArr, resultPointArr, barcodeFormat);
            // ERRORS_CORRECTED is always set; the level is added only when the decoder supplied
            // one.
            result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decode.errorsCorrected);
            String str2 = decode.ecLevel;
            if (str2 != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str2);
            }
            return result;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
