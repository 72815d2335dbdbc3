/*
 * Serializable error body implementing SwiftlyErrorResponseModel.
 */
package com.caltano.platform.net.client.error

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property defaults to null, so a body lacking any key still decodes.
 */
@Serializable
internal class SwiftlyErrorResponse(
    override val errorCode: Int? = null,
    override val errorTitle: String? = null,
    override val traceId: String? = null,
    override val additionalData: JsonObject? = null,
) : SwiftlyErrorResponseModel
