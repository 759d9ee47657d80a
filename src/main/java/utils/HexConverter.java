/*
 * The table is indexed with a 4-bit value: 0 gives '0' and 10 gives 'a'.
 */
package utils;

/**
 * Hex digits for turning digests into text (FileBean's MD5).
 */
public final class HexConverter {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexConverter() {
    }
}
