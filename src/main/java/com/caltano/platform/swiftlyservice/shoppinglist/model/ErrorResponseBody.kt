/*
 * Serializable error payload where title and trace id are required, while code and additional data
 * default to null when absent.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
public data class ErrorResponseBody(
    public val errorTitle: String,
    public val traceId: String,
    public val errorCode: Int? = null,
    public val additionalData: String? = null,
)
