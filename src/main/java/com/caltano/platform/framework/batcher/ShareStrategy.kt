/*
 * Serializable sharing policies, each keyed by a string, that carry a reference count, a
 * millisecond timeout, or both.
 */
package com.caltano.platform.framework.batcher

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these three subclasses needs no else branch.
 */
@Serializable
sealed class ShareStrategy {
    abstract val key: String
    @Serializable
    data class RefCount(override val key: String, val count: Int): ShareStrategy()
    /**
     * Both timed variants implement TimeoutShareStrategy, which declares timeoutInMs.
     */
    @Serializable
    data class RefCountWithTimeout(override val key: String, val count: Int, override val timeoutInMs: Int): ShareStrategy(),
        TimeoutShareStrategy
    @Serializable
    data class Timeout(override val key: String, override val timeoutInMs: Int): ShareStrategy(),
        TimeoutShareStrategy
}
