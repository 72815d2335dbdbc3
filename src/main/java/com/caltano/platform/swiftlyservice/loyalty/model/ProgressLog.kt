/*
 * Serializable holder of two string lists; the optional empty and notEmpty flags default to null
 * when missing from decoded input.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressLog(
    val progressLog: List<String>,
    val log: List<String>,
    val empty: Boolean? = null,
    val notEmpty: Boolean? = null
)
