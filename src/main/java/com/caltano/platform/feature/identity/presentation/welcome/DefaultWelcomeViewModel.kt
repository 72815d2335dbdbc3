/*
 * Runs the welcome screen: it turns user intents into settings writes, session changes, a
 * confirmation dialog and external events, and it maps the model state into the screen's view
 * state. Callbacks built in mapViewState dispatch intents, and handleIntent switches on them and
 * updates WelcomeModelState. Three fields in that state drive the view: pageIndex for the carousel
 * position, isSettingUpAnonymous for the spinner, and skipFailedWithUnauthenticatedReason for the
 * error alert. Skipping is a two-step order: OnSkipPressed only opens a confirmation modal, and
 * the anonymous session is created only after its call-to-action dispatches
 * OnSkipConfirmedPressed.
 */
package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel.WelcomeModelState
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.feature.identity.presentation.welcome.WelcomePages.welcomePageImages

/**
 * The dispatcher and the model state factory go straight to the base MVI model. The interactors
 * and the dependencies are kept as properties and are used by the intent handling and the view
 * mapping below.
 */
public class DefaultWelcomeViewModel(
    val sessionInteractor: DefaultSessionInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    val settingsInteractor: DefaultSettingsInteractor,
    val viewModelDependencies: ViewModelDependencies,
    val shopperAccountInteractor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<WelcomeModelState,
    WelcomeArguments,
    WelcomeIntent,
    WelcomeViewState,
    WelcomeExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = WelcomeModelStateFactory,
    dependencies = viewModelDependencies,
),
    WelcomeViewModel {

    /**
     * Written as an exhaustive when expression returning Unit, so each new WelcomeIntent subtype
     * needs a branch here or the class will not compile.
     */
    override suspend fun handleIntent(
        state: WelcomeModelState,
        intent: WelcomeIntent,
    ): Unit = when (intent) {
        is WelcomeIntent.OnGetStartedPressed -> {
            // The welcome screen is recorded as seen before DidGetStarted is emitted.
            // forceOIDCCreate comes from the pressed button: sign-up passes true, while sign-in
            // and the single get-started button pass false.
            settingsInteractor.setSeenWelcomeScreen()
            handleExternalEvent(WelcomeExternalEvent.DidGetStarted(forceOIDCCreate = intent.forceOIDCCreate))
        }

        // The confirmed skip also records the welcome as seen, before the session call, so this is
        // recorded whether or not the anonymous setup succeeds.
        WelcomeIntent.OnSkipConfirmedPressed -> {
            settingsInteractor.setSeenWelcomeScreen()
            // The modal is closed before the spinner flag is set, so the spinner is not shown
            // underneath the confirmation dialog.
            dismissDialog()
            // updateStateAfter first sets isSettingUpAnonymous to true, which makes mapViewState
            // show a spinner, and then runs the block. Every branch of the when below sets the
            // flag back to false, so the spinner clears on success, on failure and on any other
            // status.
            updateStateAfter({ it.copy(isSettingUpAnonymous = true) }) {
                val authenticationStatus = sessionInteractor.setAnonymous()
                when (authenticationStatus) {
                    is AuthenticationStatus.Anonymous -> {
                        // On success, the store sync and the AuthSkip telemetry event both happen
                        // before the spinner is cleared and DidSkip is emitted, so DidSkip comes
                        // last.
                        shopperAccountInteractor.syncPreSelectedStore()
                        viewModelDependencies.telemetryLogger.logEvent(AuthSkip)
                        updateState { it.copy(isSettingUpAnonymous = false) }
                        handleExternalEvent(WelcomeExternalEvent.DidSkip)
                    }

                    is AuthenticationStatus.Unauthenticated -> updateState {
                        // The reason is kept in state instead of being emitted, so the failure
                        // alert stays visible until the next OnSkipPressed clears it. Any status
                        // other than Anonymous or Unauthenticated just stops the spinner and shows
                        // nothing.
                        it.copy(
                            isSettingUpAnonymous = false,
                            skipFailedWithUnauthenticatedReason = authenticationStatus.reason,
                        )
                    }

                    else -> updateState { it.copy(isSettingUpAnonymous = false) }
                }
            }
        }

        // Cancel and an outside dismiss both route to OnSkipCanceledPressed, and only the
        // call-to-action routes to OnSkipConfirmedPressed. Each route goes through dispatchIntent,
        // so the dialog never calls the session directly.
        WelcomeIntent.OnSkipPressed -> {
            with(viewModelDependencies.stringProvider) {
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = string(Strings.identity_skip_confirmation_title),
                        description = string(Strings.identity_skip_confirmation_text),
                        buttons = ModalButtonViewState.defaultButtons(
                            cancelButtonText = string(Strings.common_cancel),
                            callToActionText = string(Strings.common_skip),
                            onCancel = ::onSkipDismissed,
                            onCallToAction = ::onSkipConfirmed,
                        ),
                        onDismissRequest = ::onSkipDismissed,
                    ),
                )
                // Clearing the old reason hides the alert from an earlier failed skip while the
                // user decides on this attempt.
                updateState { it.copy(skipFailedWithUnauthenticatedReason = null) }
            }
        }

        // Cancelling only closes the dialog. It does not mark the welcome screen as seen and does
        // not change the session.
        WelcomeIntent.OnSkipCanceledPressed -> {
            dismissDialog()
        }
    }

    /**
     * Rebuilds the whole view state from the given model state. The one exception is the carousel
     * index, which is read from modelState.
     */
    override fun mapViewState(currentState: WelcomeModelState): WelcomeViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val isSettingUpAnonymous = currentState.isSettingUpAnonymous
        // A spinner exists only while the anonymous setup started by a confirmed skip is running;
        // otherwise the common view state carries null.
        val progressSpinnerViewState = if (isSettingUpAnonymous) {
            SwiftlySpinnerViewState()
        } else {
            null
        }
        // The button list depends on anonymousScreenButtonOptions. SignUpAndSignIn yields a
        // primary sign-up button and a secondary sign-in button with fixed ids, while any other
        // option yields one get-started button. The alert comes from the stored skip failure
        // reason and is null when there is none.
        return WelcomeViewState(
            commonViewState = commonViewState.copy(
                spinnerViewState = progressSpinnerViewState,
            ),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showBackButton = false,
                    trailingContent = listOf(
                        TopBarTrailingContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.common_skip,
                            ),
                            onTap = ::handleSkipClick,
                        ),
                    ),
                ),
            ),
            titleText = SwiftlyTextViewState(
                text = viewModelDependencies.stringProvider.string(Strings.identity_welcome_header_text),
                typography = SemanticTypography.TitleBold,
                color = SemanticColor.LayoutOnSurface,
            ),
            carouselState = SwiftlyFixedSizeImageCarouselViewState(
                images = if (viewModelDependencies.appConfigurationProvider.authenticationConfiguration.welcomeCarouselPageCount > 0) {
                    // A configured count above 10 throws an IllegalStateException from error()
                    // while mapping. For example, a count of 3 takes the first three entries of
                    // welcomePageImages, and take returns fewer entries if that list is shorter.
                    if (viewModelDependencies.appConfigurationProvider.authenticationConfiguration.welcomeCarouselPageCount > 10) {
                        error("Welcome carousel page count cannot be greater than 10")
                    }
                    // Each image's name is used as its view id, which keeps the ids distinct as
                    // long as the images are distinct.
                    welcomePageImages.take(viewModelDependencies.appConfigurationProvider.authenticationConfiguration.welcomeCarouselPageCount)
                        .map { image ->
                            SwiftlyFittedImageViewState(
                                id = image.name,
                                imageSource = SwiftlyImageSource.Semantic(semanticImage = image),
                                background = SwiftlyImageBackground.Clear,
                            )
                        }
                } else {
                    // A count of zero or less falls back to one skeleton placeholder that uses
                    // WelcomePage1.
                    listOf(
                        SwiftlyFittedImageViewState(imageSource = SwiftlyImageSource.Semantic(SemanticImage.WelcomePage1), skeleton = true),
                    )
                },
                // The page index is read from the model's current state, not from the mapped one.
                index = modelState.pageIndex,
                indexUpdate = ::onIndexUpdate,
                tapAction = ::onTapAction,
            ),
            buttons = when (viewModelDependencies.appConfigurationProvider.authenticationConfiguration.anonymousScreenButtonOptions) {
                is AnonymousScreenButtonOptions.SignUpAndSignIn -> listOf(
                    SwiftlyButtonViewState(
                        id = "welcome-button-1",
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.wallet_anonymous_signup,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        height = SwiftlyButtonHeight.Tall,
                        state = SwiftlyButtonState.Active,
                        onClick = { dispatchIntent(WelcomeIntent.OnGetStartedPressed(true)) },
                    ),
                    SwiftlyButtonViewState(
                        id = "welcome-button-2",
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.wallet_anonymous_signin,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Secondary,
                        height = SwiftlyButtonHeight.Tall,
                        state = SwiftlyButtonState.Active,
                        onClick = { dispatchIntent(WelcomeIntent.OnGetStartedPressed(false)) },
                    ),
                )

                else -> listOf(
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.identity_welcome_get_started_button_text,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        height = SwiftlyButtonHeight.Tall,
                        state = SwiftlyButtonState.Active,
                        onClick = { dispatchIntent(WelcomeIntent.OnGetStartedPressed(false)) },
                    ),
                )
            },
            alert = currentState.skipFailedWithUnauthenticatedReason?.toInfoCardViewState(),
            logo = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Large),
        )
    }

    /**
     * The id of the tapped trailing item is ignored. The top bar has only the Skip text, so any
     * tap there opens the skip confirmation.
     */
    private fun handleSkipClick(id: String) {
        dispatchIntent(WelcomeIntent.OnSkipPressed)
    }

    /**
     * Bound as the dialog's call-to-action, and it routes through an intent so the skip runs in
     * handleIntent.
     */
    private fun onSkipConfirmed() {
        dispatchIntent(WelcomeIntent.OnSkipConfirmedPressed)
    }

    /**
     * Bound both to the cancel button and to onDismissRequest, so tapping outside the dialog
     * behaves the same as cancelling.
     */
    private fun onSkipDismissed() {
        dispatchIntent(WelcomeIntent.OnSkipCanceledPressed)
    }

    /**
     * Carousel taps are accepted and ignored.
     */
    private fun onTapAction(action: String?) = Unit

    /**
     * The swiped-to page is stored in model state, and mapViewState reads it back, so the carousel
     * keeps its page when the view state is rebuilt.
     */
    private fun onIndexUpdate(index: Int) {
        updateState { it.copy(pageIndex = index) }
    }

    /**
     * Only two reasons produce an alert: UNKNOWN_ERROR becomes a no-internet alert with a NoWifi
     * icon, and ANON_SHOPPER_API_ERROR becomes a titled alert with a description. Any other reason
     * returns null, so the failure stays in state but no alert is shown.
     */
    private fun UnauthenticatedReason.toInfoCardViewState(): InContentAlertViewState.Error? {
        val stringProvider = viewModelDependencies.stringProvider
        return when (this) {
            UnauthenticatedReason.UNKNOWN_ERROR -> InContentAlertViewState.Error(
                title = stringProvider.string(Strings.common_error_no_internet),
                icon = SemanticIcon.NoWifi,
            )
            UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> InContentAlertViewState.Error(
                title = stringProvider.string(Strings.identity_skip_auth_api_error_title),
                subtitle = stringProvider.string(Strings.identity_skip_auth_api_error_description),
            )

            else -> null
        }
    }

    /**
     * The initial state starts on page 0 with no spinner, no failure reason and a null
     * carouselState.
     */
    object WelcomeModelStateFactory : ModelStateFactory {
        override fun initialModelState(): ModelState {
            return WelcomeModelState(
                commonState = CommonState(),
                pageIndex = 0,
                skipFailedWithUnauthenticatedReason = null,
                carouselState = null,
                isSettingUpAnonymous = false,
            )
        }
    }

    data class WelcomeModelState(
        override val commonState: CommonState,
        val pageIndex: Int,
        val skipFailedWithUnauthenticatedReason: UnauthenticatedReason?,
        val carouselState: SwiftlyAdPlacementViewState.Multiple?,
        val isSettingUpAnonymous: Boolean,
    ) : StateCommon {
        /**
         * Only commonState is replaced; pageIndex, the failure reason, carouselState and the
         * spinner flag are kept as they are.
         */
        override fun copyCommon(commonState: CommonState): WelcomeModelState {
            return copy(
                commonState = commonState,
            )
        }
    }
}
