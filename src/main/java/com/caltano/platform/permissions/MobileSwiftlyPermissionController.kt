/*
 * Adapts the app's own Permission and PermissionState enums to the moko-permissions
 * PermissionsController it wraps. Permission calls convert the permission through toMokoPermission
 * and delegate to the controller. State queries and requests then map the library's result, or the
 * exception it throws, back to the app's PermissionState. No state is kept beyond the injected
 * controller.
 */
package com.caltano.platform.permissions

import co.touchlab.kermit.Severity
import com.caltano.platform.permissions.SwiftlyPermissionController.Permission
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState
import com.caltano.platform.util.logger
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.modules.CAMERA
import dev.icerock.moko.permissions.modules.COARSE_LOCATION
import dev.icerock.moko.permissions.modules.LOCATION
import dev.icerock.moko.permissions.modules.REMOTE_NOTIFICATION

class MobileSwiftlyPermissionController(
    private val permissionsController: PermissionsController,
) {

    /**
     * This when is an expression with no else branch, so adding a Permission value fails to
     * compile until it is mapped here.
     */
    private fun Permission.toMokoPermission(): dev.icerock.moko.permissions.Permission {
        return when (this) {
            Permission.CAMERA -> dev.icerock.moko.permissions.Permission.CAMERA
            Permission.LOCATION -> dev.icerock.moko.permissions.Permission.LOCATION
            Permission.COARSE_LOCATION -> dev.icerock.moko.permissions.Permission.COARSE_LOCATION
            Permission.REMOTE_NOTIFICATION -> dev.icerock.moko.permissions.Permission.REMOTE_NOTIFICATION
        }
    }


    suspend fun getPermissionState(permission: Permission): PermissionState {
        return try {
            permissionsController.getPermissionState(permission.toMokoPermission()).let { permissionState ->
                when (permissionState) {
                    // NotGranted collapses into NotDetermined, so callers cannot tell a
                    // never-asked permission from one not yet granted.
                    dev.icerock.moko.permissions.PermissionState.NotDetermined,
                    dev.icerock.moko.permissions.PermissionState.NotGranted -> PermissionState.NotDetermined
                    dev.icerock.moko.permissions.PermissionState.Granted -> PermissionState.Granted
                    dev.icerock.moko.permissions.PermissionState.Denied -> PermissionState.Denied
                    dev.icerock.moko.permissions.PermissionState.DeniedAlways -> PermissionState.DeniedAlways
                }
            }
        } catch (e: Exception) {
            // Any exception from the query is logged at debug level and reported as NotDetermined
            // rather than thrown.
            logger.logBlock(Severity.Debug, "PushNotification", null) { "getPermissionState error: $e" }
            PermissionState.NotDetermined
        }
    }

    /**
     * Unlike getPermissionState, this does not catch exceptions from the controller.
     */
    suspend fun isPermissionGranted(permission: Permission): Boolean {
        return permissionsController.isPermissionGranted(permission.toMokoPermission())
    }

    suspend fun providePermission(permission: Permission): PermissionState {
        return try {
            permissionsController.providePermission(permission.toMokoPermission())
            // If we reach here without exception, the permission was granted
            PermissionState.Granted
        } catch (e: DeniedAlwaysException) {
            PermissionState.DeniedAlways
        } catch (e: DeniedException) {
            PermissionState.Denied
        } catch (e: IllegalStateException) {
            PermissionState.DeniedAlways
        }
    }

    /**
     * Delegates directly to the controller; this call neither checks permission state nor
     * suspends.
     */
    fun openAppSettings() = permissionsController.openAppSettings()
}
