package com.caltano.platform.feature.scan.presentation.permission

import com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionIntent
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState

/**
 * The camera permission step before the scanner: asks for the permission, or sends the shopper
 * to the app settings once it is always denied.
 */
interface CameraPermissionViewModel : MviViewModel<CameraPermissionArguments, CameraPermissionIntent, CameraPermissionViewState, Any>

class CameraPermissionArguments : Arguments

/**
 * The camera shows once the permission is granted; until then, [scanViewState] asks for it.
 */
data class CameraPermissionViewState(
    override val commonViewState: CommonViewState,
    val scanViewState: SwiftlyScanViewState.Request,
    val showCamera: Boolean,
) : ViewStateCommon<CameraPermissionViewState>

/**
 * Nothing known of the permission yet; it is read on attach.
 */
internal object CameraPermissionModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CameraPermissionModelState(
        commonState = CommonState(),
        permissionState = PermissionState.NotDetermined,
        skipPermissionCheck = false,
    )
}
