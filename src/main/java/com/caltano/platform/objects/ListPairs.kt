/*
 * Builds DefaultListOfPairs values: an empty one typed Nothing, or one from the given pairs.
 */
package com.caltano.platform.objects

fun emptyListOfPairs(): DefaultListOfPairs<Nothing, Nothing> =
    DefaultListOfPairs(emptyList())

fun listOfPairsOf(vararg pairs: Pair<Any, Any>): DefaultListOfPairs<Any, Any> =
    DefaultListOfPairs(pairs.asList())
