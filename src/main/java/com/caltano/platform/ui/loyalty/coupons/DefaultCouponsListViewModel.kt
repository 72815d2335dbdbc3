/*
 * Backs a list of loyalty coupons that can show as a vertical list or a carousel, loading coupons
 * by ids, by claim state, for all coupons or for a product, and letting the shopper clip, open,
 * sort and filter them. Intents from view callbacks go through handleIntent, which changes
 * CouponsListModelState, starts fetchData or raises external events for navigation. fetchData
 * wraps fetchCoupons with load tracking and cancels any earlier load. While the screen is active,
 * flows of cached coupon states, shopper account and ad placement are merged into the model state.
 * mapViewState rebuilds the view state from the model state and overlays cached coupon states on
 * the loaded coupons.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.CouponClipAttempt
import com.caltano.platform.framework.log.CouponClipFailure
import com.caltano.platform.framework.log.CouponClipSuccess
import com.caltano.platform.framework.log.CouponTap
import com.caltano.platform.framework.log.CouponView
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadResult
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.objects.toListOfPairs
import com.caltano.platform.ui.loyalty.wallet.toVCouponCardViewState
import com.caltano.platform.ui.loyalty.wallet.vCouponCardStyle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.context.GlobalContext

internal class DefaultCouponsListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val sessionInteractor: DefaultSessionInteractor,
    viewModelDependencies: ViewModelDependencies,
    private val couponsInteractor: DefaultCouponsInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : CompositeViewModel<CouponsListModelState, CouponsListArguments, CouponsListIntent, CouponsListViewState, CouponsListExternalEvent>(
    emptyList(),
    singleThreadDispatcher,
    viewModelDependencies,
    CouponsListModelStateFactory(shopperAccountInteractor.shopperAccountFlow.value),
),
    CouponsListViewModel,
    VisibilityTrackable {

    /**
     * The constructor parameter is not a property, so it is kept here for use by the methods and
     * the callbacks they hand out.
     */
    private val dependencies: ViewModelDependencies = viewModelDependencies

    /**
     * Required by VisibilityTrackable; it holds coupon ids in the order they were first added.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Holds the most recent load so that the next fetchData call can cancel it before starting
     * another.
     */
    private var fetchJob: Job? = null

    /**
     * Read from the configuration provider on every access rather than cached, so each check sees
     * the configuration as it is at that moment.
     */
    private val loyaltyConfig: LoyaltyConfiguration
        get() = dependencies.appConfigurationProvider.loyaltyConfiguration

    /**
     * Runs several gates in order and returns at the first one that fails: the coupon must be in
     * the list, must still be unclaimed, must not already be clipping, the shopper must be signed
     * in, and a store must be selected when the configuration asks for one. Only then is the
     * coupon marked as clipping and the interactor called.
     */
    private suspend fun clipCoupon(
        onClipCouponClicked: CouponsListIntent.OnClipCouponClicked,
        modelState: CouponsListModelState,
    ) {
        // The attempt is logged before any gate, so a tap that is later ignored, for example by a
        // signed-out shopper, still logs an attempt.
        dependencies.telemetryLogger.logEvent(
            CouponClipAttempt(
                couponId = onClipCouponClicked.couponId,
                briveTecPageId = modelState.screenAttributes[BRAND_LANDING_PAGE_ID_KEY] as String?,
            ),
        )

        // A coupon id that is not in the loaded list ends the clip silently.
        val displayState = modelState.coupons?.find { it.id == onClipCouponClicked.couponId } ?: return

        // The cached state wins over the state the coupon was loaded with; a coupon loaded as
        // UNCLAIMED whose cached state has since changed is not clipped again.
        val couponState = modelState.couponsStateById[displayState.id] ?: displayState.couponState
        if (couponState != CouponState.UNCLAIMED) return

        // Reads the live state rather than the parameter, so a second tap that arrives while the
        // first clip is still running is ignored.
        if (this.modelState.claimingLoadingCouponIds.contains(displayState.id)) return

        val session = sessionInteractor.authenticationStatus
        if (session !is AuthenticationStatus.Authenticated) {
            // A shopper who is not authenticated gets a sign-in dialog, and no clip request is
            // sent; each button routes back through onIntent.
            showDialog(
                anonymousLoginDialogViewState(
                    loyaltyConfig.walletConfig.anonymousStateConfig.anonymousDialogButtonOptions,
                    dependencies.stringProvider,
                    onLoginDialogDismissed = ::onLoginDialogDismissed,
                    onSignUpDialogActionClicked = ::onSignUpDialogActionClicked,
                    onSignInDialogActionClicked = ::onSignInDialogActionClicked,
                ),
            )
            return
        }

        val couponsConfiguration = loyaltyConfig.couponsConfiguration
        // With store prompting turned on and no selected store, the shopper is asked to choose a
        // store first and the clip stops here.
        if (couponsConfiguration.promptForStoreSelection && !modelState.hasStoreSelected) {
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    title = dependencies.stringProvider.string(Strings.coupon_list_select_store_dialog_title),
                    description = dependencies.stringProvider.string(Strings.coupon_list_select_store_dialog_subtitle),
                    buttons = ModalButtonViewState.defaultButtons(
                        dependencies.stringProvider.string(Strings.common_cancel),
                        dependencies.stringProvider.string(Strings.coupon_select_store_dialog_cta),
                        ::dismissDialog,
                        {
                            // The select-store button raises the navigation event first and then
                            // closes the dialog.
                            handleExternalEvent(CouponsListExternalEvent.DidPressSelectStore)
                            dismissDialog()
                        },
                    ),
                    onDismissRequest = ::dismissDialog,
                ),
            )
            return
        }

        // The id is added to the loading set before the network call, so mapViewState shows the
        // card as clipping while the request runs.
        updateState { it.copy(claimingLoadingCouponIds = it.claimingLoadingCouponIds + displayState.id) }

        // No end time is passed for availability.
        couponsInteractor.clipCoupon(
            couponId = displayState.id,
            availableEndAtMillis = null,
        ).doOnSuccess {
            dependencies.telemetryLogger.logEvent(
                CouponClipSuccess(
                    couponId = displayState.id,
                    briveTecPageId = this.modelState.screenAttributes[BRAND_LANDING_PAGE_ID_KEY] as String?,
                ),
            )

            // On success the id leaves both the loading and the error sets, which clears any
            // failure mark left by an earlier attempt.
            updateState { state ->
                state.copy(
                    claimingLoadingCouponIds = state.claimingLoadingCouponIds - displayState.id,
                    claimingErrorCouponIds = state.claimingErrorCouponIds - displayState.id,
                )
            }

            // The app rating prompt is requested before the success toast, and only when the
            // rating interactor allows it for coupons.
            if (appRatingInteractor.shouldRequestAppRatingForCoupons()) {
                showAppRating()
            }

            showToastAlert(
                toastAlertViewState = ToastAlertViewState.Success(
                    title = dependencies.stringProvider.string(Strings.coupon_clipped_success_confirmation_toast),
                ),
            )
        }.doOnError { error ->
            dependencies.telemetryLogger.logEvent(
                CouponClipFailure(
                    couponId = onClipCouponClicked.couponId,
                    error = error.parseErrorForAnalytics(),
                    briveTecPageId = modelState.screenAttributes[BRAND_LANDING_PAGE_ID_KEY] as String?,
                ),
            )

            // On failure the id moves from the loading set to the error set, so the card is shown
            // as failed until a later clip of it succeeds.
            updateState { state ->
                state.copy(
                    claimingLoadingCouponIds = state.claimingLoadingCouponIds - displayState.id,
                    claimingErrorCouponIds = state.claimingErrorCouponIds + displayState.id,
                )
            }
        }
    }

    /**
     * Callbacks handed to the view states; each turns a UI action into an intent, so every action
     * is handled in handleIntent.
     */
    private fun onLoginDialogDismissed() = onIntent(CouponsListIntent.OnLogInDialogDismissed)
    private fun onSignUpDialogActionClicked() = onIntent(CouponsListIntent.OnSignUpDialogActionClicked)
    private fun onSignInDialogActionClicked() = onIntent(CouponsListIntent.OnSignInDialogActionClicked)
    private fun onRefineSheetDismissed() = onIntent(CouponsListIntent.OnRefineSheetDismissed)
    private fun onRefineSheetApplyClicked() = onIntent(CouponsListIntent.OnRefineSheetApplyClicked)
    private fun onRefineSheetOrderingClicked(id: String) = onIntent(CouponsListIntent.OnRefineSheetOrderingClicked(id))
    private fun onOrderingClicked() = onIntent(CouponsListIntent.OnOrderingClicked)
    private fun onViewAllClicked() = onIntent(CouponsListIntent.OnViewAllClicked)
    private fun onEmptyListAction() = onIntent(CouponsListIntent.OnEmptyStateButtonClicked)
    private fun onCouponClicked(couponId: String) = onIntent(CouponsListIntent.OnCouponClicked(couponId))
    private fun onClipCouponClicked(couponId: String) = onIntent(CouponsListIntent.OnClipCouponClicked(couponId))
    private fun onVisibilityChanged(couponId: String, visible: Boolean) =
        onIntent(CouponsListIntent.OnViewEvent(couponId, visible))

    /**
     * Key under which this screen's data loads are tracked.
     */
    override val dataLoadTrackIdentifier: String
        get() = DATA_LOAD_TRACK_IDENTIFIER
    /**
     * Tracking id of the load now running, or null when none is; a newer fetchData uses it to
     * close the older tracking as Cancelled.
     */
    private var currentTrackingId: String? = null

    /**
     * Only one load runs at a time: the previous tracking is closed as Cancelled and its job is
     * cancelled before a new job is launched.
     */
    private fun fetchData(refresh: Boolean) {
        currentTrackingId?.let {
            finishScreenLoadTracking(it, LoadResult.Cancelled)
        }
        fetchJob?.cancel()

        // The job is launched with launchAttached, so the load is not limited to the time the
        // screen is active.
        fetchJob = launchAttached {
            // Before onAttached has stored the arguments there is no fetch mode, so nothing loads
            // and no tracking starts.
            val dataFetchMode = modelState.dataFetchMode ?: return@launchAttached

            // Loads nothing when coupons are turned off, or when this is a product-qualifying list
            // while qualifying coupons are turned off; mapViewState checks the same condition and
            // shows the disabled state.
            if (!loyaltyConfig.couponsConfiguration.couponsEnabled ||
                modelState.dataFetchMode is CouponsListDataFetchMode.ProductQualifying &&
                !dependencies.appConfigurationProvider.productsConfiguration.qualifyingCouponsEnabled
            ) {
                return@launchAttached
            }

            // Puts the model into its loading state; the refresh flag is passed on so the model
            // can tell a refresh from a first load.
            updateState { it.couponsLoading(refresh) }
            val isCarousel = modelState.dataDisplayMode is CouponsListDataDisplayMode.Carousel
            // Each load gets a new tracking id, so an older load that finishes late closes only
            // its own tracking.
            val trackId = uniqueDataLoadTrackingId
            currentTrackingId = trackId

            startScreenLoadTracking(trackId)

            fetchCoupons(
                dataFetchMode = dataFetchMode,
                isCarousel = isCarousel,
                refresh = refresh,
            )
                .doOnSuccess { coupons ->
                    finishScreenLoadTracking(trackId, LoadResult.Loaded)
                    // The loaded coupons replace the list in the model state.
                    updateState { model -> model.toLoaded(coupons) }
                }
                .doOnError { error ->
                    // A cancelled request is not reported as a failure
                    if (error is Error.Unknown && error.cause is CancellationException) {
                        // Closing the tracking as Cancelled and returning leaves the current
                        // coupons and load state unchanged.
                        finishScreenLoadTracking(trackId, LoadResult.Cancelled)
                        return@doOnError
                    }

                    finishScreenLoadTracking(trackId, LoadResult.Failed)
                    // Any other error is tracked as Failed and stored in the model, which moves
                    // the load state to its error form.
                    updateState { model -> model.toError(error) }
                }
            // Cleared only if no newer fetch has replaced the id in the meantime, so the newer
            // load's tracking id is not lost.
            if (currentTrackingId == trackId) currentTrackingId = null
        }
    }

    /**
     * Decides whether to load when the screen becomes active: a loaded list reloads only if
     * refreshOnActive is set, an initialized or failed one always loads, and a load already
     * running is left alone. It then starts the flows that feed the model state.
     */
    override fun onActive() {
        when (modelState.commonState.dataLoadState) {
            LoadState.Loaded -> if (refreshOnActive) fetchData(refresh = false)
            LoadState.Initialized, LoadState.Failed -> fetchData(refresh = false)
            else -> {}
        }

        // Only the first AdsViewModel among the dynamic children is followed; with no such child
        // nothing is collected.
        launchActive {
            dynamicChildViewModels.filterIsInstance<AdsViewModel>()
                .firstOrNull()
                ?.viewStateFlow
                ?.collectLatest { adsViewState ->
                    updateState { it.copy(adPlacementViewState = adsViewState.adPlacementViewState) }
                }
        }
        super.onActive()
        launchActive {
            // Cached coupon states are copied into the model state, and mapViewState and
            // clipCoupon prefer them over the state each coupon was loaded with.
            couponsInteractor.couponsRepository.couponStateCache.couponStates
                .collectLatest { couponStates ->
                    updateState { it.copy(couponsStateById = couponStates) }
                }
        }

        launchActive {
            // A shopper account that differs from the one stored triggers a refresh, so the list
            // follows the signed-in shopper and their store; the stored account and the store flag
            // are then updated. An account equal to the stored one causes no reload.
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { shopperAccount ->
                    if (shopperAccount != modelState.shopperAccount) {
                        fetchData(refresh = true)
                    }

                    updateState {
                        it.copy(shopperAccount = shopperAccount, hasStoreSelected = shopperAccount?.attributes?.selectedStore != null)
                    }
                }
        }
    }

    /**
     * Pull-to-refresh forces a refresh load, back is raised as an external event, and every other
     * common intent goes to the base class.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnRefresh -> fetchData(refresh = true)
            is CommonIntent.OnBackPressed -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            else -> super.handleCommonIntent(intent)
        }
    }

    override suspend fun handleIntent(modelState: CouponsListModelState, intent: CouponsListIntent) {
        when (intent) {
            // The current fetch mode and custom headline are passed on so the next screen can load
            // the same kind of list.
            CouponsListIntent.OnViewAllClicked -> handleExternalEvent(
                CouponsListExternalEvent.DidClickViewAll(
                    dataFetchParam = modelState.dataFetchMode,
                    headlineTitle = modelState.customHeadlineTitle
                )
            )

            is CouponsListIntent.OnCouponClicked -> {
                // The tap is logged before the lookup, so it is logged even if the coupon is no
                // longer in the list.
                dependencies.telemetryLogger.logEvent(
                    CouponTap(couponId = intent.couponId),
                )
                val coupons = modelState.coupons ?: return
                val coupon = coupons.find { it.id == intent.couponId } ?: return
                // The position in the current list is passed with the event; since the coupon was
                // just found, it is never -1.
                val couponIndex = coupons.indexOf(coupon)
                handleExternalEvent(
                    CouponsListExternalEvent.DidClickCoupon(
                        couponId = coupon.id,
                        couponIndex = couponIndex,
                        couponTitle = coupon.offerDescription,
                        screenAttributes = modelState.screenAttributes.toList().toListOfPairs(),
                    ),
                )
            }

            is CouponsListIntent.OnClipCouponClicked -> clipCoupon(intent, modelState)

            is CouponsListIntent.OnOrderingClicked -> {
                // The refine sheet starts from the ordering now applied; pending changes from a
                // sheet that was dismissed earlier are thrown away.
                updateState { it.copy(refineSheetCurrentlySelectedOrderingId = it.selectedOrderingId) }
                // Reads back through this.modelState, because the modelState parameter still holds
                // the state from before the copy.
                val selectedOptionId = this.modelState.refineSheetCurrentlySelectedOrderingId
                val orderingOptions = this.modelState.availableOrderings
                // The sheet is shown only when there is both a selected ordering and a list of
                // orderings to choose from.
                if (selectedOptionId != null && orderingOptions != null) {
                    showBottomSheet(
                        SwiftlyBottomSheetViewState(
                            id = RefineSheetId,
                            title = dependencies.stringProvider.string(Strings.refine_bottom_sheet_title),
                            closeButton = SwiftlyCloseButtonViewState(
                                buttonType = SwiftlyCloseButtonType.OnLight,
                                clickAction = ::onRefineSheetDismissed,
                            ),
                            onDismissRequest = ::onRefineSheetDismissed,
                        ),
                    )
                }
            }

            is CouponsListIntent.OnRefineSheetOrderingClicked ->
                updateState { model -> model.copy(refineSheetCurrentlySelectedOrderingId = intent.id) }

            // Applies the ordering picked in the sheet. The change is worked out before the
            // update: with applied ordering "a" and pending ordering "b" the list is reloaded
            // after the state holds "b", so fetchCoupons sends the new ordering; picking "a" again
            // reloads nothing.
            CouponsListIntent.OnRefineSheetApplyClicked -> {
                val selectedOptionId = modelState.refineSheetCurrentlySelectedOrderingId
                val optionChanged = modelState.selectedOrderingId != selectedOptionId
                updateStateAfter(
                    reducer = { model -> model.copy(selectedOrderingId = selectedOptionId) },
                    after = {
                        if (optionChanged) {
                            fetchData(refresh = true)
                        }
                    },
                )
                // The sheet is closed whether or not the ordering changed.
                dismissBottomSheet()
            }

            is CouponsListIntent.OnSelectedCategoryChanged -> {
                // Choosing the category already shown does nothing.
                if (modelState.categoryId == intent.categoryId) return

                // Old coupons are cleared and the load state reset before the refresh, so coupons
                // from the previous category are not shown while the new ones load.
                updateStateAfter(
                    reducer = { model ->
                        model.copy(
                            categoryId = intent.categoryId,
                            coupons = null,
                            commonState = model.commonState.copy(dataLoadState = LoadState.Initialized),
                        )
                    },
                    after = {
                        fetchData(refresh = true)
                    },
                )
            }

            is CouponsListIntent.OnEmptyStateButtonClicked ->
                handleExternalEvent(CouponsListExternalEvent.DidClickEmptyStateButton)

            is CouponsListIntent.OnLogInDialogDismissed -> dismissDialog()

            is CouponsListIntent.OnRefineSheetDismissed -> dismissBottomSheet()

            is CouponsListIntent.OnSignInDialogActionClicked -> {
                dismissDialog()
                handleExternalEvent(CouponsListExternalEvent.DidClickSignIn)
            }

            is CouponsListIntent.OnSignUpDialogActionClicked -> {
                dismissDialog()
                handleExternalEvent(CouponsListExternalEvent.DidClickSignUp)
            }

            is CouponsListIntent.OnDataFetchModeCouponIdsChanged -> {
                // Only a list fetched by ids can change its ids; in any other fetch mode the
                // intent is ignored.
                val dataFetchMode = (modelState.dataFetchMode as? CouponsListDataFetchMode.ByIds) ?: return

                // An equal id list does nothing, so the same ids sent again do not reload.
                if (dataFetchMode.couponIds == intent.couponsIds) return

                updateStateAfter(
                    reducer = { model ->
                        model.copy(
                            coupons = null,
                            commonState = model.commonState.copy(dataLoadState = LoadState.Initialized),
                            dataFetchMode = dataFetchMode.copy(couponIds = intent.couponsIds)
                        )
                    },
                    after = {
                        fetchData(refresh = true)
                    },
                )
            }

            is CouponsListIntent.OnViewEvent -> handleVisibilityEvent(
                intent.couponId,
                intent.isFullyVisible,
                dependencies.telemetryLogger,
                CouponView(intent.couponId),
            )
        }
    }

    /**
     * Only an AdsViewModel child is supported, and its arguments come from the carousel display
     * mode; any other child throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CouponsListArguments): Any? {
        return when (child) {
            is AdsViewModel -> (args.dataDisplayMode as? CouponsListDataDisplayMode.Carousel)?.adsArguments!!

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Only ads events are passed on as this view model's own external events; events of any other
     * type are dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AdsExternalEvent -> handleExternalEvent(externalEvent)
        }
    }

    override val refreshOnActive: Boolean
        get() = modelState.shouldRefreshOnActive

    /**
     * Arguments are copied into the model state only on the first attach; later attaches keep the
     * state, including orderings and categories chosen by the shopper.
     */
    override fun onAttached(arguments: CouponsListArguments) {
        val args = arguments
        super.onAttached(args)
        if (!modelState.wereArgsInitialised) {
            updateState {
                it.copy(
                    wereArgsInitialised = true,
                    dataFetchMode = args.dataFetchMode,
                    dataDisplayMode = args.dataDisplayMode,
                    emptyStateConfig = args.emptyStateConfig,
                    customHeadlineTitle = args.headlineTitle,
                    categoryId = (args.dataFetchMode as? CouponsListDataFetchMode.ByState)?.categoryId,
                    selectedOrderingId = (args.dataFetchMode as? CouponsListDataFetchMode.ByState)?.orderingId,
                    screenAttributes = args.screenAttributes.list.toMap(),
                    shouldRefreshOnActive = args.shouldRefreshOnActive,
                    allCouponsShareStrategy = args.allCouponsShareStrategy,
                )
            }
            (args.dataDisplayMode as? CouponsListDataDisplayMode.Carousel)?.adsArguments?.let { adsArguments ->
                addDynamicChildViewModel(
                    GlobalContext.get().get<AdsViewModel>(),
                    adsArguments,
                )
            }
        }
    }

    override val useDataLoadForTiming: Boolean = false

    /**
     * Any open refine sheet is closed when the screen becomes inactive, before the base class
     * handles the change.
     */
    override fun onInactive() {
        dismissBottomSheet()
        super.onInactive()
    }

    /**
     * When coupons are disabled, returns a Loaded state with no lists, so no spinner stays on
     * screen. Otherwise each coupon takes its cached state when there is one, and gets its
     * clipping and failed marks from the id sets kept by clipCoupon.
     */
    override fun mapViewState(currentState: CouponsListModelState): CouponsListViewState {
        val couponsEnabled =
            loyaltyConfig.couponsConfiguration.couponsEnabled &&
                !(
                    modelState.dataFetchMode is CouponsListDataFetchMode.ProductQualifying &&
                        !dependencies.appConfigurationProvider.productsConfiguration.qualifyingCouponsEnabled
                    )

        if (!couponsEnabled) {
            return CouponsListViewState(
                commonViewState = CommonViewState(
                    dataLoadState = LoadState.Loaded,
                ),
                areCouponsDisabled = true,
                verticalListViewState = null,
                horizontalListViewState = null,
                lanraRioViewState = null,
            )
        }

        // The card style is worked out once here and shared by both list layouts and by every
        // card.
        val vCouponCardStyle = loyaltyConfig.couponsConfiguration.vCouponCardStyle()

        val showLoading = currentState.commonState.showLoading

        val couponViewStates = currentState.coupons?.map { coupon ->
            coupon.copy(couponState = currentState.couponsStateById[coupon.id] ?: coupon.couponState)
                .toVCouponCardViewState(
                    dependencies.stringProvider,
                    style = vCouponCardStyle,
                    isClipping = currentState.claimingLoadingCouponIds.contains(coupon.id),
                    isFailed = currentState.claimingErrorCouponIds.contains(coupon.id),
                    tapAction = ::onCouponClicked,
                    buttonAction = ::onClipCouponClicked,
                    onVisibilityChanged = ::onVisibilityChanged,
                )
        }.orEmpty()

        // Sort options are radio items marked from the sheet's pending ordering, not the applied
        // one; a choice only calls back when an option becomes selected, not when one is cleared.
        val sortOptions = currentState.availableOrderings?.map { ordering ->
            SwiftlySelectViewState(
                ordering.id,
                ordering.displayName,
                SwiftlySelectStyle.Radio,
                currentState.refineSheetCurrentlySelectedOrderingId == ordering.id,
                { selected -> if (selected) onRefineSheetOrderingClicked(ordering.id) },
            )
        }.orEmpty()

        // Both list view states are built from the same coupon cards and loading flag; the refine
        // view state carries the sort options and an apply button that sends
        // OnRefineSheetApplyClicked.
        return CouponsListViewState(
            commonViewState = mapCommonState(
                state = currentState,
                stringProvider = dependencies.stringProvider,
            ),
            verticalListViewState = verticalListViewState(
                currentState = currentState,
                isLoading = showLoading,
                couponStyle = vCouponCardStyle,
                coupons = couponViewStates,
                stringProvider = dependencies.stringProvider,
                onOrderingClicked = ::onOrderingClicked,
            ),
            horizontalListViewState = horizontalListViewState(
                currentState = currentState,
                stringProvider = dependencies.stringProvider,
                coupons = couponViewStates,
                isLoading = showLoading,
                couponStyle = vCouponCardStyle,
                onViewAllClicked = ::onViewAllClicked,
                onEmptyListAction = ::onEmptyListAction,
            ),
            lanraRioViewState = SwiftlyLanraRioViewState(
                "",
                SwiftlySortOptionsViewState(id = "", options = sortOptions),
                null,
                null,
                listOf(
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            dependencies.stringProvider.string(Strings.refine_bottom_sheet_apply_cta),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onRefineSheetApplyClicked,
                    ),
                ),
            ),
        )
    }

    /**
     * Picks the interactor call for the fetch mode and returns its Outcome; category and ordering
     * are read from the model state at the time of the call, not passed in.
     */
    private suspend fun fetchCoupons(
        dataFetchMode: CouponsListDataFetchMode,
        isCarousel: Boolean,
        refresh: Boolean,
    ): Outcome<CouponListInfo, Error> {
        return when (dataFetchMode) {
            is CouponsListDataFetchMode.ByIds -> {
                val couponIds = dataFetchMode.couponIds

                when {
                    // An empty id list succeeds with no coupons and makes no request.
                    couponIds.isEmpty() -> Outcome.Success(emptyList())
                    else -> couponsInteractor.getCouponsByIds(couponIds = couponIds)
                }.mapSuccess { coupons -> CouponListInfo(coupons) }
            }

            is CouponsListDataFetchMode.ByState -> {
                // A carousel asks for at most CAROUSEL_DATA_LIMIT coupons; a vertical list passes
                // no limit.
                val carouselLimit = if (isCarousel) CAROUSEL_DATA_LIMIT else null
                when (dataFetchMode.state) {
                    // Unclaimed coupons use category, ordering and the carousel limit.
                    CouponsListState.UNCLAIMED -> couponsInteractor.getUnclaimedCoupons(
                        categoryId = modelState.categoryId,
                        couponOrderId = modelState.selectedOrderingId,
                        limit = carouselLimit,
                    )

                    // Clipped coupons use only the ordering; the category and the limit are not
                    // sent.
                    CouponsListState.CLAIMED -> couponsInteractor.getClippedCoupons(
                        couponOrderId = modelState.selectedOrderingId,
                    )

                    // Redeemed coupons are requested with no category, ordering or limit.
                    CouponsListState.REDEEMED -> couponsInteractor.getRedeemedCoupons()
                    // With no state given, all coupons are loaded; the share strategy from the
                    // arguments is sent only when batching of that request is turned on in the
                    // configuration.
                    null -> {
                        val allCouponsShareStrategy = if (
                            loyaltyConfig.couponsConfiguration.allCouponsBatchingRequestEnabled
                        ) {
                            modelState.allCouponsShareStrategy
                        } else {
                            null
                        }
                        couponsInteractor.getAllCoupons(
                            categoryId = modelState.categoryId,
                            couponOrderId = modelState.selectedOrderingId,
                            limit = carouselLimit,
                            shareStrategy = allCouponsShareStrategy,
                        )
                    }
                }
            }

            is CouponsListDataFetchMode.ProductQualifying -> {
                // The refresh flag is forwarded as allCoupons, which the interactor passes on as
                // forceRefresh: both loads ask for the same coupons, and a refresh skips the cache.
                couponsInteractor.getQualifyingCoupons(
                    productId = dataFetchMode.productId,
                    allCoupons = refresh,
                )
            }
        }
    }
}

/**
 * Key in screenAttributes whose value is sent with the clip telemetry events.
 */
private const val BRAND_LANDING_PAGE_ID_KEY = "briveTecPageId"

/**
 * Largest number of coupons asked for when the list is shown as a carousel.
 */
private const val CAROUSEL_DATA_LIMIT = 10

/**
 * Id given to the refine bottom sheet.
 */
private const val RefineSheetId = "BottomSheetId"

/**
 * Value returned as dataLoadTrackIdentifier for this screen's load tracking.
 */
private const val DATA_LOAD_TRACK_IDENTIFIER = "DataLoad:CouponsList"
