package com.caltano.platform.swiftlyservice.bralevo.model

import com.caltano.platform.swiftlyservice.bralevo.api.OfferDataDto
import kotlinx.serialization.Serializable

/**
 * A receipt for an offer: its photos, each a Base64-encoded image file.
 */
@Serializable
data class ReceiptUploadRequest(
    val offerData: OfferDataDto?,
    val images: List<String>,
)
