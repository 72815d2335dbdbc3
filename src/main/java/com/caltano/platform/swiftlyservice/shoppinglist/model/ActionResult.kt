package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a request. The failure fields default to null, so a payload that omits them still
 * decodes. Only this module can construct it.
 */
@Serializable
data class ActionResult internal constructor(
    /**
     * Correlation ID for the request.
     */
    @SerialName(value = "correlationId")
    val correlationId: String,
    /**
     * Outcome of the request.
     */
    @SerialName(value = "result")
    val result: ResultType,
    /**
     * Reason for the failure; null otherwise.
     */
    @Deprecated(message = "This property is deprecated.")
    @SerialName(value = "failureMessage")
    val failureMessage: String? = null,
    /**
     * Details of the failure; null otherwise.
     */
    @SerialName(value = "failure")
    val failure: ActionResultFailure? = null
)
