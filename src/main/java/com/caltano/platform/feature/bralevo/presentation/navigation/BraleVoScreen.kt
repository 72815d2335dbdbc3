package com.caltano.platform.feature.bralevo.presentation.navigation

import com.caltano.platform.feature.bralevo.presentation.camera.CameraArguments
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryArguments
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoArguments
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * Screens of the receipt scan, in their order: the camera (or the device's gallery), the preview
 * gallery of the photos and their upload.
 */
sealed class BraleVoScreen : NavigationScreen {
    override val screenName: ScreenName? = null

    data class Camera(val arguments: CameraArguments) : BraleVoScreen()

    data class Gallery(val arguments: GalleryArguments) : BraleVoScreen()

    data class Upload(val arguments: UploadBraleVoArguments) : BraleVoScreen()
}
