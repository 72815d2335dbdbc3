package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
sealed class CameraIntent : Intent {
    /** The photos chosen from the device's gallery, copied to the app's files. */
    @Serializable
    data class OnGalleryImagesPicked(val imagePaths: List<String>) : CameraIntent()
}
