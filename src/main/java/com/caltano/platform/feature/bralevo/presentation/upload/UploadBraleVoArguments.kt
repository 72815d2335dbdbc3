/*
 * Serializable input for the image upload screen, holding the image path strings to upload plus
 * optional offer data.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * Callers may omit navigateFromGallery, in which case it is false.
 */
@Serializable
public class UploadBraleVoArguments(
    public val uploadImagePaths: List<String>,
    public val navigateFromGallery: Boolean = false,
    public val offerData: OfferData?
) : Arguments
