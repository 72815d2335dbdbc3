/*
 * Serializable sealed set of events the camera screen sends outward: back, take-picture, preview
 * and upload with image paths and optional offer data, and a moved image's new path, so handlers
 * can match exhaustively.
 */
package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class CameraExternalEvent: ExternalEvent {
    @Serializable
    data object CameraDidPressBack: CameraExternalEvent()

    /**
     * Nothing here requires a non-empty path list, and offerData may be null.
     */
    @Serializable
    data class DidPressPreview(val previewImagePaths: List<String>, val offerData: OfferData?): CameraExternalEvent()

    @Serializable
    data class DidPressUpload(val uploadImagePaths: List<String>, val offerData: OfferData?): CameraExternalEvent()

    @Serializable
    data object DidPressTakePicture: CameraExternalEvent()

    @Serializable
    data class OnImageMoved(val newPath: String): CameraExternalEvent()
}
