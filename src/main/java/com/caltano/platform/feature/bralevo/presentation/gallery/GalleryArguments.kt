/*
 * Bundles the gallery's input: image paths to preview and an optional offer.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * OfferData must also be serializable; a null offer encodes as null.
 */
@Serializable
class GalleryArguments(
    val previewImagePaths: List<String>,
    val offerData: OfferData?,
) : Arguments
