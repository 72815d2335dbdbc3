/*
 * Immutable data class grouping four values of independent types.
 */
package com.caltano.platform.util

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
