/*
 * Immutable record that pairs a data class and a resource class with the Transformation registered
 * for that pair.
 */
package app.image.transform;

public final class TranscoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Transformation transcoder;

    public TranscoderEntry(Class cls, Class cls2, Transformation transformation) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = transformation;
    }
}
