/*
 * Pairs two byte arrays in final fields that the constructor sets once.
 */
package app.segment;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
