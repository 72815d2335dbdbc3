/*
 * Serializable body holding the names of conflicting attributes, as a set without duplicates.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class Account409ValidationResponse (
    val conflictingAttributes: Set<String>
)
