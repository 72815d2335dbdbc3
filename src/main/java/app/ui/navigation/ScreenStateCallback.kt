/*
 * Runs one of three updates chosen by kind. Each case casts both the incoming value and the stored
 * payload to the types that case expects.
 */
package app.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.scan.presentation.permission.CameraPermissionModelState
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState

/**
 * For the chosen kind, value and payload must have the matching types, or the cast throws
 * ClassCastException.
 */
internal class ScreenStateCallback(
    private val payload: Any,
    private val kind: Int,
) : ((Any?) -> Any?) by ({ value: Any? ->
    when (kind) {
        // Kind 0 returns a copy of the camera state that carries the payload's permission state
        // and skips the permission check.
        0 -> {
            val cameraState = value as CameraPermissionModelState
            val params = payload as PermissionState
            cameraState.copy(
                permissionState = params,
                skipPermissionCheck = true,
            )
        }

        // Kind 1 changes the payload state in place and returns Unit instead of a new value.
        1 -> {
            // Mirrors the focus of the field into the given state
            val focusState = value as FocusState
            @Suppress("UNCHECKED_CAST")
            val state = payload as MutableState<Boolean>
            state.value = focusState.isFocused
            Unit
        }

        else -> {
            // Any other kind makes the navigation argument an integer whose default is the flyer
            // event's page index, then returns Unit.
            val builder = value as NavArgumentBuilder
            val fullscreenEvent = payload as FlyerFullscreenStartEvent
            builder.type = NavType.IntType
            builder.defaultValue = fullscreenEvent.pageIndex
            Unit
        }
    }
})
