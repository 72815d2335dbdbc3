/*
 * Holds the StoreValue matches decoded from a store query response's embedded section.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreQueryEmbeddings(
    val matches: List<StoreValue>,
)
