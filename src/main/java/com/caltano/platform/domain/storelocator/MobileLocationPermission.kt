/*
 * Implements LocationPermission over a moko PermissionsController for checking, requesting and
 * opening settings for the location permission. request() runs under a mutex, returns true at once
 * if already granted, and otherwise shows the prompt and turns its outcome into a Boolean. Each
 * prompt outcome logs a popup-view event and then a tap labelled Grant, Deny or Dismiss. The
 * exception is always-denied on non-iOS platforms, which logs nothing.
 */
package com.caltano.platform.domain.storelocator

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.Platform
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.LocationPermissionsPopupTap
import com.caltano.platform.framework.log.LocationPermissionsPopupView
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import dev.icerock.moko.permissions.modules.LOCATION
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

data class MobileLocationPermission(
    private val permissionsController: PermissionsController,
    private val logger: DefaultSwiftlyLogger,
    private val appConfigurationProvider: AppConfigurationProvider
) : LocationPermission {

    private val permission: Permission = Permission.LOCATION

    /**
     * Serializes request() so concurrent callers cannot open overlapping prompts, and a waiting
     * caller re-checks the grant before prompting.
     */
    private val mutex = Mutex()

    override suspend fun isGranted(): Boolean = permissionsController.isPermissionGranted(permission)

    override fun openAppSettings() = permissionsController.openAppSettings()

    override suspend fun request(): Boolean =
        mutex.withLock {
            return@withLock try {
                // When the permission is already granted, request() returns true with no prompt
                // and no logging.
                if (permissionsController.isPermissionGranted(permission)) {
                    return@withLock true
                }
                // Suspends until the user answers. A normal return means granted, and denial or
                // cancellation arrives as the exceptions caught below.
                permissionsController.providePermission(permission)
                logger.logEvent(LocationPermissionsPopupView)
                logger.logEvent(LocationPermissionsPopupTap("Grant"))
                true
            } catch (deniedAlways: DeniedAlwaysException) {
                // Always-denied is logged as a Deny tap only on iOS, and other platforms return
                // false silently.
                if (appConfigurationProvider.platformConfiguration.platform == Platform.IOS) {
                    logger.logEvent(LocationPermissionsPopupView)
                    logger.logEvent(LocationPermissionsPopupTap("Deny"))
                }
                false
            } catch (denied: DeniedException) {
                logger.logEvent(LocationPermissionsPopupView)
                logger.logEvent(LocationPermissionsPopupTap("Deny"))
                false
            } catch (canceled: RequestCanceledException) {
                logger.logEvent(LocationPermissionsPopupView)
                logger.logEvent(LocationPermissionsPopupTap("Dismiss"))

                false
            }
        }
}
