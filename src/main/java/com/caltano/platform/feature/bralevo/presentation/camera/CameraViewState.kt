package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonStackViewState
import com.caltano.platform.ui.componentCore.SwiftlyInstructionListViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyCameraActionButtonViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyCameraShutterButtonViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyCameraTipViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyGalleryThumbnailsViewState
import kotlinx.serialization.Serializable

/**
 * Camera Screen view state
 *
 * @param commonViewState common properties
 * @param cameraShutterButton shutter button
 * @param cameraActionButton action button
 * @param cameraButtonStack camera buttons
 * @param cameraThumbnails thumbnails
 * @param cameraBackButton back button
 * @param cameraTip tip display
 * @param cameraToastAlertViewState toast alert
 * @param cameraHelpSheetViewState content for the help bottom sheet
 * @param cameraHelpSheetContentViewState content for the help bottom sheet content / instructions
 */
@Serializable
public class CameraViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val cameraShutterButton: SwiftlyCameraShutterButtonViewState?,
    val cameraActionButton: SwiftlyCameraActionButtonViewState?,
    val cameraButtonStack: SwiftlyIconButtonStackViewState,
    val cameraThumbnails: SwiftlyGalleryThumbnailsViewState?,
    val cameraBackButton: SwiftlyIconButtonStackViewState,
    val cameraTip: SwiftlyCameraTipViewState?,
    val cameraToastAlertViewState: ToastAlertViewState?,
    val cameraHelpSheetViewState: SwiftlyBottomSheetViewState?,
    val cameraHelpSheetContentViewState: SwiftlyInstructionListViewState?
) : ViewStateCommon<CameraViewState>
