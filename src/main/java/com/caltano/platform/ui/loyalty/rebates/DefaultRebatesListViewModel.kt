package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.feature.loyalty.rebates.toVCouponCardViewState
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.CashbackClipAttempt
import com.caltano.platform.framework.log.CashbackClipFailure
import com.caltano.platform.framework.log.CashbackClipSuccess
import com.caltano.platform.framework.log.CashbackView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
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
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.wallet.vCouponCardStyle
import dialogreducers.CouponClippedDialogDismissedReducer
import errorreducers.ClipRebateUnauthorizedReducer
import errorreducers.LoadingFailedReducer
import failurereducers.ClipRebateFailureReducer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.context.GlobalContext
import app.rebates.reducers.AdsStateReducer
import reducers.ClipRebateStartedReducer
import reducers.ClipRebateSuccessfulReducer
import app.rebates.reducers.LoadedItemsReducer
import app.rebates.reducers.RebatesListStateBuilder
import app.rebates.reducers.RebatesStateUpdater
import reducers.ResetUIBeforeDataLoadReducer
import app.rebates.reducers.SelectedCategoryReducer
import reducers.SetWalletRefreshReducer
import java.util.concurrent.CancellationException

class DefaultRebatesListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : CompositeViewModel<RebatesListArguments, RebatesListModelState, RebatesListIntent, RebatesListViewState>(
    emptyList(),
    singleThreadDispatcher,
    viewModelDependencies,
    RebatesListModelStateFactory(shopperAccountInteractor.shopperAccountWithAuth.shopperAccount)
), RebatesListViewModel, VisibilityTrackable<RebatesListModelState, String> {

    private val loyaltyConfig: LoyaltyConfiguration get() = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration

    /**
     * Keeps viewed ids in first-seen order, with no duplicates.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()
    private var job: Job? = null
    /**
     * Tracking id of the most recently started load, or null before the first one.
     */
    private var loadTrackingId: String? = null

    override fun onAttached(args: RebatesListArguments) {
        super.onAttached(args)
        // State is built and the ads child added only on the first attach; a later attach keeps
        // the existing state and adds no second ads child.
        if (!modelState.wereArgsInitialised) {
            updateState(
                RebatesListStateBuilder(
                    args,
                    this,
                    (args as? RebatesListArguments.StoreID)?.storeId
                )
            )

            val adsArguments = (args.dataDisplayMode as? RebatesListDataDisplayMode.Carousel)?.adsArguments

            if (adsArguments != null) {
                addDynamicChildViewModel(
                    GlobalContext.get().get<AdsViewModel>(),
                    adsArguments
                )
            }
        }
    }

    /**
     * The ads child is added only when Carousel mode carries adsArguments (see onAttached), so the
     * non-null assertion holds for it; any other child type is rejected.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *>, args: RebatesListArguments): Arguments = when (child) {
        is AdsViewModel -> (args.dataDisplayMode as? RebatesListDataDisplayMode.Carousel)?.adsArguments!!
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        if (externalEvent is AdsExternalEvent) handleExternalEvent(externalEvent)
    }

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnRefresh -> fetchData(true)
            is CommonIntent.OnBackPressed -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            else -> super.handleCommonIntent(intent)
        }
    }

    /**
     * Failed, Initialized and Loaded states trigger a non-forced fetch; a load already running is
     * left alone.
     */
    override fun onActive() {
        val currentDataLoadState = modelState.commonState.loadState
        when (currentDataLoadState) {
            is LoadState.Failed, LoadState.Initialized -> fetchData(false)
            LoadState.Loaded -> fetchData(false)
            else -> Unit
        }

        // Follows only the first ads child; without one this block does nothing.
        launchActive {
            dynamicChildViewModels
                .filterIsInstance<AdsViewModel>()
                .firstOrNull()
                ?.viewStateFlow
                ?.collectLatest { state ->
                    updateState(AdsStateReducer(state, 0))
                }
        }

        super.onActive()

        launchActive {
            // Per-rebate state changes from the shared cache are merged in, and mapViewState then
            // prefers them over each rebate's own state.
            rebatesInteractor.rebatesRepository.rebateStateCache.rebateStatesFlow.collectLatest {
                updateState(RebatesStateUpdater(it, 0))
            }
        }

        launchActive {
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest {
                    val originalShopperAccount = modelState.shopperAccount
                }
        }

        // Re-read on every activation, so a config change shows up when the screen becomes active
        // again.
        updateState { it.copy(showBadge = loyaltyConfig.rebatesConfiguration.showBadge) }
    }

    override suspend fun handleIntent(state: RebatesListModelState, intent: RebatesListIntent) {
        when (intent) {
            is RebatesListIntent.OnViewAllClicked -> handleExternalEvent(
                RebatesListExternalEvent.DidClickViewAll(
                    dataFetchMode = state.dataFetchMode,
                    dataDisplayMode = state.viewAllDisplayMode
                )
            )

            is RebatesListIntent.OnRebateClicked -> {
                val rebates = state.rebates ?: return
                // A click on an id that is not in the loaded list is ignored.
                val selectedReward = rebates.firstOrNull { it.id == intent.rebateId } ?: return
                handleExternalEvent(RebatesListExternalEvent.DidClickRebate(rebateId = selectedReward.id))
            }

            is RebatesListIntent.OnClipRebateClicked -> clipRebate(state, intent)

            is RebatesListIntent.OnSelectedCategoryChanged -> {
                // Choosing the current category again is ignored; otherwise the category is stored
                // first and the forced refresh runs after that update.
                if (state.selectedCategoryId == intent.categoryId) return
                updateStateAfter(SelectedCategoryReducer(intent, 0)) { fetchData(true) }
            }

            is RebatesListIntent.OnEmptyStateButtonClicked -> handleExternalEvent(RebatesListExternalEvent.DidClickEmptyStateButton)
            is RebatesListIntent.OnLogInDialogDismissed -> dismissDialog()
            is RebatesListIntent.OnCouponClippedDialogDismissed -> updateState(CouponClippedDialogDismissedReducer(2))
            is RebatesListIntent.OnSignInDialogActionClicked -> {
                // The dialog is dismissed before the navigation event is sent.
                dismissDialog()
                handleExternalEvent(RebatesListExternalEvent.DidClickSignIn)
            }

            is RebatesListIntent.OnSignUpDialogActionClicked -> {
                dismissDialog()
                handleExternalEvent(RebatesListExternalEvent.DidClickSignUp)
            }

            is RebatesListIntent.OnRebateViewed -> {
                // Views are tracked only once the list has loaded; the rebate may still be
                // missing, so its name, summary and description can be null.
                if (state.commonState.loadState is LoadState.Loaded) {
                    val rebate = modelState.rebates?.firstOrNull { it.id == intent.rebateId }
                    handleVisibilityEvent(
                        item = intent.rebateId,
                        isVisible = intent.isVisible,
                        logger = viewModelDependencies.logger,
                        view = CashbackView(
                            id = intent.rebateId,
                            name = rebate?.title,
                            summary = rebate?.summary,
                            description = rebate?.longDescription
                        )
                    )
                }
            }
        }
    }

    override fun mapViewState(currentState: RebatesListModelState): RebatesListViewState {
        // Rebates disabled, or qualifying rebates disabled in ProductQualifying mode, gives a
        // Loaded state with no lists and no dialog.
        if (!loyaltyConfig.rebatesConfiguration.rebatesEnabled ||
            currentState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying &&
            !viewModelDependencies.appConfigurationProvider.productsConfiguration.qualifyingRebatesEnabled
        ) {
            return RebatesListViewState(
                CommonViewState(
                    loadState = LoadState.Loaded
                ),
                verticalList = null,
                horizontalList = null,
                couponClippedDialog = null,
                couponClippedDialogContent = null
            )
        }

        val stringProvider = viewModelDependencies.stringProvider
        val vCouponCardStyle = vCouponCardStyle(loyaltyConfig.couponsConfiguration)
        val rebates = currentState.rebates
        val commonState = currentState.commonState

        // Without manual shimmer handling the shimmer is always shown; otherwise only while loading without refresh
        val showShimmer = !commonState.requiresManualShimmer ||
            (commonState.loadState as? LoadState.Loading)?.isRefreshing == false
        // True for every CTA style except ClipOnly; it decides whether cards show their action
        // button.
        val isRebatesListScreen = loyaltyConfig.rebatesConfiguration.rebateCtaStyle != RebateCtaConfiguration.ClipOnly
        // A null rebate list maps to an empty card list.
        val vCouponList = rebates?.map { rebate ->
            rebate.copy(state = currentState.rebateStates[rebate.id] ?: rebate.state).toVCouponCardViewState(
                stringProvider = stringProvider,
                formatter = viewModelDependencies.dateTimeFormatters.formatter,
                expiryDateFormat = loyaltyConfig.rebatesConfiguration.expiryDateFormat,
                style = vCouponCardStyle,
                clipped = currentState.clippedRebateIds.contains(rebate.id),
                shouldShowLoadingOnClick = currentState.requestedRebateIds.contains(rebate.id) &&
                    !currentState.completedRebateIds.contains(rebate.id),
                onRebateClicked = ::onRebateClicked,
                onClipRebateClicked = ::onClipRebateClicked,
                showActionButton = isRebatesListScreen,
                showBadge = currentState.showBadge,
                onVisibilityChanged = ::onVisibilityChanged
            )
        } ?: emptyList()

        return RebatesListViewState(
            mapCommonState(currentState, stringProvider),
            CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(
                    label = when (val mode = currentState.dataFetchMode) {
                        is RebatesListDataFetchMode.ByState -> when (mode.state) {
                            RebatesListState.Claimed -> stringProvider.string(Strings.rebate_list_claimed_nav_title)
                            RebatesListState.Redeemed -> stringProvider.string(Strings.rebate_list_redeemed_nav_title)
                            // Available and an unset state have no title.
                            RebatesListState.Available -> ""
                            null -> ""
                        }
                        else -> ""
                    },
                    showAsBackViewState = true,
                    onBackClicked = ::onBackButtonClicked
                ),
                true
            ),
            verticalList = verticalListViewState(
                state = currentState,
                showShimmer = showShimmer,
                vCouponStyle = vCouponCardStyle,
                vCouponList = vCouponList,
                stringProvider = stringProvider,
                clipped = isRebatesListScreen,
                claimedType = (currentState.dataFetchMode as? RebatesListDataFetchMode.ByState)?.state
            ),
            horizontalList = horizontalListViewState(
                state = currentState,
                stringProvider = stringProvider,
                vCouponList = vCouponList,
                showShimmer = showShimmer,
                style = vCouponCardStyle,
                onViewAllClicked = ::onViewAllClicked,
                onEmptyListAction = ::onEmptyListAction,
                isRebatesCarouselScreen = isRebatesListScreen,
                claimedType = (currentState.dataFetchMode as? RebatesListDataFetchMode.ByState)?.state
            ),
            couponClippedDialog = currentState.showCouponClippedDialog.takeIf { it }?.let {
                // Sheet and content are built only while the dialog flag is set; the close button
                // and a dismissal both call the same handler.
                SwiftlyBottomSheetViewState(
                    id = "",
                    title = stringProvider.string(Strings.rebates_coupon_clipped_dialog_title),
                    closeButton = SwiftlyCloseButtonViewState(
                        type = SwiftlyCloseButtonType.OnLight,
                        onTapped = ::onCouponClippedDialogDismissed
                    ),
                    onSheetDismissed = ::onCouponClippedDialogDismissed
                )
            },
            couponClippedDialogContent = currentState.showCouponClippedDialog.takeIf { it }?.let {
                BottomSheetContentWrapper(
                    couponImage = SwiftlyImageViewState("", null, SwiftlyImageSize.XLarge),
                    headline = SwiftlyHeadlineViewState.Simple(text = ""),
                    description = SwiftlyTextViewState(
                        "",
                        stringProvider.string(Strings.rebates_coupon_clipped_dialog_description),
                        SemanticTypography.BodyRegular,
                        SemanticColor.LayoutOnSurface
                    ),
                    button = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(stringProvider.string(Strings.rebates_coupon_clipped_dialog_action_label)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    )
                )
            }
        )
    }

    /**
     * Clipping goes ahead only if the list is loaded, the id is in it, its effective state is
     * Available, and it is not already clipped; otherwise the intent is ignored.
     */
    private suspend fun clipRebate(state: RebatesListModelState, intent: RebatesListIntent.OnClipRebateClicked) {

        val rebates = state.rebates ?: return
        val rebate = rebates.firstOrNull { it.id == intent.rebateId } ?: return
        // A state from the rebate state cache overrides the state the rebate was loaded with, so a
        // rebate clipped elsewhere is not clipped again here.
        val rebateState = state.rebateStates[rebate.id] ?: rebate.state
        if (rebateState != RebateState.Available) return

        // This is checked against the current model state, not the intent's snapshot.
        if (modelState.clippedRebateIds.contains(rebate.id)) return

        viewModelDependencies.logger.logEvent(
            CashbackClipAttempt(intent.rebateId, modelState.screenAttributes["briveTecPageId"] as String?, rebate.title, rebate.displayValue, rebate.summary)
        )

        updateState(ClipRebateStartedReducer(rebate.id, 0))

        val clipSource = ClipSource.USER
        rebatesInteractor.clipRebate(
            rebate.id
        ).doOnSuccess {
            viewModelDependencies.logger.logEvent(
                CashbackClipSuccess(intent.rebateId, rebate.title, rebate.displayValue, rebate.summary)
            )
            updateState(ClipRebateSuccessfulReducer(rebate.id))
            // In ClipOnly mode a successful clip flags the wallet for refresh, both in this state
            // and on the interactor.
            if (loyaltyConfig.rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                updateState(SetWalletRefreshReducer(this@DefaultRebatesListViewModel))
                rebatesInteractor.pendingRefresh = true
            }
        }.doOnError { error ->
            if (error is Error.Unauthorized) {
                updateState(ClipRebateUnauthorizedReducer(rebate.id, 1))
                if (loyaltyConfig.rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                    if (loyaltyConfig.rebatesConfiguration.showAuthConfirmationDialogInClipOnly) {
                        showLoginDialog()
                    } else {
                        handleExternalEvent(RebatesListExternalEvent.AuthorizationRequired)
                    }
                }
            } else {
                updateState(ClipRebateFailureReducer(rebate.id, 1))
            }

            // Failure is logged for every error kind, after the state has been updated.
            viewModelDependencies.logger.logEvent(
                CashbackClipFailure(
                    id = intent.rebateId,
                    reason = error.parseErrorForAnalytics(),
                    placement = state.screenAttributes["briveTecPageId"] as String?,
                    name = rebate.title,
                    summary = rebate.displayValue,
                    description = rebate.summary
                )
            )
        }
    }

    /**
     * Closes any earlier load's tracking as Cancelled and cancels its job before starting a new
     * one, so only the latest fetch can update state or finish a tracking id.
     */
    private fun fetchData(forceRefresh: Boolean) {
        loadTrackingId?.let { finishScreenLoadTracking(it, LoadResult.Cancelled) }

        job?.cancel()
        job = launchAttached {
            // These gates match the ones in mapViewState, so a disabled feature neither requests
            // data nor shows anything but an empty Loaded state.
            if (!loyaltyConfig.rebatesConfiguration.rebatesEnabled) return@launchAttached
            if (modelState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying &&
                !viewModelDependencies.appConfigurationProvider.productsConfiguration.qualifyingRebatesEnabled
            ) return@launchAttached

            // With no fetch mode nothing loads, and the UI is not reset, because the return comes
            // before ResetUIBeforeDataLoadReducer.
            val dataFetchMode = modelState.dataFetchMode ?: return@launchAttached

            updateState(ResetUIBeforeDataLoadReducer(forceRefresh))

            val isCarouselScreen = modelState.dataDisplayMode is RebatesListDataDisplayMode.Carousel

            // The id is stored so the next fetchData call can close this load as Cancelled if it
            // is superseded.
            val dataLoadTrackingId = uniqueDataLoadTrackingId
            loadTrackingId = dataLoadTrackingId
            startScreenLoadTracking(dataLoadTrackingId)

            fetchRebates(
                dataFetchMode,
                isCarouselScreen,
                modelState.storeId,
                forceRefresh
            ).doOnSuccess { rebates ->
                finishScreenLoadTracking(dataLoadTrackingId, LoadResult.Loaded)
                updateState(LoadedItemsReducer(rebates))
            }.doOnError { error ->
                if (error is Error.Unknown && error.cause is CancellationException) {
                    finishScreenLoadTracking(dataLoadTrackingId, LoadResult.Cancelled)
                } else {
                    finishScreenLoadTracking(dataLoadTrackingId, LoadResult.Failed)
                    // Unauthorized leads to sign-in navigation only when the anonymous experience
                    // is off; with it on, or for any other error, the failure is shown in the list
                    // state.
                    if (!loyaltyConfig.rebatesConfiguration.showAnonymousExperience && error is Error.Unauthorized) {
                        handleExternalEvent(RebatesListExternalEvent.AuthorizationRequired)
                    } else {
                        updateState(LoadingFailedReducer(error, 1))
                    }
                }
            }
        }
    }

    // Picks the interactor request that matches the fetch mode
    private suspend fun fetchRebates(
        dataFetchMode: RebatesListDataFetchMode,
        isCarouselScreen: Boolean,
        storeId: String?,
        forceRefresh: Boolean,
    ) = when (dataFetchMode) {
        is RebatesListDataFetchMode.ByIds -> if (dataFetchMode.rebateIds.isNotEmpty()) {
            rebatesInteractor.getRebatesByIds(dataFetchMode.rebateIds.toList())
        } else {
            // An empty id list gives an empty success without calling the interactor.
            Outcome.Success(emptyList<Rebate>())
        }

        is RebatesListDataFetchMode.ByState -> {
            // An unset state loads Available and Clipped rebates together.
            val states = when (dataFetchMode.state) {
                RebatesListState.Claimed -> listOf(RebateState.Clipped)
                RebatesListState.Redeemed -> listOf(RebateState.Redeemed)
                RebatesListState.Available -> listOf(RebateState.Available)
                null -> listOf(RebateState.Available, RebateState.Clipped)
            }
            // Carousels request at most 10 rebates; the share strategy is sent only when batching
            // requests are enabled.
            rebatesInteractor.getRebates(
                states,
                modelState.selectedCategoryId,
                if (isCarouselScreen) 10 else null,
                storeId,
                forceRefresh,
                if (loyaltyConfig.rebatesConfiguration.allRebatesBatchingRequestEnabled) modelState.shareStrategy else null
            )
        }

        is RebatesListDataFetchMode.ProductQualifying ->
            rebatesInteractor.getQualifyingRebates(dataFetchMode.productId, forceRefresh)

        is RebatesListDataFetchMode.ByLatLong ->
            rebatesInteractor.getRebatesByLatLong(dataFetchMode.lat, dataFetchMode.long)

        is RebatesListDataFetchMode.ByUSAState ->
            rebatesInteractor.getRebatesByUSAState(dataFetchMode.usaState)
    }

    private fun showLoginDialog() {
        showDialog(
            rebatesListAnonymousLoginDialogViewState(
                loyaltyConfig.walletConfig.anonymousStateConfig.anonymousDialogButtonOptions,
                viewModelDependencies.stringProvider,
                ::onLoginDialogDismissed,
                ::onSignUpDialogActionClicked,
                ::onSignInDialogActionClicked
            )
        )
    }

    override val dataLoadTrackIdentifier: String get() = "DataLoad:RebatesList"

    /**
     * Returning true asks the base class to refresh whenever the screen becomes active.
     */
    override val refreshOnActive: Boolean get() = true

    override val useDataLoadForTiming: Boolean get() = false
}
