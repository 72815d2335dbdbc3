/*
 * Holds the optional offer data passed to the camera screen, in serializable form.
 */
package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * The offerData field accepts null.
 */
@Serializable
data class CameraArguments(
    val offerData: OfferData?,
) : Arguments
