/*
 * Transformation that encodes a bitmap resource into a byte array with the stored format and
 * quality, and returns the bytes as a BytesResource. Several constructors fill the two fields in
 * different ways. transform uses them as a compress format and a quality.
 */
package app.image.transform;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import q0.Options;

import s0.Resource;

import s3.h_2;

import z0.BytesResource;

public final class BitmapCompressor implements Transformation {
    public Object format;
    public int quality;

    /**
     * Any id other than 2 gives JPEG at quality 100; for example, new BitmapCompressor(0) yields
     * JPEG at 100.
     */
    public BitmapCompressor(int id) {
        switch (id) {
            case 2:
                this.quality = 0;
                this.format = h_2.NUMERIC;
                break;
            default:
                initFields(Bitmap.CompressFormat.JPEG, 100);
                break;
        }
    }

    public BitmapCompressor(Object obj, int i) {
        initFields(obj, i);
    }

    public BitmapCompressor(int i, n0.a_2 element) {
        this.quality = i;
        this.format = new n0.a_2[]{element};
    }

    public BitmapCompressor(int i, n0.a_2... elements) {
        this.quality = i;
        this.format = elements;
    }

    public BitmapCompressor() {
    }

    private void initFields(Object obj, int i) {
        this.format = obj;
        this.quality = i;
    }

    @Override // app.image.transform.Transformation
    public final Resource transform(Resource resource, Options options) {
        // The encoded output is buffered fully in memory before it is wrapped.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.format, this.quality, byteArrayOutputStream);
        // The input resource is recycled right after encoding, before the byte result is built.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
