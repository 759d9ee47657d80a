/*
 * Shared no-op transformation: transform ignores the request manager and the target size and hands
 * back the same holder.
 */
package app.glide.transform;

import com.bumptech.glide.h_2;

import engine.ResourceHolder;

import java.security.MessageDigest;

import load.ResourceTransformation;

/**
 * A {@link ResourceTransformation} that returns the given resource unchanged.
 */
public final class IdentityTransform implements ResourceTransformation {
  public static final IdentityTransform instance = new IdentityTransform();

  /**
   * Writes nothing to the digest, so this transformation adds no bytes to any key built from it.
   */
  @Override public void updateDigest(MessageDigest messageDigest) {}

  @Override
  public ResourceHolder transform(h_2 requestManager, ResourceHolder rConverted, int outWidth, int outHeight) {
    return rConverted;
  }
}
