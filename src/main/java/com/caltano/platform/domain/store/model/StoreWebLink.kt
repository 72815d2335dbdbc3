/*
 * A named link for a store, with its URL held as a plain string.
 */
package com.caltano.platform.domain.store.model

public data class StoreWebLink(
    val name: String,
    val url: String,
)
