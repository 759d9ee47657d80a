/*
 * Declares the final class R$xml in this package, which has no fields or methods.
 */
package com.zalvenor.kreplacement;

public final class R$xml {}
