/*
 * Serializable payload holding a list of BadRecordResponse entries.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyStoresResponse(
    val badRecords: List<BadRecordResponse>
)
