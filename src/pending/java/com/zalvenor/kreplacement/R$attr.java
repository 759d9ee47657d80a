/*
 * Declares the final class R$attr in this package, which has no fields or methods.
 */
package com.zalvenor.kreplacement;

public final class R$attr {}
