package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A featured card with an image, title, description and an external link.
 */
@Serializable
data class SwiftlyFeaturedCard(
    @SerialName(value = "id")
    val id: kotlin.String,
    @SerialName(value = "title")
    val title: kotlin.String,
    @SerialName(value = "description")
    val description: kotlin.String,
    @SerialName(value = "image")
    val image: kotlin.String,
    @SerialName(value = "imageAlignment")
    val imageAlignment: com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment,
    @SerialName(value = "iconIsVisible")
    val iconIsVisible: kotlin.Boolean,
    @SerialName(value = "extLink")
    val extLink: kotlin.String,
    @SerialName(value = "authIsRequired")
    val authIsRequired: kotlin.Boolean,
)
