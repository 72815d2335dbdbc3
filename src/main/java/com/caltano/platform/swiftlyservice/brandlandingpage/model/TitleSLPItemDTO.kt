/*
 * Serializable item with a required type string and an optional title defaulting to null.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TitleSLPItemDTO(

    @SerialName(value = "type") val type: String,

    @SerialName(value = "title") val title: String? = null

)
