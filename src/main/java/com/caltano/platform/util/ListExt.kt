/*
 * Returns a new list in which each element matching the predicate is transformed.
 */
package com.caltano.platform.util

internal fun <T> List<T>.replaceItemMatching(predicate: (T) -> Boolean, transform: (T) -> T): List<T> = this.map { if (predicate(it)) transform(it) else it }
