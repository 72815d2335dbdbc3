/*
 * Response holding the required animation URL for the loading widget.
 */
package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.Serializable

@Serializable
data class LoadingWidgetResponse(
    val animationUrl: String,
)
