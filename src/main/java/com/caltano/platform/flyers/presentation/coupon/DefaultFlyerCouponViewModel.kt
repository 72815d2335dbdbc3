/*
 * Drives a bottom sheet that shows one coupon from a flyer and lets the user open it, clip it,
 * share it or go to the full coupon list. Intents reach handleIntent and become either state
 * updates or external events. updateCoupons opens the sheet and starts a fetch tracked in
 * fetchJob, while onAttached also collects the coupon state cache. Both paths write the shared
 * dataLoadState through setLoadState, and mapViewState turns the model state and that load state
 * into skeleton, card, error and button view states. Clipping goes through clipCoupon, which
 * checks the coupon state, an in-flight flag and sign-in before calling the interactor.
 */
package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.log.CouponClipAttempt
import com.caltano.platform.framework.log.CouponClipFailure
import com.caltano.platform.framework.log.CouponClipSuccess
import com.caltano.platform.framework.log.CouponTap
import com.caltano.platform.framework.log.FlyerCouponShare
import com.caltano.platform.framework.log.FlyerFullscreenTapFailure
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.loyalty.coupons.anonymousLoginDialogViewState
import com.caltano.platform.ui.loyalty.wallet.toHCouponCardViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

/**
 * The model state starts from FlyerCouponModelStateFactory built with the loyalty configuration,
 * which clipCoupon later reads as modelState.loyaltyConfig to build the sign-in dialog.
 */
internal class DefaultFlyerCouponViewModel(
    private val couponsInteractor: DefaultCouponsInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    private val tordaTecFactoryService: TordaTecFactoryService,
    singleThreadDispatcher: CoroutineDispatcher,
) : BaseSwiftlyMviModel<FlyerCouponModelState, FlyerCouponArguments, FlyerCouponIntent, FlyerCouponViewState, FlyerCouponExternalEvent>(
    singleThreadDispatcher,
    FlyerCouponModelStateFactory(viewModelDependencies.appConfigurationProvider.loyaltyConfiguration),
    viewModelDependencies,
), FlyerCouponViewModel {
    /**
     * Holds the latest coupon fetch so a new one can cancel it, and so the cache collector in
     * onAttached can tell whether a fetch is still running before it marks the load as Loaded.
     */
    private var fetchJob: Job? = null

    /**
     * The state parameter is the snapshot the intent was handled against; some branches read
     * modelState instead and so see the latest state.
     */
    override suspend fun handleIntent(
        state: FlyerCouponModelState,
        intent: FlyerCouponIntent,
    ) {
        // Dialog and navigation intents dismiss the dialog or sheet before emitting their external
        // event.
        when (intent) {
            is FlyerCouponIntent.OnUpdateFlyerType ->
                updateState {
                    // Only resets the flyer context: couponIds and coupon are cleared, but no
                    // fetch starts, and couponsStateById and the load state are left as they are.
                    copy(
                        flyerId = intent.flyerId,
                        flyerType = intent.flyerType,
                        couponIds = emptyList(),
                        coupon = null,
                        storeId = intent.storeId,
                        pageNumber = intent.pageNumber,
                    )
                }
            is FlyerCouponIntent.OnCouponIdsChanged -> updateCoupons(intent.couponIds)
            is FlyerCouponIntent.OnCouponClicked -> {
                // The tap is logged before the sheet closes and the card event is emitted.
                viewModelDependencies.telemetryLogger.logEvent(CouponTap(couponId = intent.couponId))
                dismissBottomSheet()
                handleExternalEvent(FlyerCouponExternalEvent.DidTapCouponCard(intent.couponId))
            }
            is FlyerCouponIntent.OnClipCouponClicked -> {
                // clipCoupon gets the handled snapshot for its coupon checks but reads modelState
                // for the in-flight flag.
                clipCoupon(intent.couponId, state)
            }
            FlyerCouponIntent.OnViewAllCoupons -> {
                dismissBottomSheet()
                // Sends the ids from the latest modelState, meaning the ones last set by
                // updateCoupons, or an empty list after OnUpdateFlyerType.
                handleExternalEvent(FlyerCouponExternalEvent.DidTapViewAllCoupons(couponIds = modelState.couponIds))
            }
            FlyerCouponIntent.OnSignInDialogActionClicked -> {
                dismissDialog()
                handleExternalEvent(FlyerCouponExternalEvent.DidClickSignIn)
            }
            FlyerCouponIntent.OnSignUpDialogActionClicked -> {
                dismissDialog()
                dismissBottomSheet()
                handleExternalEvent(FlyerCouponExternalEvent.DidClickSignUp)
            }
            FlyerCouponIntent.OnLogInDialogDismissed -> dismissDialog()
        }
    }

    /**
     * Opens the coupon sheet for the given ids and fetches them, replacing any earlier fetch. It
     * is called from OnCouponIdsChanged and from onAttached with a single id.
     */
    private fun updateCoupons(couponIds: List<String>) {
        // Each new set of ids shows the view-all button again; only the close button and the sheet
        // dismiss hide it.
        updateState { copy(couponIds = couponIds, coupon = null, showViewAllButton = true) }

        // Initialize sheet state
        val title = viewModelDependencies.stringProvider.string(Strings.flyer_details_coupons_title)
        // Closing through the button hides the view-all button as well as the sheet, matching
        // onDismissRequest.
        val closeButtonState =
            SwiftlyCloseButtonViewState(
                buttonType = SwiftlyCloseButtonType.OnLight,
                clickAction = {
                    updateState { copy(showViewAllButton = false) }
                    dismissBottomSheet()
                },
            )
        // Empty while the coupon is loading; the fetch below fills in the share content once the
        // coupon has loaded.
        val emptyStateShareContent = getShareContent()
        // onShareTap reads modelState when it runs, so the logged coupon id is the one loaded by
        // then, or an empty string if none has loaded.
        val shareText =
            SwiftlyShareSheetViewState.SharedText(
                text = emptyStateShareContent,
                previewTitle = emptyStateShareContent,
                onShareTap = {
                    viewModelDependencies.telemetryLogger.logEvent(
                        FlyerCouponShare(
                            modelState.coupon?.id.orEmpty(),
                            modelState.flyerId,
                            modelState.flyerType,
                        ),
                    )
                },
            )
        // The same id and share sheet are used for every call, so a second call replaces the sheet
        // content rather than adding another sheet.
        val bottomSheetViewState =
            SwiftlyBottomSheetViewState(
                id = "flyer_coupon_bottom_sheet_id",
                title = title,
                closeButton = closeButtonState,
                onDismissRequest = {
                    updateState { copy(showViewAllButton = false) }
                    dismissBottomSheet()
                },
                swiftlyShareSheetViewState = shareText,
            )
        // The sheet opens before the fetch starts, so it first shows the skeleton from
        // mapViewState.
        showBottomSheet(bottomSheetViewState)

        // Get Coupons
        fetchJob?.cancel()
        // Without the cancel, an earlier, slower fetch could finish after a newer one and
        // overwrite coupon with a coupon from the old ids.
        fetchJob =
            launchActive {
                setLoadState(LoadState.Loading())
                couponsInteractor.getCouponsByIds(couponIds)
                    .doOnSuccess {
                        // Only the first returned coupon is displayed. An empty result still ends as Loaded but is logged as a
                        // failure. For example, ids ["a","b"] log "Coupon not found: a,b ".
                        val coupon = it.firstOrNull()
                        if (coupon != null) {
                            updateState { copy(coupon = coupon) }
                            // getShareContent runs after the coupon update above, so it sees the
                            // new coupon and builds a link. If the sheet was dismissed in the
                            // meantime, bottomSheetViewState is null and stays null.
                            updateCommonState { common ->
                                common.copy(bottomSheetViewState = common.bottomSheetViewState?.copy(swiftlyShareSheetViewState =
                                    shareText.copy(text = getShareContent(), previewTitle = coupon.offerDescription)))
                            }
                            // Loaded is set after the coupon and share text are in place, so the
                            // card leaves the skeleton with its data ready.
                            setLoadState(LoadState.Loaded)
                        } else {
                            setLoadState(LoadState.Loaded)
                            // The trailing space is part of the logged message.
                            val error = "Coupon not found: ${couponIds.joinToString(",")} "
                            viewModelDependencies.telemetryLogger.logEvent(
                                FlyerFullscreenTapFailure(
                                    modelState.flyerId,
                                    error,
                                    modelState.flyerType,
                                ),
                            )
                        }
                    }
                    .doOnError { error ->
                        // mapViewState shows the error empty state when dataLoadState is Failed.
                        setLoadState(LoadState.Failed)
                        // A failed fetch leaves coupon as null, since updateCoupons cleared it
                        // before launching.
                        val errorMessage = error.parseErrorForAnalytics()
                        viewModelDependencies.telemetryLogger.logEvent(
                            FlyerFullscreenTapFailure(modelState.flyerId, errorMessage, modelState.flyerType),
                        )
                    }
            }
    }

    /**
     * Attaching fills in the flyer context, starts watching the coupon state cache and, when a
     * couponId is given, opens the sheet for that coupon.
     */
    override fun onAttached(arguments: FlyerCouponArguments) {
        super.onAttached(arguments)
        // pageIndex is zero-based, pageNumber one-based.
        updateState {
            copy(
                flyerId = arguments.flyerId,
                storeId = arguments.storeId,
                pageNumber = arguments.pageIndex + 1,
            )
        }
        // A cache emission marks the load as Loaded only when no fetch is running and the last
        // fetch did not fail. collectLatest drops handling of an older emission once a newer one arrives.
        launchAttached {
            // The cache map replaces couponsStateById as a whole on each emission, and
            // mapViewState reads it first when it picks a coupon state.
            couponsInteractor.couponsRepository.couponStateCache.couponStates.collectLatest { couponStates ->
                updateState { copy(couponsStateById = couponStates) }
                // With no fetch started yet, fetchJob is null, isActive is null, and the check
                // passes, so an emission before any fetch already shows Loaded.
                if (fetchJob?.isActive != true && dataLoadState !is LoadState.Failed) {
                    setLoadState(LoadState.Loaded)
                }
            }
        }
        // The sheet and fetch start on attach only when a couponId is given; otherwise nothing is
        // fetched until OnCouponIdsChanged.
        arguments.couponId?.let { couponId -> updateCoupons(listOf(couponId)) }
    }

    /**
     * Rebuilds the whole view state from the model state and the shared dataLoadState; it holds no
     * state of its own.
     */
    override fun mapViewState(currentState: FlyerCouponModelState): FlyerCouponViewState {
        val stringProvider = viewModelDependencies.stringProvider
        // The skeleton is shown until loading has left Initialized and Loading.
        val dataLoaded = dataLoadState !is LoadState.Initialized && dataLoadState !is LoadState.Loading

        // mapCommonState supplies the shared part of the view state, including the sheet and
        // dialog set elsewhere through showBottomSheet and showDialog.
        val loadingState =
            mapCommonState(
                currentState,
                stringProvider,
            )

        // With Failed and no coupon, the card is null and only the error empty state shows.
        val couponViewState =
            if (!dataLoaded) {
                SwiftlyHCouponCardViewState.Skeleton()
            } else {
                val coupon = currentState.coupon
                // couponsStateById will be updated when the claiming API results
                val couponState = currentState.couponsStateById[coupon?.id] ?: coupon?.couponState
                // A coupon with no state in the cache or in its own field is not shown at all. For
                // example, if the cache maps "a" to CLAIMED while coupon "a" still says UNCLAIMED,
                // the card shows CLAIMED.
                val displayedCoupon = if (couponState != null) coupon?.copy(couponState = couponState) else null
                displayedCoupon?.toHCouponCardViewState(
                    stringProvider = stringProvider,
                    isClipping = currentState.claimingLoadingCoupon,
                    isFailed = currentState.claimingErrorCoupon,
                    tapAction = ::onCouponClicked,
                    buttonAction =
                        if (couponState == CouponState.UNCLAIMED) ::onClipCouponClicked else { _ -> },
                )
            }

        // Only Failed yields the error view; Loaded with no coupon gives neither a card nor an
        // error.
        val emptyStateViewState =
            if (dataLoadState is LoadState.Failed) {
                SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Error,
                    iconColor = SemanticColor.AdditionalFail,
                    title = null,
                    text = stringProvider.string(Strings.common_error),
                )
            } else {
                null
            }

        // The view-all button follows showViewAllButton alone, regardless of load state.
        val buttonViewState =
            if (currentState.showViewAllButton) {
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.Text(
                            text = stringProvider.string(Strings.flyer_details_view_all_coupons_button),
                        ),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onViewAllCouponsClicked,
                )
            } else {
                null
            }

        return FlyerCouponViewState(
            commonViewState = loadingState,
            hCouponCardViewState = couponViewState,
            emptyStateViewState = emptyStateViewState,
            buttonViewState = buttonViewState,
        )
    }

    /**
     * Returns an empty string while no coupon is loaded. Otherwise it formats the offer
     * description, the app name and a link that carries storeId, flyerId, page number and coupon
     * id.
     */
    private fun getShareContent(): String {
        val sharedCoupon = modelState.coupon
        val appConfig = viewModelDependencies.appConfigurationProvider
        return if (sharedCoupon != null) {
            val appName = appConfig.packageConfiguration.appName

            // If createLink returns an empty string, the same arguments go to createLegacyLink
            // with the deeplink configuration instead. For example, pageIndex 0 from onAttached
            // gives pageNumber 1, sent as flyerPage "1".
            val tordaTec =
                tordaTecFactoryService.createLink(
                    tordaTecConfiguration = appConfig.tordaTecConfiguration,
                    screenRoute = ScreenRoute.FLYER_TAP_COUPON,
                    arguments =
                        mapOf(
                            "storeId" to modelState.storeId,
                            "flyerId" to modelState.flyerId,
                            "flyerPage" to modelState.pageNumber.toString(),
                            "couponId" to sharedCoupon.id,
                        ),
                ).ifEmpty {
                    tordaTecFactoryService.createLegacyLink(
                        deeplinkConfiguration = appConfig.deeplinkConfiguration,
                        screenRoute = ScreenRoute.FLYER_TAP_COUPON,
                        arguments =
                            mapOf(
                                "storeId" to modelState.storeId,
                                "flyerId" to modelState.flyerId,
                                "flyerPage" to modelState.pageNumber.toString(),
                                "couponId" to sharedCoupon.id,
                            ),
                    )
                }

            viewModelDependencies.stringProvider.formatted(
                Strings.product_details_share_content,
                sharedCoupon.offerDescription, appName, tordaTec,
            )
        } else {
            ""
        }
    }

    /**
     * Clips a coupon through the interactor. The in-flight and error flags it sets drive the
     * card's clipping and failed looks in mapViewState.
     */
    private suspend fun clipCoupon(
        couponId: String,
        state: FlyerCouponModelState,
    ) {
        // The attempt is logged before any guard, so it is recorded even when no clip request
        // follows.
        viewModelDependencies.telemetryLogger.logEvent(CouponClipAttempt(couponId))

        // These guards check the coupon's own couponState, not the cache-merged state mapViewState
        // displays.
        val coupon = state.coupon ?: return
        if (coupon.couponState != CouponState.UNCLAIMED) return
        // Stops a second tap from sending another request while the first is still in flight.
        if (modelState.claimingLoadingCoupon) return

        val isAuthenticated = sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated
        // Signed-out users get the sign-in dialog, and the method returns before the in-flight
        // flag is set, so the card never shows clipping.
        if (!isAuthenticated) {
            showDialog(
                anonymousLoginDialogViewState(
                        modelState.loyaltyConfig.walletConfig.anonymousStateConfig.anonymousDialogButtonOptions,
                        viewModelDependencies.stringProvider,
                        ::onLoginDialogDismissed,
                        ::onSignUpDialogActionClicked,
                        ::onSignInDialogActionClicked,
                    ),
            )
            return
        }

        // Set update so clip is shown.
        updateState {
            copy(
                claimingLoadingCoupon = true,
                claimingErrorCoupon = false,
            )
        }
        // availableEndAtMillis is passed as null here.
        couponsInteractor
            .clipCoupon(
                couponId = couponId,
                availableEndAtMillis = null,
            ).doOnSuccess {
                // On success only the flags reset here; the displayed state changes when the cache
                // collector in onAttached receives the new coupon states.
                viewModelDependencies.telemetryLogger.logEvent(CouponClipSuccess(couponId))
                updateState {
                    copy(
                        claimingLoadingCoupon = false,
                        claimingErrorCoupon = false,
                    )
                }
                // The app rating prompt is asked for only after a successful clip.
                if (appRatingInteractor.shouldRequestAppRatingForCoupons()) {
                    showAppRating()
                }
            }.doOnError { error ->
                val errorMessage = error.parseErrorForAnalytics()
                viewModelDependencies.telemetryLogger.logEvent(CouponClipFailure(couponId, errorMessage))
                // claimingErrorCoupon stays true until the next clip attempt clears it.
                updateState {
                    copy(
                        claimingLoadingCoupon = false,
                        claimingErrorCoupon = true,
                    )
                }
            }
    }

    /**
     * Writes dataLoadState into the common state, where the cache collector and mapViewState read
     * it.
     */
    private fun setLoadState(loadState: LoadState) = updateCommonState { it.copy(dataLoadState = loadState) }

    /**
     * These callbacks feed UI actions back through onIntent, so every action goes through
     * handleIntent.
     */
    private fun onCouponClicked(couponId: String) = onIntent(FlyerCouponIntent.OnCouponClicked(couponId))

    private fun onClipCouponClicked(couponId: String) = onIntent(FlyerCouponIntent.OnClipCouponClicked(couponId))

    private fun onViewAllCouponsClicked() = onIntent(FlyerCouponIntent.OnViewAllCoupons)

    private fun onLoginDialogDismissed() = onIntent(FlyerCouponIntent.OnLogInDialogDismissed)

    private fun onSignUpDialogActionClicked() = onIntent(FlyerCouponIntent.OnSignUpDialogActionClicked)

    private fun onSignInDialogActionClicked() = onIntent(FlyerCouponIntent.OnSignInDialogActionClicked)
}
