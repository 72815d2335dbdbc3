/*
 * Holds the camera-permission screen state as a serializable snapshot: shared common state, the
 * scan permission request behind the dialog, and three flags, where only the request and
 * shouldShowDialog must be passed in.
 */
package com.caltano.platform.feature.bralevo.presentation.permission

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so it gets no generated equals or copy and instances
 * compare by identity.
 */
@Serializable
class CameraPermissionViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val cameraPermissionDialog: SwiftlyScanViewState.Request,
    val shouldShowDialog: Boolean,
    val isPrepared: Boolean = false,
    val shouldShowCameraAccessRequiredDialog: Boolean = false,
) : ViewStateCommon<CameraPermissionViewState>
