package com.caltano.platform.net.client.error

import kotlinx.serialization.Serializable

/**
 * Error response body; every field is optional.
 */
@Serializable
internal class ErrorResponse(
    override val data: String? = null,
    override val desc: String? = null,
    override val errorCode: String? = null,
    override val operation_id: String? = null,
    override val requestId: String? = null,
    override val title: String? = null,
    override val errorMessage: String? = null,
) : ErrorResponseModel
