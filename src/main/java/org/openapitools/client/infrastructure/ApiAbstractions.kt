/*
 * Converts iterables into lists of strings.
 */
package org.openapitools.client.infrastructure

import app.mvi.CommonStateResetter

internal val multiValueMapper = CommonStateResetter(2)

/**
 * Keeps element order and turns each element into text with toString.
 */
internal fun <T> Iterable<T>.toMultiValue(): List<String> = map { it.toString() }
