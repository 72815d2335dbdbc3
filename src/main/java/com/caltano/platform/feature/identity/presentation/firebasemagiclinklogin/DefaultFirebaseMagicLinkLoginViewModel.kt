/*
 * Drives the email magic-link sign-in screen: the user types an email and requests a link, and
 * when the screen is opened again with a link argument it signs in with that link and
 * authenticates the session. Every user action becomes an intent handled in handleIntent, which
 * changes the shared model state through updateState; mapViewState then rebuilds the whole screen
 * from that state. The email is saved through settingsInteractor when a link is sent and read back
 * into state by loadData, because sign-in with a link uses the email held in state. A successful
 * sign-in or skip leaves the screen through the DidAuthenticate or DidSkip external events.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationRequest
import com.caltano.platform.framework.log.AuthComplete
import com.caltano.platform.framework.log.AuthEmailLinkSendFailure
import com.caltano.platform.framework.log.AuthEmailLinkSent
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.log.AuthStart
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Built on the base MVI model, which runs intents on the given single-thread dispatcher and uses
 * FirebaseMagicLinkLoginModelStateFactory for the starting state.
 */
internal class DefaultFirebaseMagicLinkLoginViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val dependencies: ViewModelDependencies,
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val settingsInteractor: DefaultSettingsInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
) : FirebaseMagicLinkLoginViewModel, BaseSwiftlyMviModel<
    FirebaseMagicLinkLoginViewModelState,
    FirebaseMagicLinkLoginArguments,
    FirebaseMagicLinkLoginIntent,
    FirebaseMagicLinkLoginViewState,
    FirebaseMagicLinkLoginExternalEvent,
    >(
    singleThreadDispatcher,
    FirebaseMagicLinkLoginModelStateFactory,
    dependencies,
) {
    // The base keeps the arguments of onAttached; until then loadData and onDataLoaded behave as
    // if no link was given.

    override suspend fun onDataLoaded() {
        // The base handling runs first, and only then is the link acted on.
        super.onDataLoaded()

        // Sign-in starts only for a non-null, non-empty link; without arguments or with an empty
        // link the screen just shows the email form.
        arguments?.magicLink?.let { magicLink ->
            if (magicLink.isNotEmpty()) {
                onIntent(FirebaseMagicLinkLoginIntent.OnMagicLinkReceived(magicLink))
            }
        }
    }

    /**
     * With no link it defers to the base load; with a link it returns the outcome of reading the
     * saved email, and a null saved email becomes an empty string in state.
     */
    override suspend fun loadData(forceReload: Boolean): Outcome<*, *> {
        val magicLink = arguments?.magicLink
        return if (magicLink.isNullOrEmpty()) {
            super.loadData(forceReload)
        } else {
            settingsInteractor.getMagicLinkEmail()
                .doOnSuccess { email ->
                    updateState { it.copy(email = email.orEmpty()) }
                }
        }
    }

    override suspend fun handleIntent(
        state: FirebaseMagicLinkLoginViewModelState,
        intent: FirebaseMagicLinkLoginIntent,
    ) {
        // Covers each intent type, so adding an intent means adding a branch here.
        when (intent) {
            is FirebaseMagicLinkLoginIntent.OnEmailChanged -> updateState { it.copy(email = intent.email) }
            is FirebaseMagicLinkLoginIntent.OnMagicLinkReceived -> {
                handleMagicLinkReceived(state, intent.magicLink)
            }

            FirebaseMagicLinkLoginIntent.OnSendMagicLinkPressed -> handleSendMagicLinkPressed(state)
            FirebaseMagicLinkLoginIntent.OnSkipPressed -> {
                // The cast throws if the dependencies supply any other string provider type;
                // mapViewState relies on the same cast.
                val androidProvider = dependencies.stringProvider as AndroidSwiftlyStringProvider
                val title = androidProvider.string(Strings.identity_skip_confirmation_title)
                val description = androidProvider.string(Strings.identity_skip_confirmation_text)
                val skipAction = androidProvider.string(Strings.common_skip)
                val cancelAction = androidProvider.string(Strings.common_cancel)
                // Cancel and dismissing the dialog both end in OnSkipCancelled, and the call to
                // action ends in OnSkipConfirmed; each goes back through dispatchIntent rather
                // than acting directly.
                val buttons = ModalButtonViewState.defaultButtons(
                    cancelButtonText = cancelAction,
                    callToActionText = skipAction,
                    onCancel = ::onActionSkipDismissed,
                    onCallToAction = ::onActionSkipConfirmed,
                )
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = title,
                        description = description,
                        buttons = buttons,
                        onDismissRequest = ::onActionSkipDismissed,
                    ),
                )
            }

            FirebaseMagicLinkLoginIntent.OnSkipConfirmed -> {
                dismissDialog()
                // Submit stays disabled while the anonymous session is set up; every branch of
                // handleSkipConfirmed turns it back on.
                updateState { it.copy(isSubmitEnabled = false) }
                handleSkipConfirmed()
            }
            FirebaseMagicLinkLoginIntent.OnSkipCancelled -> dismissDialog()
        }
    }

    override fun mapViewState(currentState: FirebaseMagicLinkLoginViewModelState): FirebaseMagicLinkLoginViewState {
        val androidStringProvider = dependencies.stringProvider as AndroidSwiftlyStringProvider

        // After a link is sent, the title and description switch to their sent variants and the
        // email input is removed (null).
        val isMagicLinkSent = currentState.isMagicLinkSent
        val title = if (isMagicLinkSent) {
            androidStringProvider.string(Strings.email_magic_link_sent_title)
        } else {
            androidStringProvider.string(Strings.email_magic_link_title)
        }
        val description = if (isMagicLinkSent) {
            androidStringProvider.string(Strings.email_magic_link_sent_description)
        } else {
            androidStringProvider.string(Strings.email_magic_link_description)
        }
        val emailEntry = if (!isMagicLinkSent) {
            SwiftlyTextInputViewState.Default(
                label = androidStringProvider.string(Strings.cashback_email_email_input_label),
                text = currentState.email,
            )
        } else {
            null
        }
        val actionText = SwiftlyButtonContent.Text(
            androidStringProvider.string(Strings.email_magic_link_send_button),
        )
        // The visual state and isEnabled both come from isSubmitEnabled, so the button never looks
        // active while disabled.
        val actionButton = SwiftlyButtonViewState(
            content = actionText,
            style = SwiftlyButtonStyle.Primary,
            state = if (currentState.isSubmitEnabled) SwiftlyButtonState.Active else SwiftlyButtonState.Inactive,
            height = SwiftlyButtonHeight.Tall,
            isEnabled = currentState.isSubmitEnabled,
            onClick = { onIntent(FirebaseMagicLinkLoginIntent.OnSendMagicLinkPressed) },
        )

        val skipText = androidStringProvider.string(Strings.common_skip)
        // The title is empty and the back button hidden, yet onBackPressed is still wired to
        // navigateBack; Skip is the only trailing action.
        val topBarVS = SwiftlyTopBarViewState.Simple(
            title = "",
            showBackButton = false,
            trailingContent = listOf(TopBarTrailingContent.Text(skipText, ::onActionSkipPressed)),
            onBackPressed = ::navigateBack,
        )

        val fullScreenViewState = CommonScreenViewState(
            topBarViewState = topBarVS,
        )

        val common = mapCommonState(currentState, dependencies.stringProvider)
        // The spinner from the common mapping is replaced so that it shows exactly while isLoading
        // is true.
        val commonState = common.copy(
            spinnerViewState = if (currentState.isLoading) {
                SwiftlySpinnerViewState()
            } else {
                null
            },
        )

        // Two known reasons take precedence; otherwise a non-empty errorMessage becomes the
        // subtitle. For example, no reason and an errorMessage of null or "" give no alert.
        val alert = when (currentState.unauthenticatedReason) {
            UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> {
                InContentAlertViewState.Error(
                    title = androidStringProvider.string(Strings.identity_skip_auth_api_error_title),
                    subtitle = androidStringProvider.string(Strings.identity_skip_auth_api_error_description),
                )
            }

            UnauthenticatedReason.UNKNOWN_ERROR -> {
                InContentAlertViewState.Error(
                    title = androidStringProvider.string(Strings.common_error_no_internet),
                    icon = SemanticIcon.NoWifi,
                )
            }

            else -> {
                currentState.errorMessage?.takeIf {
                    it.isNotEmpty()
                }?.let { message ->
                    InContentAlertViewState.Error(
                        title = androidStringProvider.string(Strings.identity_skip_auth_api_error_title),
                        subtitle = message,
                    )
                }
            }
        }

        return FirebaseMagicLinkLoginViewState(
            showSkipError = alert,
            emailSignInGreeting = title,
            emailSignInInformativeLabel = description,
            emailInputViewState = emailEntry,
            submitButtonViewState = actionButton,
            commonViewState = commonState,
            commonScreenViewState = fullScreenViewState,
        )
    }

    private suspend fun handleMagicLinkReceived(state: FirebaseMagicLinkLoginViewModelState, magicLink: String) {
        // Earlier authentication is cleared before sign-in, so if any later step fails the user is
        // left signed out.
        sessionInteractor.clearAuthentication()
        // Uses the email from the state snapshot passed to handleIntent, which loadData filled
        // from settings.
        firebaseAuthenticator.signInWithMagicLink(state.email, magicLink)
            .doOnSuccess { tokenData ->
                val shopperId = shopperAccountInteractor.getShopperAccount(forceRefresh = true)
                    .mapSuccess { it?.id }
                    .asSuccess() ?: return@doOnSuccess updateState { it.copy(isLoading = false) }

                // Logged once a shopper id is known, before the session is authenticated, so it is
                // also logged when authenticate later returns Unauthenticated.
                dependencies.telemetryLogger.logEvent(AuthComplete)

                val request = ShopperAccountAuthenticationRequest(
                    shopperId = shopperId,
                    token = tokenData.token,
                    expirationMs = tokenData.expiresOn,
                )

                val status = sessionInteractor.authenticate(request)
                // The reason is kept in state so that mapViewState can show the matching alert.
                if (status is AuthenticationStatus.Unauthenticated) {
                    return@doOnSuccess updateState {
                        it.copy(isLoading = false, unauthenticatedReason = status.reason)
                    }
                }
                shopperAccountInteractor.syncPreSelectedStore()
                // A failed lookup makes asSuccess return null, and null is not Register, so the
                // account screen is still opened.
                val completeAccountAction = shopperAccountInteractor
                    .getShopperAccountOperation(forceRefresh = true, authStatus = status).asSuccess()

                // The saved email is cleared only after a full success.
                settingsInteractor.setMagicLinkEmail("")
                // Register leads to false; any other action, or null, leads to true.
                val shouldOpenAccountScreen = completeAccountAction !is CompleteAccountAction.Register
                handleExternalEvent(FirebaseMagicLinkLoginExternalEvent.DidAuthenticate(shouldOpenAccountScreen))
            }
            .doOnError { error ->
                dependencies.telemetryLogger.logEvent(
                    AuthFail(
                        "signInWithMagicLink Failure $error",
                        "authTypeEmailLink",
                    ),
                )

                // A failed link sign-in sets no reason or message, so no alert appears unless one
                // was already in state.
                updateState { it.copy(isLoading = false) }
            }
    }

    private suspend fun handleSendMagicLinkPressed(state: FirebaseMagicLinkLoginViewModelState) {
        dependencies.telemetryLogger.logEvent(AuthStart)
        // The spinner is turned on before the network call, and both outcomes turn it off.
        updateState { it.copy(isLoading = true) }

        firebaseAuthenticator.sendMagicLink(state.email)
            .doOnSuccess {
                dependencies.telemetryLogger.logEvent(AuthEmailLinkSent)
                // Saved so that, when the app is reopened from the link, loadData can restore the
                // email that signInWithMagicLink needs.
                settingsInteractor.setMagicLinkEmail(state.email)
                // isMagicLinkSent switches the screen to its sent texts and hides the input.
                updateState { it.copy(isLoading = false, isMagicLinkSent = true) }
            }
            .doOnError {
                dependencies.telemetryLogger.logEvent(AuthEmailLinkSendFailure)
                updateState { it.copy(isLoading = false) }
            }
    }

    private suspend fun handleSkipConfirmed() {
        // Each branch below turns submit back on, undoing the disable done in the OnSkipConfirmed
        // branch.
        val result = sessionInteractor.setAnonymous()

        when (result) {
            is AuthenticationStatus.Anonymous -> {
                // The store is synced and the skip logged before leaving through DidSkip.
                shopperAccountInteractor.syncPreSelectedStore()
                dependencies.telemetryLogger.logEvent(AuthSkip)
                updateState { it.copy(isSubmitEnabled = true) }
                handleExternalEvent(FirebaseMagicLinkLoginExternalEvent.DidSkip)
            }

            is AuthenticationStatus.Unauthenticated -> {
                dependencies.telemetryLogger.logEvent(
                    AuthFail(
                        "Skip failed ${result.reason}",
                        "authTypeEmailLink",
                    ),
                )
                // The reason shows as an alert; ANON_SHOPPER_API_ERROR and UNKNOWN_ERROR have
                // their own texts.
                updateState { it.copy(isSubmitEnabled = true, unauthenticatedReason = result.reason) }
            }

            else -> updateState { it.copy(isSubmitEnabled = true) }
        }
    }

    /**
     * The id passed by the top-bar callback is ignored; only the intent is dispatched.
     */
    private fun onActionSkipPressed(id: String) {
        dispatchIntent(FirebaseMagicLinkLoginIntent.OnSkipPressed)
    }

    /**
     * Used both for the Cancel button and for dismissing the dialog, so both close it in the same
     * way.
     */
    private fun onActionSkipDismissed() {
        dispatchIntent(FirebaseMagicLinkLoginIntent.OnSkipCancelled)
    }

    /**
     * Called from the dialog's call-to-action button; the skip itself runs later in handleIntent.
     */
    private fun onActionSkipConfirmed() {
        dispatchIntent(FirebaseMagicLinkLoginIntent.OnSkipConfirmed)
    }
}
