/*
 * Decodes a whole store query response into its links and its embedded matches.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreQueryResult(
    @SerialName("_links")
    val links: StoreQueryLinks,
    @SerialName("_embedded")
    val embedded: StoreQueryEmbeddings,
)
