package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.Serializable

/**
 * The submitted receipt as the scanner service took it: its id and where its review stands.
 */
@Serializable
data class ReceiptUploadResponse(
    val braleVoId: String,
    val status: BraleVoStatus,
    val substatus: BraleVoSubstatus? = null,
    val provider: BraleVoProvider? = null,
)
