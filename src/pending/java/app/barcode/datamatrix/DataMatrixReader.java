/*
 * Reads a Data Matrix symbol from an image and wraps the decoded text, raw bytes, corner points
 * and metadata in a Result. With the PURE_BARCODE hint it assumes an upright symbol and samples
 * module centres straight from the bit matrix. Otherwise it takes four corner points from a
 * detector, orders them, re-estimates the fourth corner, measures the grid size and samples
 * through a perspective transform. Both paths pass the sampled BitMatrix to one shared Decoder and
 * throw NotFoundException when the geometry cannot be resolved.
 */
package app.barcode.datamatrix;

import barcode.BarcodeFormat;
import barcode.DecodeHint;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.ReaderException;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import com.bumptech.glide.GridSampling;

import common.BitMatrix;
import common.DecoderResult;
import common.PerspectiveTransform;

import decoding.Decoder;

import detection.Detector;

import imaging.SourceImage;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array used as the points of a pure-barcode result, which has no detected
     * corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One decoder instance serves every decode call on this reader.
     */
    public final Decoder decoder = new Decoder(0);

    @Override // barcode.Reader
    public final Result decode(SourceImage sourceImage, Map map) throws ReaderException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] pointArr;
        // A null hint map counts as no hints, so the detection path is taken.
        boolean zContainsKey = map != null ? map.containsKey(DecodeHint.PURE_BARCODE) : false;
        Decoder decoder = this.decoder;
        if (!zContainsKey) {
            BitMatrix bitMatrixMatrix = sourceImage.matrix();
            SourceImage grayscaleImage = new SourceImage(bitMatrixMatrix);
            // Only the first four detected points are used.
            ResultPoint[] pointArrDetect = ((Detector) grayscaleImage.detector).detect();
            ResultPoint resultPoint = pointArrDetect[0];
            ResultPoint resultPoint2 = pointArrDetect[1];
            ResultPoint resultPoint3 = pointArrDetect[2];
            ResultPoint resultPoint4 = pointArrDetect[3];
            // The four measures cover the sides 0-1, 1-3, 3-2 and 2-0, so points 0, 1, 3 and 2 go
            // round the quadrilateral in that order.
            int distance1 = grayscaleImage.distance(resultPoint, resultPoint2);
            int distance2 = grayscaleImage.distance(resultPoint2, resultPoint4);
            int distance3 = grayscaleImage.distance(resultPoint4, resultPoint3);
            int distance4 = grayscaleImage.distance(resultPoint3, resultPoint);
            // rotate the corners so that the side with the fewest transitions comes first
            ResultPoint[] resultPointArr = new ResultPoint[4];
            resultPointArr[0] = resultPoint3;
            resultPointArr[1] = resultPoint;
            resultPointArr[2] = resultPoint2;
            resultPointArr[3] = resultPoint4;
            // distance1, and then distance3, carry the smallest measure seen so far, and each
            // branch rotates the array so that the smallest side lies between entries 1 and 2. The
            // strict comparisons let an earlier side win a tie. Example: measures 5, 3, 4 and 6
            // take only this branch, which leaves points 0, 1, 3, 2 with the side of measure 3
            // between entries 1 and 2.
            if (distance1 > distance2) {
                resultPointArr[0] = resultPoint;
                resultPointArr[1] = resultPoint2;
                resultPointArr[2] = resultPoint4;
                resultPointArr[3] = resultPoint3;
                distance1 = distance2;
            }
            if (distance1 > distance3) {
                resultPointArr[0] = resultPoint2;
                resultPointArr[1] = resultPoint4;
                resultPointArr[2] = resultPoint3;
                resultPointArr[3] = resultPoint;
            } else {
                distance3 = distance1;
            }
            if (distance3 > distance4) {
                resultPointArr[0] = resultPoint4;
                resultPointArr[1] = resultPoint3;
                resultPointArr[2] = resultPoint;
                resultPointArr[3] = resultPoint2;
            }
            ResultPoint resultPoint5 = resultPointArr[0];
            ResultPoint resultPoint6 = resultPointArr[1];
            ResultPoint resultPoint7 = resultPointArr[2];
            ResultPoint resultPoint8 = resultPointArr[3];
            // Extrapolates from each end of the short side by an amount taken from the measure
            // between entries 0 and 3. It then keeps the order, or rotates it by one, depending on
            // which extrapolated point measures closer to its opposite corner.
            int iDistance = (grayscaleImage.distance(resultPoint5, resultPoint8) + 1) * 4;
            ResultPoint resultPointExtrapolate = SourceImage.extrapolate(resultPoint6, resultPoint7, iDistance);
            ResultPoint resultPointExtrapolate2 = SourceImage.extrapolate(resultPoint7, resultPoint6, iDistance);
            if (grayscaleImage.distance(resultPointExtrapolate, resultPoint5) < grayscaleImage.distance(resultPointExtrapolate2, resultPoint8)) {
                resultPointArr[0] = resultPoint5;
                resultPointArr[1] = resultPoint6;
                resultPointArr[2] = resultPoint7;
                resultPointArr[3] = resultPoint8;
            } else {
                resultPointArr[0] = resultPoint6;
                resultPointArr[1] = resultPoint7;
                resultPointArr[2] = resultPoint8;
                resultPointArr[3] = resultPoint5;
            }
            ResultPoint resultPoint9 = resultPointArr[0];
            ResultPoint resultPoint10 = resultPointArr[1];
            ResultPoint resultPoint11 = resultPointArr[2];
            ResultPoint resultPoint12 = resultPointArr[3];
            // Entry 3 is the corner to refine; two reference points are extrapolated from the
            // pairs entries 0-1 and 2-1.
            ResultPoint resultPointExtrapolate3 = SourceImage.extrapolate(resultPoint9, resultPoint10, (grayscaleImage.distance(resultPoint10, resultPoint12) + 1) * 4);
            ResultPoint resultPointExtrapolate4 = SourceImage.extrapolate(resultPoint11, resultPoint10, (grayscaleImage.distance(resultPoint9, resultPoint12) + 1) * 4);
            int iDistance2 = grayscaleImage.distance(resultPointExtrapolate3, resultPoint12);
            int iDistance3 = grayscaleImage.distance(resultPointExtrapolate4, resultPoint12);
            // two candidates for the fourth corner
            float f7 = iDistance2 + 1;
            // Each candidate shifts entry 3 by a side vector divided by a measure plus one. With
            // entries 1 and 2 at (0,0) and (100,0) and a measure of 9, the first candidate is
            // entry 3 moved by (10, 0). The second candidate uses the side from entry 1 to entry 0
            // instead.
            ResultPoint resultPoint13 = new ResultPoint(resultPoint12.x + ((resultPoint11.x - resultPoint10.x) / f7), resultPoint12.y + ((resultPoint11.y - resultPoint10.y) / f7));
            float f8 = iDistance3 + 1;
            ResultPoint resultPoint14 = new ResultPoint(((resultPoint9.x - resultPoint10.x) / f8) + resultPoint12.x, resultPoint12.y + ((resultPoint9.y - resultPoint10.y) / f8));
            // A candidate outside the image is dropped; if both fall outside, the corner becomes
            // null and NotFoundException follows. If both are inside, the candidate whose summed
            // measure to the two reference points is larger wins, and a tie goes to the second
            // candidate.
            boolean zIsInside = grayscaleImage.isInside(resultPoint13);
            if (!zIsInside) {
                if (grayscaleImage.isInside(resultPoint14)) {
                    resultPoint13 = resultPoint14;
                } else {
                    resultPoint13 = null;
                }
            } else if (grayscaleImage.isInside(resultPoint14)) {
                int iDistance10 = grayscaleImage.distance(resultPointExtrapolate3, resultPoint13);
                int iDistance11 = grayscaleImage.distance(resultPointExtrapolate4, resultPoint13) + iDistance10;
                int iDistance12 = grayscaleImage.distance(resultPointExtrapolate3, resultPoint14);
                if (iDistance11 <= grayscaleImage.distance(resultPointExtrapolate4, resultPoint14) + iDistance12) {
                    resultPoint13 = resultPoint14;
                }
            }
            resultPointArr[3] = resultPoint13;
            if (resultPoint13 == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint resultPoint15 = resultPointArr[0];
            ResultPoint resultPoint16 = resultPointArr[1];
            ResultPoint resultPoint17 = resultPointArr[2];
            ResultPoint resultPoint18 = resultPointArr[3];
            // With the refined fourth corner, both directions are measured again through
            // extrapolated points to get the two grid dimensions.
            int iDistance4 = (grayscaleImage.distance(resultPoint15, resultPoint18) + 1) * 4;
            int iDistance5 = (grayscaleImage.distance(resultPoint17, resultPoint18) + 1) * 4;
            ResultPoint resultPointExtrapolate5 = SourceImage.extrapolate(resultPoint15, resultPoint16, iDistance5);
            ResultPoint resultPointExtrapolate6 = SourceImage.extrapolate(resultPoint17, resultPoint16, iDistance4);
            int iDistance6 = grayscaleImage.distance(resultPointExtrapolate5, resultPoint18) + 1;
            int iDistance7 = grayscaleImage.distance(resultPointExtrapolate6, resultPoint18) + 1;
            // dimensions must be even
            if ((iDistance6 & 1) == 1) {
                // For example, 13 becomes 14, while 14 stays as it is; the second dimension is
                // rounded the same way just below.
                iDistance6++;
            }
            int i = iDistance6;
            int i7 = (iDistance7 & 1) == 1 ? iDistance7 + 1 : iDistance7;
            // Centroid of the four corners, used to pull each corner towards the middle before new
            // outer corners are extrapolated.
            float f9 = (resultPoint15.x + resultPoint16.x + resultPoint17.x + resultPoint18.x) / 4.0f;
            float f10 = (resultPoint15.y + resultPoint16.y + resultPoint17.y + resultPoint18.y) / 4.0f;
            ResultPoint resultPointMoveToCenter = SourceImage.moveToCenter(resultPoint15, f9, f10);
            ResultPoint resultPointMoveToCenter2 = SourceImage.moveToCenter(resultPoint16, f9, f10);
            ResultPoint resultPointMoveToCenter3 = SourceImage.moveToCenter(resultPoint17, f9, f10);
            ResultPoint resultPointMoveToCenter4 = SourceImage.moveToCenter(resultPoint18, f9, f10);
            // The outer corners come from two nested extrapolations each: i8, four times the
            // second dimension, along one axis, and i9, four times the first, along the other.
            int i8 = i7 * 4;
            ResultPoint resultPointExtrapolate7 = SourceImage.extrapolate(resultPointMoveToCenter, resultPointMoveToCenter2, i8);
            int i9 = i * 4;
            ResultPoint resultPointExtrapolate8 = SourceImage.extrapolate(resultPointExtrapolate7, resultPointMoveToCenter4, i9);
            ResultPoint resultPointExtrapolate9 = SourceImage.extrapolate(SourceImage.extrapolate(resultPointMoveToCenter2, resultPointMoveToCenter, i8), resultPointMoveToCenter3, i9);
            ResultPoint resultPointExtrapolate10 = SourceImage.extrapolate(SourceImage.extrapolate(resultPointMoveToCenter3, resultPointMoveToCenter4, i8), resultPointMoveToCenter2, i9);
            ResultPoint resultPointExtrapolate11 = SourceImage.extrapolate(SourceImage.extrapolate(resultPointMoveToCenter4, resultPointMoveToCenter3, i8), resultPointMoveToCenter, i9);
            // The grid is measured once more on these outer corners, plus one and rounded up to
            // even.
            int iDistance8 = grayscaleImage.distance(resultPointExtrapolate8, resultPointExtrapolate11) + 1;
            int iDistance9 = grayscaleImage.distance(resultPointExtrapolate10, resultPointExtrapolate11) + 1;
            if ((iDistance8 & 1) == 1) {
                iDistance8++;
            }
            if ((iDistance9 & 1) == 1) {
                iDistance9++;
            }
            // nearly square symbols are treated as square
            if (iDistance8 * 4 < iDistance9 * 6 && iDistance9 * 4 < iDistance8 * 6) {
                // Each side must be under 1.5 times the other. For example, 14 by 18 passes both
                // tests (56 < 108 and 72 < 84) and becomes 18 by 18, while 10 by 16 fails because
                // 64 is not below 60, so it stays rectangular.
                iDistance8 = Math.max(iDistance8, iDistance9);
                iDistance9 = iDistance8;
            }
            BitMatrix bitMatrixMatrix2 = (BitMatrix) grayscaleImage.matrix;
            float f11 = iDistance8 - 0.5f;
            float f12 = iDistance9 - 0.5f;
            // Module centres (0.5,0.5), (w-0.5,0.5), (w-0.5,h-0.5) and (0.5,h-0.5) are mapped to
            // extrapolated points 8, 11, 10 and 9, so the sampled matrix has iDistance8 by
            // iDistance9 modules.
            BitMatrix bitMatrixSampled = GridSampling.sampleGrid(bitMatrixMatrix2, iDistance8, iDistance9, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, f11, 0.5f, f11, f12, 0.5f, f12, resultPointExtrapolate8.x, resultPointExtrapolate8.y, resultPointExtrapolate11.x, resultPointExtrapolate11.y, resultPointExtrapolate10.x, resultPointExtrapolate10.y, resultPointExtrapolate9.x, resultPointExtrapolate9.y));
            ResultPoint[] resultPointArr3 = {resultPointExtrapolate8, resultPointExtrapolate9, resultPointExtrapolate10, resultPointExtrapolate11};
            SourceImage sourceImage2 = new SourceImage(20, bitMatrixSampled, resultPointArr3);
            decoderResult = decoder.decode(bitMatrixSampled);
            // The result points are read from the detector field of the object built from the
            // sampled matrix and the four outer corners.
            pointArr = (ResultPoint[]) sourceImage2.detector;
        } else {
            BitMatrix bitMatrixMatrix3 = sourceImage.matrix();
            // If either extreme set pixel is null, NotFoundException is thrown below.
            int[] topLeftOnBit = bitMatrixMatrix3.getTopLeftOnBit();
            int[] bottomRightOnBit = bitMatrixMatrix3.getBottomRightOnBit();
            if (topLeftOnBit != null && bottomRightOnBit != null) {
                int width = bitMatrixMatrix3.width;
                int i12 = topLeftOnBit[0];
                int i13 = topLeftOnBit[1];
                // walk along the first row of modules to find the module size
                while (i12 < width && bitMatrixMatrix3.get(i12, i13)) {
                    i12++;
                }
                if (i12 == width) {
                    throw NotFoundException.getNotFoundInstance();
                }
                int i14 = topLeftOnBit[0];
                int i15 = i12 - i14;
                if (i15 == 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                int i16 = topLeftOnBit[1];
                // The symbol size in modules is the span of set pixels divided by that width. For
                // example, top-left (10,10), a run ending at x=14 and bottom-right (49,49) give a
                // width of 4 and a 10 by 10 grid.
                int width2 = ((bottomRightOnBit[0] - i14) + 1) / i15;
                int i18 = ((bottomRightOnBit[1] - i16) + 1) / i15;
                if (width2 <= 0 || i18 <= 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // Sampling starts half a module in, so each read lands on a module centre: with a
                // width of 4 the columns are read at x = 12, 16, ..., 48.
                int i19 = i15 / 2;
                int i20 = i16 + i19;
                int i21 = i14 + i19;
                BitMatrix bitMatrix = new BitMatrix(width2, i18);
                for (int i22 = 0; i22 < i18; i22++) {
                    int i23 = i22 * i15;
                    int i24 = i23 + i20;
                    for (int i25 = 0; i25 < width2; i25++) {
                        if (bitMatrixMatrix3.get((i25 * i15) + i21, i24)) {
                            bitMatrix.set(i25, i22);
                        }
                    }
                }
                decoderResult = decoder.decode(bitMatrix);
                pointArr = NO_POINTS;
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // Both paths meet here; the text, raw bytes and points go into the Result, with the format
        // fixed as Data Matrix.
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, pointArr, BarcodeFormat.DATA_MATRIX);
        // Byte segments and the error-correction level are added only when the decoder set them;
        // the corrected-error count is always added.
        List list = decoderResult.byteSegments;
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str = decoderResult.ecLevel;
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        // The identifier joins the prefix ]d with the decoder's id, so an id of 1 gives ]d1.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.symbologyId);
        return result;
    }

    /**
     * Nothing to clear: decode keeps no per-call state in fields.
     */
    @Override // barcode.Reader
    public final void reset() {
    }
}
