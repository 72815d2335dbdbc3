/*
 * Holds two fixed int arrays; every value in b also appears in a, in the same order.
 */
package com.appnexus.opensdk;

public abstract class R$styleable {
    public static final int[] a = {2130968618, 2130968619, 2130968652, 2130969044, 2130969319, 2130969498, 2130969531, 2130969571, 2130969613, 2130969622, 2130969736, 2130969874, 2130969875, 2130969876};
    public static final int[] b = {2130969319, 2130969498, 2130969531, 2130969622, 2130969736};
}
