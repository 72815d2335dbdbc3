package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.domain.auth.AuthError
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.priretix.presentation.api.util.getStoreNowOpenState
import com.caltano.platform.ui.priretix.presentation.api.util.getSwiftlyAddressItemStatus
import com.caltano.platform.ui.priretix.presentation.api.util.mapToStoreAddressString
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Screen shown when the shopper has no loyalty card. It offers continuing as an anonymous user, a
 * link about the loyalty program, and the address of the shopper's store where a physical card can
 * be obtained.
 */
internal class DefaultNoLoyaltyCardViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val systemTimeProvider: SystemTimeProvider,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val storeDetailInteractor: DefaultStoreDetailInteractor,
) : BaseSwiftlyMviModel<
        NoLoyaltyCardModelState,
        NoLoyaltyCardArguments,
        NoLoyaltyCardIntent,
        NoLoyaltyCardViewState,
        NoLoyaltyCardExternalEvent,
        >(
        singleThreadDispatcher = singleThreadDispatcher,
        startModelStateFactory = NoLoyaltyCardModelStateFactory,
        viewModelDependencies = viewModelDependencies,
    ),
    NoLoyaltyCardViewModel {

    override suspend fun loadData(needsDialog: Boolean): Outcome<*, *> {
        val shopperAccount = shopperAccountInteractor.getShopperAccount(false)
        // The store lookup runs only when the account fetch succeeds. A failed account outcome
        // passes through unchanged and the store is never fetched.
        val storeDetailOutcome = shopperAccount.flatMapSuccess {
            val shopperAccountStoreId = it.profile.storeId
            if (shopperAccountStoreId != null) {
                storeDetailInteractor.getStoreDetailV2(shopperAccountStoreId)
            } else {
                Outcome.Success(null)
            }
        }
        // Model state changes only on success. The outcome itself is returned as is, so failures
        // reach the caller without touching storeDetail.
        return storeDetailOutcome.doOnSuccess {
            updateState { modelState -> modelState.copy(storeDetail = it) }
        }
    }

    /**
     * Back and About only emit external events. Continue is the only intent that changes state or
     * calls the session interactor.
     */
    override suspend fun handleIntent(currentState: NoLoyaltyCardModelState, intent: NoLoyaltyCardIntent) {
        when (intent) {
            NoLoyaltyCardIntent.OnBackClicked -> {
                handleExternalEvent(NoLoyaltyCardExternalEvent.DidPressBack)
            }
            NoLoyaltyCardIntent.OnAboutLoyaltyButtonClicked -> {
                val externalUrl =
                    viewModelDependencies.appConfigurationProvider
                        .getAuthenticationConfiguration()
                        .getLinkLoyaltyIdConfiguration()
                        .getAboutLoyaltyExternalUrl().orEmpty()
                handleExternalEvent(NoLoyaltyCardExternalEvent.DidClickAboutLoyaltyButton(externalUrl))
            }
            NoLoyaltyCardIntent.OnContinueClicked -> {
                // The spinner flag is raised before the anonymous session call and lowered on
                // every outcome below, so the page spinner never outlives the attempt.
                updateState { it.copy(isSettingUpAnonymous = true) }
                val anonymousAuthResult = sessionInteractor.setAnonymous()
                if (anonymousAuthResult is AuthenticationStatus.Anonymous) {
                    shopperAccountInteractor.syncPreSelectedStore()
                    viewModelDependencies.eventLogger.logEvent(AuthSkip)
                    // The spinner is cleared only after the pre-selected store sync and the skip
                    // event log, so it also covers the sync. It is cleared before navigating away.
                    updateState { it.copy(isSettingUpAnonymous = false) }
                    handleExternalEvent(NoLoyaltyCardExternalEvent.DidClickContinueButton)
                } else if (anonymousAuthResult is AuthenticationStatus.Unauthenticated) {
                    updateState { it.copy(isSettingUpAnonymous = false) }
                    // Only service and network failures raise a toast. Any other error just clears
                    // the spinner and leaves the user on this screen.
                    val error = when (anonymousAuthResult.error) {
                        AuthError.InteractorError.ServiceFailure -> {
                            ToastAlertViewState.Error(
                                title = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_title),
                                description = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_description),
                            )
                        }
                        AuthError.InteractorError.NetworkFailure -> {
                            ToastAlertViewState.Error(
                                semanticIcon = SemanticIcon.NoWifi,
                                title = viewModelDependencies.stringProvider.string(Strings.common_error_no_internet),
                            )
                        }
                        else -> {
                            // No toast for other errors
                            null
                        }
                    }
                    if (error != null) {
                        showToastAlert(error)
                    }
                } else {
                    // Any status other than Anonymous or Unauthenticated is not an error, but the
                    // spinner still has to be cleared.
                    updateState { it.copy(isSettingUpAnonymous = false) }
                }
            }
        }
    }

    override fun mapViewState(currentState: NoLoyaltyCardModelState): NoLoyaltyCardViewState {
        // The common toast state is reused, and the page spinner is driven only by
        // isSettingUpAnonymous.
        return NoLoyaltyCardViewState(
            toastAlertViewState = mapCommonState(currentState, viewModelDependencies.stringProvider).copy(
                pageSpinnerData = if (currentState.isSettingUpAnonymous) SwiftlySpinnerViewState() else null
            ),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showNavigationIcon = true,
                    onNavigationIconClicked = ::onBackClicked,
                ),
            ),
            fullWidthImageViewState = SwiftlyFullWidthImageViewState(
                image = SwiftlyImageSource.Semantic(SemanticImage.LoyaltyCardConnect),
                imageBackground = SwiftlyImageBackground.Clear
            ),
            continueWithoutAccountTitleViewState = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.no_loyalty_card_continue_without_account_title),
            ),
            continueWithoutAccountSubtitleViewState = SwiftlyTextViewState(
                text = SemanticText.Res(Strings.no_loyalty_card_continue_without_account_subtitle),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            getPhysicalCardTitleViewState = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.no_loyalty_card_get_physical_card_title),
            ),
            getPhysicalCardAddressViewState = when (val storeDetail = currentState.storeDetail) {
                // A null store detail shows a loading placeholder, with underscores sized as one
                // 40-character name line and two 48-character address lines. Null covers both "not
                // loaded yet" and a profile with no store id, because loadData stores a successful
                // null in that case.
                null -> SwiftlyAddressItemViewState(
                    id = "",
                    storeName = "_".repeat(40),
                    storeStatus = null,
                    fullAddress = "_".repeat(48) + "\n" + "_".repeat(48),
                    isLoading = true
                )
                else -> {
                    val storeLocation = storeDetail.location
                    // Open or closed status is worked out from the current time in the store's own
                    // timezone, not the device's, so a shopper in another zone sees the store's
                    // local status.
                    val localDateTime = systemTimeProvider.now(true).toLocalDateTime(
                        storeLocation.timezone
                    )
                    SwiftlyAddressItemViewState(
                        storeName = storeDetail.displayName,
                        storeStatus = getStoreNowOpenState(storeDetail.hours.schedule, localDateTime)
                            .getSwiftlyAddressItemStatus(viewModelDependencies.stringProvider),
                        fullAddress = storeLocation.mapToStoreAddressString(),
                    )
                }
            },
            loyaltyApiErrorButtonViewState = SwiftlyButtonViewState(
                primaryContent = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.no_loyalty_card_about_retailer_button)),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onAboutLoyaltyClicked,
            ),
            continueButtonViewState = SwiftlyButtonViewState(
                primaryContent = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.no_loyalty_card_continue_button)),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onContinueClicked,
            )
        )
    }

    private fun onBackClicked() {
        intent(NoLoyaltyCardIntent.OnBackClicked)
    }

    private fun onAboutLoyaltyClicked() {
        intent(NoLoyaltyCardIntent.OnAboutLoyaltyButtonClicked)
    }

    private fun onContinueClicked() {
        intent(NoLoyaltyCardIntent.OnContinueClicked)
    }
}
