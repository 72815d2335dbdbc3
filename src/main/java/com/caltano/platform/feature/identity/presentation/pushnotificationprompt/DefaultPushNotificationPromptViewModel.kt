/*
 * Runs a push-notification opt-in prompt as an MVI view model: intents come in through
 * handleIntent, and the model state is rendered into buttons and an empty-state panel by
 * mapViewState. "Not now" reports a false opt-in and emits an external event. "Enable" asks for
 * the remote-notification permission. If it is granted, the code makes sure a session exists,
 * creating an anonymous one when needed, then sets optInPush on the shopper account.
 * optInRequestStatus in the model state moves to Sending and then to Successful or Failed, and
 * that status alone decides how the enable button looks.
 */
package com.caltano.platform.feature.identity.presentation.pushnotificationprompt

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import kotlinx.coroutines.CoroutineDispatcher
import app.fennoria.ui.PushNotNowAction
import app.fennoria.ui.PushPermissionEnabledAction

/**
 * The dispatcher, PushNotificationPromptModelStateFactory and the dependencies go to
 * BaseSwiftlyMviModel; the other collaborators serve only the permission and opt-in sequence.
 */
internal class DefaultPushNotificationPromptViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    private val permissionController: MobileSwiftlyPermissionController,
    private val optInStatusInteractor: DefaultOptInStatusInteractor,
) : BaseSwiftlyMviModel<
        PushNotificationPromptModelState,
        PushNotificationPromptArguments,
        PushNotificationPromptIntent,
        PushNotificationPromptViewState,
        PushNotificationPromptExternalEvent,
    >(
    singleThreadDispatcher,
    PushNotificationPromptModelStateFactory,
    viewModelDependencies,
),
    PushNotificationPromptViewModel {

    /**
     * Because this when is the expression body, it has to cover every intent type, so any new
     * intent needs its own branch here.
     */
    override suspend fun handleIntent(
        state: PushNotificationPromptModelState,
        intent: PushNotificationPromptIntent
    ) = when (intent) {
        is PushNotificationPromptIntent.OnNotNowClicked -> {
            // Declining reports a false opt-in before the event is emitted, in the same order as
            // the denied-permission branch in requestNotificationPermission.
            optInStatusInteractor.notifyOptInStatus(false)
            handleExternalEvent(PushNotificationPromptExternalEvent.DidClickNotNow)
        }
        is PushNotificationPromptIntent.OnPermissionEnabled -> {
            // This suspends through the whole permission, session and account sequence before the
            // intent is done.
            requestNotificationPermission()
        }
    }

    /**
     * Every string lookup casts viewModelDependencies.stringProvider to AndroidSwiftlyStringProvider,
     * so any other provider type throws here.
     */
    override fun mapViewState(currentState: PushNotificationPromptModelState): PushNotificationPromptViewState {
        // Only the enable button depends on optInRequestStatus. Failed gives a leading Refresh
        // icon with the failure text. NotSent and Successful both give the plain enable text in
        // the Active state. Sending gives only the Pending icon in the Loading state. The rest is
        // fixed, apart from the common state and permissionGranted, which are copied from the
        // model state.
        return PushNotificationPromptViewState(
            commonViewState = mapCommonState(
                currentState,
                viewModelDependencies.stringProvider,
            ),
            emptyStateViewState = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Inbox,
                iconColor = SemanticColor.AccentsAccent,
                title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                    Strings.push_notification_prompt_stay_in_the_know
                ),
                text = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                    Strings.push_notification_prompt_be_the_first
                )
            ),
            enableButtonViewState = when (currentState.optInRequestStatus) {
                is OptInRequestStatus.Failed -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(
                            icon = SemanticIcon.Refresh,
                            orientation = SwiftlyIconOrientation.Leading,
                        ),
                        text = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                            Strings.push_notification_prompt_enable_notifications_failed
                        ),
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Failed,
                    height = SwiftlyButtonHeight.Tall,
                )
                is OptInRequestStatus.NotSent,
                is OptInRequestStatus.Successful -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                            Strings.push_notification_prompt_enable_notifications
                        ),
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                )
                is OptInRequestStatus.Sending -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Icon(
                        icon = SwiftlyButtonIcon(
                            icon = SemanticIcon.Pending,
                            orientation = SwiftlyIconOrientation.None,
                        ),
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Loading,
                    height = SwiftlyButtonHeight.Tall,
                )
            },
            notNowButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                        Strings.push_notification_prompt_not_now
                    ),
                ),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
            onEnablePushNotificationsClicked = PushPermissionEnabledAction(this) as () -> Unit,
            onNotNowClicked = PushNotNowAction(this) as () -> Unit,
            permissionGranted = currentState.permissionGranted,
        )
    }

    private suspend fun requestNotificationPermission() {
        // Waits for the controller to settle the REMOTE_NOTIFICATION permission and return its
        // state.
        val permissionState = permissionController.providePermission(
            SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION
        )

        when (permissionState) {
            // Denied, DeniedAlways and NotDetermined are all treated like tapping "not now". A
            // false opt-in is reported and DidClickNotNow is emitted. optInRequestStatus is not
            // touched, so the enable button keeps its previous look.
            SwiftlyPermissionController.PermissionState.Denied,
            SwiftlyPermissionController.PermissionState.DeniedAlways,
            SwiftlyPermissionController.PermissionState.NotDetermined -> {
                optInStatusInteractor.notifyOptInStatus(false)
                handleExternalEvent(PushNotificationPromptExternalEvent.DidClickNotNow)
            }
            // Only a granted permission goes on to the session and account calls.
            SwiftlyPermissionController.PermissionState.Granted -> updateNotificationSettings()
        }
    }

    private suspend fun updateNotificationSettings() {
        // Sending is set before any session or account call, so the enable button shows loading
        // for the whole sequence until a later branch sets Successful or Failed.
        updateState { copy(optInRequestStatus = OptInRequestStatus.Sending) }

        // An authenticated or anonymous session goes straight to the account update. Any other
        // status first calls setAnonymous. For example, if it returns Anonymous the update runs;
        // if it returns anything else the status becomes Failed and the account is never read.
        when (sessionInteractor.authenticationStatus) {
            is AuthenticationStatus.Authenticated, is AuthenticationStatus.Anonymous -> updateNotificationsOptIn()
            else -> {
                // We successfully call setAnonymous or the request is marked Failed
                if (sessionInteractor.setAnonymous() is AuthenticationStatus.Anonymous) {
                    updateNotificationsOptIn()
                } else {
                    updateState { copy(optInRequestStatus = OptInRequestStatus.Failed) }
                }
            }
        }
    }

    private suspend fun updateNotificationsOptIn() {
        // The current account is read first, so the write keeps all its other attributes and
        // changes only optInPush to true.
        val shopperAccountOutcome = shopperAccountInteractor.getShopperAccount()
        shopperAccountOutcome.doOnSuccess { shopperAccount ->
            val updatedAttributes = shopperAccount!!.attributes.copy(
                optInPush = true,
            )
            // The write happens only inside the read's success callback, so a failed read never
            // sends an update.
            val shopperAccountUpdateOutcome = shopperAccountInteractor.updateShopperAccount(
                shopperAttributes = updatedAttributes
            )
            shopperAccountUpdateOutcome.doOnSuccess {
                // After a successful write, the positive opt-in is reported, the status is set to
                // Successful and only then is DidClickEnableNotifications emitted, so the state is
                // updated before the event leaves.
                optInStatusInteractor.notifyOptInStatus(true)
                updateState { copy(optInRequestStatus = OptInRequestStatus.Successful) }
                handleExternalEvent(PushNotificationPromptExternalEvent.DidClickEnableNotifications)
            }.doOnError {
                // When the write fails, the status becomes Failed with no opt-in report and no
                // external event, so the screen stays up showing the failed-style button.
                updateState { copy(optInRequestStatus = OptInRequestStatus.Failed) }
            }
        }.doOnError {
            // A failed account read is handled like a failed write: the status becomes Failed and
            // no event is emitted.
            updateState { copy(optInRequestStatus = OptInRequestStatus.Failed) }
        }
    }
}
