package com.caltano.platform.framework.cache

/** Holds data that is cleared when the shopper signs out or the caches are reset. */
interface Clearable {
    suspend fun clear()
}
