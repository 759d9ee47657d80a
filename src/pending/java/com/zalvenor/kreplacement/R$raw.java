/*
 * Declares the final class R$raw in this package, which has no fields or methods.
 */
package com.zalvenor.kreplacement;

public final class R$raw {}
