/*
 * Builds a chain of segments, each recording its mode, text span and ECI value. bitLength is the
 * running total of the chain up to and including this segment.
 */
package app.segment;

import y3.f;

public final class EncodedSegment {
    public final int bitLength;
    public final y3.d_2 mode;
    public final int offset;
    public final EncodedSegment previous;
    public final int eciValue;
    public final int length;

    public EncodedSegment(i.d_2 input,
                          y3.d_2 mode,
                          int offset,
                          int eciValue,
                          int length,
                          EncodedSegment previous,
                          f configuration) {
        this.mode = mode;
        this.offset = offset;
        // Only a byte-mode segment, or the first one in a chain, takes the given ECI value; others
        // inherit it, so a previous value of 3 stays 3.
        this.eciValue = mode == y3.d_2.BYTE || previous == null ? eciValue : previous.eciValue;
        this.length = length;
        this.previous = previous;

        int bitLength = (previous == null ? 0 : previous.bitLength);

        boolean headerChange = (mode == y3.d_2.BYTE && previous == null && this.eciValue != 0)
                || (previous != null && this.eciValue != previous.eciValue);

        // Header bits, 4 plus the mode's count for the configuration, are added at the chain
        // start, on a mode change, or when the ECI value changes.
        if (previous == null || mode != previous.mode || headerChange) {
            bitLength += 4 + mode.a(configuration);
        }

        // size of the segment's data, by mode ordinal
        switch (mode.ordinal()) {
            case 1:
                bitLength += length == 1 ? 4 : length == 2 ? 7 : 10;
                break;

            case 2:
                bitLength += length != 1 ? 11 : 6;
                break;

            case 4: {
                i3.e_2 encoders = (i3.e_2) input.d;
                // The span's encoded bytes count 8 bits each, so 3 characters encoding to 5 bytes
                // add 40 bits.
                byte[] encoded = ((String) input.c_3).substring(offset, offset + length).getBytes(encoders.a[eciValue].charset());
                bitLength += encoded.length * 8;
                if (headerChange) {
                    bitLength += 12;
                }
                break;
            }

            case 6:
                bitLength += 13;
                break;
        }
        this.bitLength = bitLength;
    }
}
