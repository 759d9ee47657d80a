/*
 * Declares three public static int arrays named for attribute ID groups, with two, one and six
 * entries, and no methods.
 */
package com.zalvenor.kreplacement;

public final class R$styleable {
  public static final int[] attributeIdsPair = {
    2130904635, 2130904636
  };

  public static final int[] attributeIdsSingle = {
    2130904810
  };

  public static final int[] attributeIdsGroup = {
    2130904896, 2130904897, 2130904898, 2130904899, 2130904902, 2130904903
  };
}
