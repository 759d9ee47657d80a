/*
 * Transformation that returns its input resource unchanged and ignores the options; INSTANCE is a
 * shared singleton.
 */
package app.image.transform;

import q0.Options;

import s0.Resource;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // app.image.transform.Transformation
    public final Resource transform(Resource resource, Options options) {
        return resource;
    }
}
