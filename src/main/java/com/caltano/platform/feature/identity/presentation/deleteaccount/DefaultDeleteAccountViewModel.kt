/*
 * Runs the delete-account screen. Button and top-bar callbacks wired in mapViewState dispatch
 * intents, handleIntent routes them, and the deletion request status kept in model state is copied
 * into each view state. Confirming moves the status through Sending to Sent or Failed. The go-home
 * button then clears authentication, switches the session to anonymous and emits SignOut. The
 * assistance contact comes from app configuration and is read both when building the view state
 * and when the contact intent is handled.
 */
package com.caltano.platform.feature.identity.presentation.deleteaccount

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.phone.DefaultPhoneValidator

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Model state is created by DeleteAccountModelStateFactory, and intents are processed on the
 * single-thread dispatcher passed to the base model.
 */
internal class DefaultDeleteAccountViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val phoneValidator: DefaultPhoneValidator,
    private val viewModelDependencies: ViewModelDependencies,
) : DeleteAccountViewModel,
    BaseSwiftlyMviModel<DeleteAccountModelState, DeleteAccountArguments, DeleteAccountIntent, DeleteAccountViewState, DeleteAccountExternalEvent>(
        singleThreadDispatcher,
        DeleteAccountModelStateFactory,
        viewModelDependencies,
    ) {
    /**
     * Marks the request Sending before the suspending call, so state shows progress while it
     * waits. The interactor result then decides between Sent and Failed; no other status is set
     * here.
     */
    private suspend fun deleteAccount() {
        updateState { it.copy(deleteAccountRequestStatus = DeleteAccountRequestStatus.Sending) }
        val deleteAccountResponse = shopperAccountInteractor.deleteShopperAccount()

        deleteAccountResponse
            .doOnSuccess {
                updateState { it.copy(deleteAccountRequestStatus = DeleteAccountRequestStatus.Sent) }
            }
            .doOnError {
                updateState { it.copy(deleteAccountRequestStatus = DeleteAccountRequestStatus.Failed) }
            }
    }

    /**
     * Authentication is cleared before the session is made anonymous. SignOut is emitted only if
     * setAnonymous returns the Anonymous status. With any other result no event is sent and the
     * screen stays where it is.
     */
    private suspend fun completeDeleteAccount() {
        sessionInteractor.clearAuthentication()

        val sessionState = sessionInteractor.setAnonymous()
        if (sessionState is AuthenticationStatus.Anonymous) {
            handleExternalEvent(DeleteAccountExternalEvent.SignOut)
        }
    }

    /**
     * Only OnBackPressed is acted on; every other common intent is ignored.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnBackPressed -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            else -> Unit
        }
    }

    override suspend fun handleIntent(
        state: DeleteAccountModelState,
        intent: DeleteAccountIntent,
    ) {
        // OnCancel emits the same DidPressBack event as a back press, so cancelling just leaves
        // the screen.
        when (intent) {
            is DeleteAccountIntent.OnCancel -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            is DeleteAccountIntent.OnDeleteConfirm -> deleteAccount()

            is DeleteAccountIntent.OnGoHomePressed -> completeDeleteAccount()
            is DeleteAccountIntent.OnContactInfoPressed -> {
                // When no assistance contact is configured, the intent does nothing. The event
                // carries the raw configured value, not the formatted text shown on screen.
                viewModelDependencies.appConfigurationProvider.accountSettingsConfiguration.deleteAccountAssistanceContact?.let {
                    handleExternalEvent(DeleteAccountExternalEvent.DidPressContactInfo(it))
                }
            }
        }
    }

    /**
     * Builds the whole view state again on each call, with localized strings from the string
     * provider. Each button's onClick is bound to a private callback below.
     */
    override fun mapViewState(currentState: DeleteAccountModelState): DeleteAccountViewState {
        val commonScreenViewState =
            CommonScreenViewState(
                topBarViewState =
                    SwiftlyTopBarViewState.Simple(
                        title = viewModelDependencies.stringProvider.string(Strings.delete_account_navigation_title),
                        onBackPressed = ::onActionBackPress,
                    ),
            )

        // A contact that the phone validator accepts is shown through the phone number formatter.
        // Any other non-null value is shown unchanged, and null stays null.
        val contactInfo = viewModelDependencies.appConfigurationProvider.accountSettingsConfiguration.deleteAccountAssistanceContact
        return DeleteAccountViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = commonScreenViewState,
            deleteAccountRequestStatus = currentState.deleteAccountRequestStatus,
            deletingText = viewModelDependencies.stringProvider.string(Strings.delete_account_in_progress),
            deletedAccountRequestSentHeadlineText = viewModelDependencies.stringProvider.string(Strings.delete_account_request_sent_headline),
            deletedAccountRequestSentText = viewModelDependencies.stringProvider.string(Strings.delete_account_request_sent_text),
            deletedAccountRequestSentContactUsText = viewModelDependencies.stringProvider.string(Strings.delete_account_request_sent_contact_us_text),
            emptyStateViewState =
                SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Warning,
                    iconColor = SemanticColor.AdditionalFail,
                    title = viewModelDependencies.stringProvider.string(Strings.delete_account_landing_headline),
                    text = viewModelDependencies.stringProvider.string(Strings.delete_account_landing_text),
                ),
            alertViewState =
                InContentAlertViewState.Error(
                    title = viewModelDependencies.stringProvider.string(Strings.common_error),
                ),
            contact = contactInfo?.let { if (phoneValidator.isValidPhone(it)) viewModelDependencies.formatters.phoneNumberFormatter.formatPhoneNumber(it) else it },
            contactAction = ::onActionContactInfo,
            cancelButtonViewState =
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.delete_account_landing_cancel_button_text)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onActionCancel,
                ),
            deleteButtonViewState =
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.delete_account_landing_confirm_button_text)),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onActionDeleteConfirm,
                ),
            goHomeButtonViewState =
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.delete_account_request_sent_home_button_text)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onActionGoToHome,
                ),
        )
    }

    /**
     * The top-bar back callback emits DidPressBack directly rather than dispatching an intent.
     */
    private fun onActionBackPress() {
        handleExternalEvent(CommonExternalEvent.DidPressBack())
    }

    /**
     * Each of these callbacks turns a click into an intent, which is then handled by handleIntent.
     */
    private fun onActionContactInfo() {
        dispatchIntent(DeleteAccountIntent.OnContactInfoPressed)
    }

    private fun onActionCancel() {
        dispatchIntent(DeleteAccountIntent.OnCancel)
    }

    private fun onActionDeleteConfirm() {
        dispatchIntent(DeleteAccountIntent.OnDeleteConfirm)
    }

    private fun onActionGoToHome() {
        dispatchIntent(DeleteAccountIntent.OnGoHomePressed)
    }
}
