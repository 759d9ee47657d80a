/*
 * Single-method contract that turns one Resource into another, given Options.
 */
package app.image.transform;

import q0.Options;

import s0.Resource;

public interface Transformation {
    Resource transform(Resource resource, Options options);
}
