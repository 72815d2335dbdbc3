/*
 * A list of stores; a missing stores field decodes as an empty list.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class StoresResponse(
    val stores: List<StoreInformation> = emptyList(),
)
