/*
 * Builds the screen offered to a shopper who has no loyalty card: they can continue without an
 * account or see the store where they can get a physical card. Loading reads the shopper account,
 * then the detail of that account's selected store, and saves the detail into model state.
 * mapViewState turns the current state into view state and shows a skeleton address until a store
 * detail exists. Button taps go through onIntent into handleIntent, which either emits an external
 * event or, for continue, switches the session to anonymous while the isSettingUpAnonymous flag
 * drives a spinner.
 */
package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.domain.auth.UnauthenticatedReason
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
 * The base model runs on the given single-thread dispatcher and takes its initial model state from
 * NoLoyaltyCardModelStateFactory.INSTANCE; viewModelDependencies is also kept as a field for
 * strings, configuration, telemetry and toasts.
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
        modelStateFactory = NoLoyaltyCardModelStateFactory.INSTANCE,
        dependencies = viewModelDependencies,
    ),
    NoLoyaltyCardViewModel {

    /**
     * Chains two lookups with flatMapSuccess, so the store lookup runs only if the account lookup
     * succeeded, and a failure from either is returned as the outcome without touching state.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        val shopperAccount = shopperAccountInteractor.getShopperAccount(false)
        val storeDetailOutcome = shopperAccount.flatMapSuccess {
            // A null account, null attributes or null selectedStore all lead to Success(null), so
            // no store request is made and storeDetail stays null, which keeps the skeleton
            // address on screen.
            val shopperAccountStoreId = it?.attributes?.selectedStore
            if (shopperAccountStoreId != null) {
                storeDetailInteractor.getStoreDetailV2(shopperAccountStoreId)
            } else {
                Outcome.Success(null)
            }
        }
        // Runs only on success and writes the result into state even when it is null.
        return storeDetailOutcome.doOnSuccess {
            updateState { modelState -> modelState.copy(storeDetail = it) }
        }
    }

    override suspend fun handleIntent(currentState: NoLoyaltyCardModelState, intent: NoLoyaltyCardIntent) {
        when (intent) {
            // Back only emits an external event; no state changes.
            NoLoyaltyCardIntent.OnBackClicked -> {
                handleExternalEvent(NoLoyaltyCardExternalEvent.DidPressBack)
            }
            NoLoyaltyCardIntent.OnAboutLoyaltyButtonClicked -> {
                // orEmpty means the event always carries a non-null string, even when the
                // configuration has no URL.
                val externalUrl =
                    viewModelDependencies.appConfigurationProvider
                        .authenticationConfiguration
                        .linkLoyaltyIdConfiguration
                        .aboutLoyaltyExternalUrl.orEmpty()
                handleExternalEvent(NoLoyaltyCardExternalEvent.DidClickAboutLoyaltyButton(externalUrl))
            }
            NoLoyaltyCardIntent.OnContinueClicked -> {
                // The flag is set before the suspending setAnonymous call so the spinner shows
                // while it runs; every branch below clears it again.
                updateState { it.copy(isSettingUpAnonymous = true) }
                val anonymousAuthResult = sessionInteractor.setAnonymous()
                // On success the steps run in this order: sync the pre-selected store, log the
                // AuthSkip telemetry event, hide the spinner, then emit the continue event.
                if (anonymousAuthResult is AuthenticationStatus.Anonymous) {
                    shopperAccountInteractor.syncPreSelectedStore()
                    viewModelDependencies.telemetryLogger.logEvent(AuthSkip)
                    updateState { it.copy(isSettingUpAnonymous = false) }
                    handleExternalEvent(NoLoyaltyCardExternalEvent.DidClickContinueButton)
                } else if (anonymousAuthResult is AuthenticationStatus.Unauthenticated) {
                    updateState { it.copy(isSettingUpAnonymous = false) }
                    // Only two reasons produce a toast. An API error shows a title and a
                    // description with an error icon, while UNKNOWN_ERROR shows the no-internet
                    // title with a no-wifi icon and no subtitle.
                    val error = when (anonymousAuthResult.reason) {
                        UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> {
                            ToastAlertViewState.Error(
                                id = "",
                                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_title)),
                                subtitleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_description)),
                                leadingIcon = SemanticIcon.Error,
                                trailingIcon = null,
                                onTrailingIconClicked = null,
                            )
                        }
                        UnauthenticatedReason.UNKNOWN_ERROR -> {
                            ToastAlertViewState.Error(
                                id = "",
                                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error_no_internet)),
                                subtitleSemanticText = null,
                                leadingIcon = SemanticIcon.NoWifi,
                                trailingIcon = null,
                                onTrailingIconClicked = null,
                            )
                        }
                        else -> {
                            // No toast for other errors
                            null
                        }
                    }
                    // For any other reason the shopper only sees the spinner disappear.
                    if (error != null) {
                        showToastAlert(error)
                    }
                } else {
                    // Any status that is neither Anonymous nor Unauthenticated just hides the
                    // spinner, with no event or toast.
                    updateState { it.copy(isSettingUpAnonymous = false) }
                }
            }
        }
    }

    /**
     * Mapping reads only currentState and dependencies. The spinner in the common state is present
     * exactly when isSettingUpAnonymous is true, so the continue flow's flag changes alone show
     * and hide it.
     */
    override fun mapViewState(currentState: NoLoyaltyCardModelState): NoLoyaltyCardViewState {
        return NoLoyaltyCardViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider).copy(
                spinnerViewState = if (currentState.isSettingUpAnonymous) SwiftlySpinnerViewState() else null
            ),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showBackButton = true,
                    onBackPressed = ::onBackClicked,
                ),
            ),
            image = SwiftlyFullWidthImageViewState(
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.LoyaltyCardConnect),
                background = SwiftlyImageBackground.Clear
            ),
            continueWithoutAccountTitle = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.no_loyalty_card_continue_without_account_title),
            ),
            continueWithoutAccountSubtitle = SwiftlyTextViewState(
                text = viewModelDependencies.stringProvider.string(Strings.no_loyalty_card_continue_without_account_subtitle),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            getAPhysicalCardTitle = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.no_loyalty_card_get_physical_card_title),
            ),
            storeAddress = when (val storeDetail = currentState.storeDetail) {
                // Used both before loading finishes and when the shopper has no selected store. It
                // is a skeleton item whose title and two address lines are runs of underscores.
                null -> SwiftlyAddressItemViewState(
                    id = "",
                    titleString = "_".repeat(40),
                    itemStatus = null,
                    addressString = "_".repeat(48) + "\n" + "_".repeat(48),
                    style = null,
                    skeleton = true
                )
                else -> {
                    // The store's own timezone is used so that the open or closed status follows
                    // the store's local clock rather than the device's.
                    val storeLocation = storeDetail.location
                    // The current instant is converted to a local date and time in that timezone,
                    // then checked against the store's weekly hours to get the now-open state.
                    val localDateTime = SystemTimeProvider.now(true).toLocalDateTime(
                        storeLocation.timezone
                    )
                    // No id is passed here, unlike the skeleton item, so the constructor's default
                    // applies.
                    SwiftlyAddressItemViewState(
                        titleString = storeDetail.displayName,
                        itemStatus = storeDetail.hours.weekly.getStoreNowOpenState(localDateTime)
                            .getSwiftlyAddressItemStatus(viewModelDependencies.stringProvider),
                        addressString = storeLocation.mapToStoreAddressString(),
                        style = null,
                    )
                }
            },
            aboutLoyaltyButton = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.no_loyalty_card_about_retailer_button)),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onAboutLoyaltyClicked,
            ),
            continueButton = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.no_loyalty_card_continue_button)),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onContinueClicked,
            )
        )
    }

    /**
     * These three wrappers are passed as method references in mapViewState, so every tap becomes
     * an intent and is handled in handleIntent rather than directly in the view.
     */
    private fun onBackClicked() {
        onIntent(NoLoyaltyCardIntent.OnBackClicked)
    }

    private fun onAboutLoyaltyClicked() {
        onIntent(NoLoyaltyCardIntent.OnAboutLoyaltyButtonClicked)
    }

    private fun onContinueClicked() {
        onIntent(NoLoyaltyCardIntent.OnContinueClicked)
    }
}
