/*
 * Keeps a push-notification toggle in step with the system notification permission, the shopper
 * account's optInPush attribute and the stored inbox opt-in status. A toggle tap becomes an
 * OnItemClicked intent, and handleIntent passes it to handleItemClicked, which reads the
 * permission and then syncs, asks for permission or opens app settings. Every branch of a tap ends
 * in syncWithSystemNotificationPermission, which writes the account, notifies the opt-in
 * interactor and then redraws the toggle. onActive reads the permission again each time the screen
 * becomes active, and the sentToSettings flag in model state links a settings trip to the next
 * activation.
 */
package com.caltano.platform.feature.identity.presentation.notificationsettings

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController.PermissionState as SwiftlyPermissionState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.slog
import kotlinx.coroutines.CoroutineDispatcher
import app.notifications2.PushNotificationToggleUpdater

/**
 * NotificationSettingsModelStateFactory supplies the starting model state, and OnItemClicked is
 * the only intent type this model accepts.
 */
internal class DefaultNotificationSettingsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val optInStatusInteractor: DefaultOptInStatusInteractor,
    private val permissionController: MobileSwiftlyPermissionController
) : NotificationSettingsViewModel,
    BaseSwiftlyMviModel<NotificationSettingsModelState, NotificationSettingsArguments, NotificationSettingsIntent.OnItemClicked, NotificationSettingsViewState, Any>(
        singleThreadDispatcher,
        NotificationSettingsModelStateFactory,
        viewModelDependencies
    ) {

    /**
     * The when has one branch, and the action string is fixed, so every tap takes the push branch
     * of handleItemClicked.
     */
    override suspend fun handleIntent(
        state: NotificationSettingsModelState,
        intent: NotificationSettingsIntent.OnItemClicked
    ) {
        when (intent) {
            is NotificationSettingsIntent.OnItemClicked -> {
                handleItemClicked(
                    intentAction = "enable-push-notification",
                    enabled = intent.enabled
                )
            }
        }
    }

    /**
     * The enabled value is what the user asked the toggle to become; the NotDetermined branch
     * ignores it and goes by the permission dialog's result instead.
     */
    private suspend fun handleItemClicked(intentAction: String?, enabled: Boolean) {
        when (intentAction) {
            "enable-push-notification" -> {
                val permissionStatus = permissionController.getPermissionState(SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION)
                when (permissionStatus) {
                    // With permission granted the request is honoured directly, so turning the
                    // toggle off while granted stores optInPush false.
                    SwiftlyPermissionState.Granted -> syncWithSystemNotificationPermission(enabled)

                    SwiftlyPermissionState.NotDetermined -> {
                        requestNotificationPermission()
                    }

                    // The stored status is forced to false whatever was requested, because the
                    // system will not deliver notifications.
                    SwiftlyPermissionState.Denied,
                    SwiftlyPermissionState.DeniedAlways -> {
                        // Ensure the stored opt-in status is kept in sync when the user denies permission.
                        syncWithSystemNotificationPermission(optInPush = false)
                        // The flag is set before leaving for settings so that onActive, on return,
                        // can tell this trip apart from a normal visit.
                        if (enabled) {
                            // Remember that the user was sent to the system settings
                            updateState { it.copy(sentToSettings = true) }
                            permissionController.openAppSettings()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any result other than Granted, including NotDetermined again, is treated as an opt-out.
     */
    private suspend fun requestNotificationPermission() {
        // Try to provide the permission
        val newStatus = permissionController.providePermission(SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION)

        when (newStatus) {
            SwiftlyPermissionState.Granted -> {
                // Permission granted, opt in
                syncWithSystemNotificationPermission(true)
            }

            else -> {
                // Permission was denied
                syncWithSystemNotificationPermission(false)
            }
        }
    }

    /**
     * The order is account write, then interactor notification, then toggle update. The account is
     * only written inside the success callback, and only when an account exists and its value
     * differs, so a repeat sync makes no update call.
     */
    private suspend fun syncWithSystemNotificationPermission(optInPush: Boolean) {
        shopperAccountInteractor.getShopperAccount()
            .doOnSuccess {
                if (it != null && it.attributes.optInPush != optInPush) {
                    shopperAccountInteractor.updateShopperAccount(
                        it.attributes.copy(optInPush = optInPush)
                    )
                }
            }

        notifyOptInStatusIfChanged(optInPush)

        updateNotificationsSettingsItem(optInPush)
    }

    /**
     * The updater is built from this model and the value, then handed to updateState as the state
     * change.
     */
    private fun updateNotificationsSettingsItem(optInPush: Boolean) {
        updateState(PushNotificationToggleUpdater(this, optInPush))
    }

    /**
     * Wrapping the tap in an intent routes it through handleIntent rather than calling the
     * handlers directly.
     */
    fun onPushNotificationToggled(enabled: Boolean) = onIntent(NotificationSettingsIntent.OnItemClicked(enabled))

    /**
     * The toggle list is taken straight from model state, and the top bar's back button calls
     * navigateBack.
     */
    override fun mapViewState(currentState: NotificationSettingsModelState): NotificationSettingsViewState {
        return NotificationSettingsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.notification_settings_title),
                    showBackButton = true,
                    onBackPressed = { navigateBack() }
                )
            ),
            notificationSettings = currentState.notificationSettings
        )
    }

    override fun onActive() {
        launchActive {
            val permissionStatus = permissionController.getPermissionState(SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION)
            slog.d(tag = TAG) { "Notification permission status: $permissionStatus" }

            // When granted: no stored status opts in, true shows on, and false shows off unless
            // sentToSettings is set. In that case the user has just granted permission in
            // settings, so the model opts back in. Denied forces false, and NotDetermined only
            // shows off without writing anything.
            when (permissionStatus) {
                SwiftlyPermissionState.Granted -> {
                    optInStatusInteractor.getOptInStatus()
                        .doOnSuccess { optedIn ->
                            when {
                                optedIn == null -> syncWithSystemNotificationPermission(true)
                                optedIn == false -> {
                                    // When returning from the settings screen, automatically turn the system opt-in back on.
                                    if(modelState.sentToSettings) {
                                        syncWithSystemNotificationPermission(true)
                                    }else{// Otherwise, keep the UI showing the opted-in-out status.
                                        updateNotificationsSettingsItem(optedIn)
                                    }
                                }
                                else -> updateNotificationsSettingsItem(optedIn)
                            }
                        }
                }

                SwiftlyPermissionState.Denied,
                SwiftlyPermissionState.DeniedAlways -> {
                    syncWithSystemNotificationPermission(false)
                }

                SwiftlyPermissionState.NotDetermined -> {
                    updateNotificationsSettingsItem(false)
                }
            }
        }
    }

    /**
     * A stored value of null counts as different, so syncing true over null still notifies; stored
     * true and new true sends nothing.
     */
    private suspend fun notifyOptInStatusIfChanged(optedIn: Boolean) {
        optInStatusInteractor.getOptInStatus().doOnSuccess {
            // Only notify when the state is different
            if (it != optedIn) {
                optInStatusInteractor.notifyOptInStatus(optedIn)
            }
        }
    }

    companion object {
        private const val TAG = "PushNotification"
    }
}
