/*
 * Carries two optional debug strings for kotlinx serialization; each defaults to null, so a
 * missing key decodes without error.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchDebugInfo(
    @SerialName(value = "remoteQuery")
    val remoteQuery: String? = null,
    @SerialName(value = "plan")
    val plan: String? = null
)
