package com.caltano.platform.feature.scan.presentation.permission

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState

/**
 * State of the permission model.
 *
 * @property permissionState The current state of the permission.
 * @property skipPermissionCheck Indicates whether to skip the permission check.
 */
public data class CameraPermissionModelState(
    override val commonState: CommonState,
    val permissionState: PermissionState,
    val skipPermissionCheck: Boolean,
) : StateCommon {

    /**
     * Replaces only commonState, so permissionState and skipPermissionCheck keep their values
     * across shared state updates.
     */
    override fun copyCommon(commonState: CommonState): CameraPermissionModelState = copy(commonState = commonState)
}
