package com.caltano.platform.feature.inbox.interactor

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public class DefaultPushPermissionSyncInteractor public constructor(
    dispatcher: CoroutineDispatcher,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val optInStatusInteractor: DefaultOptInStatusInteractor,
    private val permissionController: MobileSwiftlyPermissionController
) : BaseInteractor(dispatcher) {

    // If the permission status is still {NotDetermined}, it is read once more after 200ms.
    private suspend fun activePollingForNotificationPermissionStatus(): SwiftlyPermissionController.PermissionState {
        var status = permissionController.getPermissionState(SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION)

        if (status == SwiftlyPermissionController.PermissionState.NotDetermined) {
            logger.d(tag = "PushNotification") { "Status not determined yet..." }

            // One retry only. If the state is still NotDetermined after this wait, it is returned
            // as is and sync() skips syncing.
            delay(200)
            status = permissionController.getPermissionState(SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION)
        }

        return status
    }

    // Only reached when the system permission is denied, so the opt-in is synced to false.
    private suspend fun syncWithSystemNotificationPermission() {
        // Fixed to false because this method is only called from the denied branch. Calling it
        // elsewhere would opt the shopper out.
        val isNotificationAllowed = false

        shopperAccountInteractor.getShopperAccount().doOnSuccess { shopperAccount ->
            val account = shopperAccount ?: return@doOnSuccess
            val currentShopperOptInStatus = account.attributes.optInPush
            // Writes the remote account only when its optInPush differs, so repeated syncs cause
            // no redundant update.
            if (isNotificationAllowed != currentShopperOptInStatus) {
                shopperAccountInteractor.updateShopperAccount(
                    account.attributes.copy(optInPush = isNotificationAllowed)
                )
            }
        }

        // This sits outside the success callback, so the opt-in status is reported as false even
        // when the account could not be loaded.
        optInStatusInteractor.notifyOptInStatus(isNotificationAllowed)
    }

    /**
     * Main push permission syncing logic
     *
     * Reads the native notification permission status and, if it is denied, syncs the shopper remote optInPush
     * and the opt-in status with it. A granted or not determined status triggers no syncing.
     */
    public suspend fun sync() {
        withContext(dispatcher) {
            when (activePollingForNotificationPermissionStatus()) {
                SwiftlyPermissionController.PermissionState.NotDetermined -> {
                    logger.d(tag = "PushNotification") { "Permission not determined. No sync." }
                }

                SwiftlyPermissionController.PermissionState.Granted -> {
                    logger.d(tag = "PushNotification") {
                        "Permission granted. No syncing, it will only happens when the user triggers it."
                    }
                }

                // A one-time denial and a permanent denial both force the opt-in to false.
                SwiftlyPermissionController.PermissionState.Denied,
                SwiftlyPermissionController.PermissionState.DeniedAlways,
                -> {
                    logger.d(tag = "PushNotification") { "Permission denied. Syncing." }
                    syncWithSystemNotificationPermission()
                }
            }
        }
    }
}
