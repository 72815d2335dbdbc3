/*
 * Serializable pair of a failure code and a message, both required and without defaults.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
public data class ActionResultFailure(
    public val failureCode: String,
    public val failureMessage: String,
)
