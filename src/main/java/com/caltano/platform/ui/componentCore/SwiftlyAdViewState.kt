package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Data class representing the state of an ad view.
 *
 * @property id Unique identifier for the ad.
 * @property url The URL associated with the ad.
 * @property image Optional image of the ad.
 * @property isViewed Indicates whether the ad has been viewed.
 */
@Serializable
data class SwiftlyAdViewState(
    override val id: String = "",
    val url: String,
    val image: SwiftlyImageSource? = null,
    val minimumVisibilityPercentage: Float = 0.5f,
    val aspectRatio: AdAspectRatio = AdAspectRatio.TwoToOne,
    val isViewed: Boolean = false,
) : ViewState
