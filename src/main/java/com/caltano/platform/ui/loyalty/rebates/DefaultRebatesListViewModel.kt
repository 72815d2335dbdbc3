/*
 * Runs a rebates list screen as a composite MVI view model. On attach it builds the initial state
 * from the arguments, once, and adds an ads child when the arguments ask for a carousel with ads.
 * On becoming active it starts a fetch and feeds three streams into the model state: ads view
 * state, per-rebate local state and the shopper account. User intents turn into navigation events,
 * dialog changes, category refetches and clip requests. Clip requests move each rebate id through
 * loading, error and auth-error sets and log attempt, success and failure telemetry. mapViewState
 * turns the model state into lists, a top bar and an optional post-clip sheet, or into a disabled
 * view when configuration turns rebates off.
 */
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
import com.caltano.platform.resources.asSemanticText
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.context.GlobalContext
import app.rebates.reducers.AdsStateReducer
import app.rebates.reducers.LoadedItemsReducer
import app.rebates.reducers.LoadingStateReducer
import app.rebates.reducers.PostClippingSheetReducer
import app.rebates.reducers.RebatesListStateBuilder
import app.rebates.reducers.SelectedCategoryReducer
import java.util.concurrent.CancellationException

/**
 * The model state factory reads shopperAccountFlow.value once, at construction, so the state
 * starts with the account current at that moment. The account collector in onActive compares later
 * emissions against it.
 */
internal class DefaultRebatesListViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val viewModelDependencies: ViewModelDependencies,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : CompositeViewModel<RebatesListModelState, RebatesListArguments, RebatesListIntent, RebatesListViewState, RebatesListExternalEvent>(
    emptyList(),
    singleThreadDispatcher,
    viewModelDependencies,
    RebatesListModelStateFactory(shopperAccountInteractor.shopperAccountFlow.value)
), RebatesListViewModel, VisibilityTrackable {

    /**
     * This is a getter, so it reads the provider's loyalty configuration again on every access
     * instead of caching one snapshot.
     */
    internal val loyaltyConfig: LoyaltyConfiguration get() = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration

    /**
     * This set is required by VisibilityTrackable. A LinkedHashSet keeps the ids in the order they
     * were first added and ignores duplicates.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()
    /**
     * This holds the running fetch, so that fetchData can cancel it before launching the next one;
     * only the newest load keeps running.
     */
    private var job: Job? = null
    /**
     * This is the id of a screen-load tracking that is still open. A newer fetchData finishes it
     * as Cancelled, and the load that opened it clears it only while it still holds its own id.
     */
    private var loadTrackingId: String? = null

    override fun onAttached(args: RebatesListArguments) {
        super.onAttached(args)
        // The guard makes the setup run once per model state, so a reattach neither rebuilds the
        // state from the arguments nor adds a second ads child.
        if (!modelState.wereArgsInitialised) {
            // The store id is passed only when the arguments are the StoreID variant; every other
            // variant passes null.
            updateState(
                RebatesListStateBuilder(
                    args,
                    this,
                    (args as? RebatesListArguments.StoreID)?.storeId
                )
            )

            // Ads apply only to the carousel display mode, and only when that mode carries ads
            // arguments.
            val adsArguments = (args.dataDisplayMode as? RebatesListDataDisplayMode.Carousel)?.adsArguments

            if (adsArguments != null) {
                // The ads view model is resolved from the global Koin container rather than from
                // this class's constructor.
                addDynamicChildViewModel(
                    GlobalContext.get().get<AdsViewModel>(),
                    adsArguments
                )
            }
        }
    }

    /**
     * This hands the AdsViewModel the same carousel adsArguments that onAttached used to add it.
     * Any other child type throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: RebatesListArguments): Any? = when (child) {
        is AdsViewModel -> (args.dataDisplayMode as? RebatesListDataDisplayMode.Carousel)?.adsArguments!!
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Only ads events from children are forwarded. Every other child event is dropped here.
        if (externalEvent is AdsExternalEvent) handleExternalEvent(externalEvent)
    }

    /**
     * A refresh forces a refetch, and back emits DidPressBack. All other common intents fall
     * through to the base class.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnRefresh -> fetchData(true)
            is CommonIntent.OnBackPressed -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            else -> super.handleCommonIntent(intent)
        }
    }

    override fun onActive() {
        // Failed, Initialized and Loaded all refetch without forcing, so returning to a loaded
        // screen still asks the interactor again. Any other load state starts no fetch.
        val currentDataLoadState = modelState.commonState.dataLoadState
        when (currentDataLoadState) {
            is LoadState.Failed, LoadState.Initialized -> fetchData(false)
            LoadState.Loaded -> fetchData(false)
            else -> Unit
        }

        // This collects from the first AdsViewModel among the dynamic children. With no ads child
        // the chain yields null and the block ends at once. collectLatest passes each ads view
        // state through AdsStateReducer.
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

        // Each emission replaces the whole rebatesStateById map. mapViewState and clipRebate
        // prefer these entries over a rebate's own state.
        launchActive {
            rebatesInteractor.rebatesRepository.localDataSource.rebateStateFlow.collectLatest { states ->
                updateState { it.copy(rebatesStateById = states) }
            }
        }

        launchActive {
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { shopperAccount ->
                    // A sign-in or sign-out changes what the list holds, so it is fetched again.
                    val originalShopperAccount = modelState.shopperAccount
                    // The comparison uses the account already held in the model state, before it
                    // is updated on the next line. The StateFlow's first emission therefore
                    // triggers a forced refetch only if the account changed after construction.
                    // That forced fetch cancels the unforced one started above.
                    if (shopperAccount != originalShopperAccount) fetchData(true)
                    updateState { it.copy(shopperAccount = shopperAccount) }
                }
        }

        // The badge flag is copied from the configuration each time the screen becomes active.
        updateState { it.copy(showBadge = loyaltyConfig.rebatesConfiguration.showBadge) }
    }

    override suspend fun handleIntent(state: RebatesListModelState, intent: RebatesListIntent) {
        when (intent) {
            is RebatesListIntent.OnViewAllClicked -> handleExternalEvent(
                RebatesListExternalEvent.DidClickViewAll(
                    dataFetchParam = state.dataFetchMode,
                    headlineTitle = state.customHeadlineTitle
                )
            )

            is RebatesListIntent.OnRebateClicked -> {
                // A click is ignored when no list is loaded or when its id is not in the current
                // list.
                val rebates = state.rebates ?: return
                val selectedReward = rebates.firstOrNull { it.id == intent.rebateId } ?: return
                handleExternalEvent(RebatesListExternalEvent.DidClickRebate(rebateId = selectedReward.id))
            }

            is RebatesListIntent.OnClipRebateClicked -> clipRebate(state, intent)

            is RebatesListIntent.OnSelectedCategoryChanged -> {
                // Reselecting the current category does nothing. Otherwise the category goes
                // through SelectedCategoryReducer and a forced fetch follows; fetchRebates reads
                // categoryId from modelState, so that fetch must see the new category.
                if (state.categoryId == intent.categoryId) return
                updateStateAfter(SelectedCategoryReducer(intent, 0)) { fetchData(true) }
            }

            is RebatesListIntent.OnEmptyStateButtonClicked -> handleExternalEvent(RebatesListExternalEvent.DidClickEmptyStateButton)
            is RebatesListIntent.OnLogInDialogDismissed -> dismissDialog()
            is RebatesListIntent.OnCouponClippedDialogDismissed -> updateState { it.copy(shouldShowClippingSheet = false) }
            is RebatesListIntent.OnSignInDialogActionClicked -> {
                // The dialog is dismissed before the sign-in navigation event is emitted.
                dismissDialog()
                handleExternalEvent(RebatesListExternalEvent.DidClickSignIn)
            }

            is RebatesListIntent.OnSignUpDialogActionClicked -> {
                // As with sign-in, the dialog is closed first and then the sign-up event goes out.
                dismissDialog()
                handleExternalEvent(RebatesListExternalEvent.DidClickSignUp)
            }

            is RebatesListIntent.OnRebateViewed -> {
                // Visibility events count only once data is Loaded; until then they are ignored.
                if (state.commonState.dataLoadState is LoadState.Loaded) {
                    // The lookup uses the live modelState. An unknown id yields null title, short
                    // name and description in the logged view.
                    val rebate = modelState.rebates?.firstOrNull { it.id == intent.rebateId }
                    handleVisibilityEvent(
                        item = intent.rebateId,
                        isVisible = intent.isVisible,
                        logger = viewModelDependencies.telemetryLogger,
                        view = CashbackView(
                            cashbackId = intent.rebateId,
                            title = rebate?.title,
                            shortName = rebate?.summary,
                            description = rebate?.longDescription
                        )
                    )
                }
            }
        }
    }

    override fun mapViewState(currentState: RebatesListModelState): RebatesListViewState {
        // && binds tighter than ||, so the view is disabled when rebates are off globally, or when
        // the mode is ProductQualifying and qualifying rebates are off. For example, rebates
        // enabled with ByState mode never disables, whatever the products setting.
        if (!loyaltyConfig.rebatesConfiguration.rebatesEnabled ||
            currentState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying &&
            !viewModelDependencies.appConfigurationProvider.productsConfiguration.qualifyingRebatesEnabled
        ) {
            // The disabled view reports Loaded and carries no lists or sheet, so the UI shows
            // neither shimmer nor error.
            return RebatesListViewState(
                CommonViewState(
                    dataLoadState = LoadState.Loaded
                ),
                areRebatesDisabled = true,
                verticalListViewState = null,
                horizontalListViewState = null,
                bottomSheetViewState = null,
                bottomSheetContent = null
            )
        }

        val stringProvider = viewModelDependencies.stringProvider
        val vCouponCardStyle = loyaltyConfig.couponsConfiguration.vCouponCardStyle()
        val rebates = currentState.rebates
        val commonState = currentState.commonState

        // Skeletons show until the first load succeeds, and again while a refresh is loading.
        val showShimmer = commonState.showLoading
        // True for every CTA style except ScanOnly, which has no clipping; it decides whether cards
        // show their clip button.
        val isRebatesListScreen = loyaltyConfig.rebatesConfiguration.rebateCtaStyle != RebateCtaConfiguration.ScanOnly
        // A local state entry overrides the rebate's fetched state. For example, a rebate fetched
        // as Available with rebatesStateById holding Clipped renders as Clipped. A null rebate
        // list becomes an empty card list.
        val vCouponList = rebates?.map { rebate ->
            rebate.copy(state = currentState.rebatesStateById[rebate.id] ?: rebate.state).toVCouponCardViewState(
                stringProvider = stringProvider,
                dateFormatter = viewModelDependencies.formatters.dateTimeFormatter,
                expiryDateFormat = loyaltyConfig.rebatesConfiguration.expiryDateFormat,
                style = vCouponCardStyle,
                isClipping = currentState.claimingLoadingRebateIds.contains(rebate.id),
                isFailed = currentState.claimingErrorRebateIds.contains(rebate.id),
                tapAction = ::onRebateClicked,
                buttonAction = ::onClipRebateClicked,
                isButtonHidden = !isRebatesListScreen,
                showFlag = currentState.showBadge,
                onVisibilityChanged = ::onVisibilityChanged
            )
        } ?: emptyList()

        return RebatesListViewState(
            mapCommonState(currentState, stringProvider),
            CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(
                    title = when (val mode = currentState.dataFetchMode) {
                        is RebatesListDataFetchMode.ByState -> when (mode.state) {
                            // Only the claimed and redeemed ByState lists get a top-bar title.
                            // Unclaimed, null-state and every other fetch mode leave it blank.
                            RebatesListState.CLAIMED -> stringProvider.string(Strings.rebate_list_claimed_nav_title)
                            RebatesListState.REDEEMED -> stringProvider.string(Strings.rebate_list_redeemed_nav_title)
                            RebatesListState.UNCLAIMED -> ""
                            null -> ""
                        }
                        else -> ""
                    },
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                ),
                true
            ),
            verticalListViewState = verticalListViewState(
                currentState = currentState,
                areCouponsLoading = showShimmer,
                couponStyle = vCouponCardStyle,
                rebates = vCouponList,
                stringProvider = stringProvider,
                rebatesListStateType = (currentState.dataFetchMode as? RebatesListDataFetchMode.ByState)?.state
            ),
            horizontalListViewState = horizontalListViewState(
                currentState = currentState,
                stringProvider = stringProvider,
                rebates = vCouponList,
                areCouponsLoading = showShimmer,
                couponStyle = vCouponCardStyle,
                onViewAllClicked = ::onViewAllClicked,
                onEmptyListAction = ::onEmptyListAction,
                rebatesListStateType = (currentState.dataFetchMode as? RebatesListDataFetchMode.ByState)?.state
            ),
            bottomSheetViewState = currentState.shouldShowClippingSheet.takeIf { it }?.let {
                // The sheet exists only while shouldShowClippingSheet is true. Both the close
                // button and an outside dismiss send OnCouponClippedDialogDismissed, which clears
                // the flag.
                SwiftlyBottomSheetViewState(
                    id = "",
                    title = stringProvider.string(Strings.rebates_coupon_clipped_dialog_title),
                    closeButton = SwiftlyCloseButtonViewState(
                        buttonType = SwiftlyCloseButtonType.OnLight,
                        clickAction = ::onCouponClippedDialogDismissed
                    ),
                    onDismissRequest = ::onCouponClippedDialogDismissed
                )
            },
            bottomSheetContent = currentState.shouldShowClippingSheet.takeIf { it }?.let {
                // Only the description text and the action button are filled; the brand image and
                // the headline are left blank.
                BottomSheetContentWrapper(
                    brandImage = SwiftlyImageViewState("", null, SwiftlyImageSize.XLarge),
                    titleHeadline = SwiftlyHeadlineViewState.Simple(title = ""),
                    content = SwiftlyTextViewState(
                        "",
                        stringProvider.string(Strings.rebates_coupon_clipped_dialog_description).asSemanticText(),
                        SemanticTypography.BodyRegular,
                        SemanticColor.LayoutOnSurface
                    ),
                    ctaButton = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(stringProvider.string(Strings.rebates_coupon_clipped_dialog_action_label)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onCouponClippedDialogDismissed
                    )
                )
            }
        )
    }

    private suspend fun clipRebate(state: RebatesListModelState, intent: RebatesListIntent.OnClipRebateClicked) {

        // The rebate must be in the loaded list, and its effective state must be Available. That
        // state is the local override when one exists, otherwise the fetched one, so a rebate
        // already clipped locally is not clipped again.
        val rebates = state.rebates ?: return
        val rebate = rebates.firstOrNull { it.id == intent.rebateId } ?: return
        val rebateState = state.rebatesStateById[rebate.id] ?: rebate.state
        if (rebateState != RebateState.Available) return

        // Repeated taps while a clip for this id is in flight are ignored. The check reads live
        // modelState, not the state snapshot passed in.
        if (modelState.claimingLoadingRebateIds.contains(rebate.id)) return

        // The attempt is logged before any state change, so it is recorded even if the request
        // then fails.
        viewModelDependencies.telemetryLogger.logEvent(
            CashbackClipAttempt(intent.rebateId, modelState.screenAttributes["briveTecPageId"], rebate.title, rebate.displayValue, rebate.summary)
        )

        // The id is marked as loading, and its earlier error and auth-error marks are cleared, so
        // a retry starts from a clean card.
        updateState {
            it.copy(
                claimingLoadingRebateIds = it.claimingLoadingRebateIds + rebate.id,
                claimingErrorRebateIds = it.claimingErrorRebateIds - rebate.id,
                claimingErrorsDueToAuth = it.claimingErrorsDueToAuth - rebate.id
            )
        }

        val clipSource = ClipSource.USER
        // The Outcome runs exactly one of the two handlers that follow, depending on whether the
        // clip succeeded.
        rebatesInteractor.clipRebate(
            rebate.id
        ).doOnSuccess {
            viewModelDependencies.telemetryLogger.logEvent(
                CashbackClipSuccess(intent.rebateId, rebate.title, rebate.displayValue, rebate.summary)
            )
            // Recording Clipped in the local map updates the card at once, without refetching the
            // list.
            updateState {
                it.copy(
                    claimingLoadingRebateIds = it.claimingLoadingRebateIds - rebate.id,
                    rebatesStateById = it.rebatesStateById + (rebate.id to RebateState.Clipped)
                )
            }
            // In ClipOnly mode a successful clip shows the post-clipping sheet (when configured)
            // and flags the wallet for refresh on the interactor.
            if (loyaltyConfig.rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                // The sheet decision is left to PostClippingSheetReducer. pendingRefresh is set on
                // the shared interactor so that its other users can see that a clip happened.
                updateState(PostClippingSheetReducer(this@DefaultRebatesListViewModel))
                rebatesInteractor.pendingRefresh = true
            }
        }.doOnError { error ->
            if (error is Error.Unauthorized) {
                // An auth failure goes to claimingErrorsDueToAuth, not to the error set, so the
                // card is not drawn as failed, because isFailed reads only claimingErrorRebateIds.
                updateState {
                    it.copy(
                        claimingLoadingRebateIds = it.claimingLoadingRebateIds - rebate.id,
                        claimingErrorsDueToAuth = it.claimingErrorsDueToAuth + rebate.id
                    )
                }
                // An auth failure prompts the user only in ClipOnly mode. A configuration flag
                // picks between the in-screen login dialog and the AuthorizationRequired
                // navigation event.
                if (loyaltyConfig.rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                    if (loyaltyConfig.rebatesConfiguration.showAuthConfirmationDialogInClipOnly) {
                        showLoginDialog()
                    } else {
                        handleExternalEvent(RebatesListExternalEvent.AuthorizationRequired)
                    }
                }
            } else {
                // Every other error marks the card as failed until the next attempt clears it.
                updateState {
                    it.copy(
                        claimingLoadingRebateIds = it.claimingLoadingRebateIds - rebate.id,
                        claimingErrorRebateIds = it.claimingErrorRebateIds + rebate.id
                    )
                }
            }

            // The failure is logged for both auth and other errors, with a reason taken from the
            // error.
            viewModelDependencies.telemetryLogger.logEvent(
                CashbackClipFailure(
                    cashbackId = intent.rebateId,
                    errorReason = error.parseErrorForAnalytics(),
                    briveTecPageId = state.screenAttributes["briveTecPageId"],
                    title = rebate.title,
                    shortName = rebate.displayValue,
                    description = rebate.summary
                )
            )
        }
    }

    private fun fetchData(forceRefresh: Boolean) {
        // Any load tracking still open from an earlier fetch is closed as Cancelled before the new
        // fetch begins.
        loadTrackingId?.let { finishScreenLoadTracking(it, LoadResult.Cancelled) }

        // Cancelling the previous job keeps an older, slower response from overwriting the result
        // of this newer request.
        job?.cancel()
        job = launchAttached {
            // This exits quietly when rebates are disabled, and the next check does the same for
            // qualifying mode with the feature off. Neither exit changes the load state, because
            // mapViewState already shows the disabled view for both cases.
            if (!loyaltyConfig.rebatesConfiguration.rebatesEnabled) return@launchAttached
            if (modelState.dataFetchMode is RebatesListDataFetchMode.ProductQualifying &&
                !viewModelDependencies.appConfigurationProvider.productsConfiguration.qualifyingRebatesEnabled
            ) return@launchAttached

            // With no fetch mode nothing loads, and the UI is not reset, because the return comes
            // before LoadingStateReducer.
            val dataFetchMode = modelState.dataFetchMode ?: return@launchAttached

            // The loading state is set before the request, and forceRefresh is passed through to
            // LoadingStateReducer.
            updateState(LoadingStateReducer(forceRefresh))

            // Carousel screens cap the ByState request at 10 items. List screens pass no limit.
            val isCarouselScreen = modelState.dataDisplayMode is RebatesListDataDisplayMode.Carousel

            // This id is kept in a local as well as in the field, so each handler finishes the
            // tracking that this particular load started.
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
                // LoadedItemsReducer sets the list from the returned rebates.
                updateState(LoadedItemsReducer(rebates))
            }.doOnError { error ->
                if (error is Error.Unknown && error.cause is CancellationException) {
                    // A cancellation wrapped in Error.Unknown closes the tracking as Cancelled and
                    // leaves the state untouched, since a newer fetch owns the screen.
                    finishScreenLoadTracking(dataLoadTrackingId, LoadResult.Cancelled)
                } else {
                    finishScreenLoadTracking(dataLoadTrackingId, LoadResult.Failed)
                    // When the anonymous experience is off, Unauthorized sends
                    // AuthorizationRequired instead of showing an error. Every other failure sets
                    // Failed with the error.
                    if (!loyaltyConfig.rebatesConfiguration.showAnonymousExperience && error is Error.Unauthorized) {
                        handleExternalEvent(RebatesListExternalEvent.AuthorizationRequired)
                    } else {
                        updateState { it.copy(commonState = it.commonState.copy(dataLoadState = LoadState.Failed, error = error)) }
                    }
                }
            }
            // The field is cleared only if no newer fetchData has replaced it in the meantime.
            if (loadTrackingId == dataLoadTrackingId) loadTrackingId = null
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
            // An empty id set succeeds with an empty list and makes no request.
            rebatesInteractor.getRebatesByIds(dataFetchMode.rebateIds.toList())
        } else {
            Outcome.Success(emptyList<Rebate>())
        }

        is RebatesListDataFetchMode.ByState -> {
            // A null state asks for Available and Clipped rebates together. Each named list asks
            // for exactly one state.
            val states = when (dataFetchMode.state) {
                RebatesListState.CLAIMED -> listOf(RebateState.Clipped)
                RebatesListState.REDEEMED -> listOf(RebateState.Redeemed)
                RebatesListState.UNCLAIMED -> listOf(RebateState.Available)
                null -> listOf(RebateState.Available, RebateState.Clipped)
            }
            // The category comes from live modelState. The share strategy is passed only when
            // all-rebates batching is enabled in the configuration.
            rebatesInteractor.getRebates(
                states,
                modelState.categoryId,
                if (isCarouselScreen) 10 else null,
                storeId,
                forceRefresh,
                if (loyaltyConfig.rebatesConfiguration.allRebatesBatchingRequestEnabled) modelState.allRebatesShareStrategy else null
            )
        }

        is RebatesListDataFetchMode.ProductQualifying ->
            rebatesInteractor.getQualifyingRebates(dataFetchMode.productId, forceRefresh)

        is RebatesListDataFetchMode.ByLatLong ->
            rebatesInteractor.getRebatesByLatLong(dataFetchMode.lat.toDouble(), dataFetchMode.long.toDouble())

        is RebatesListDataFetchMode.ByUSAState ->
            rebatesInteractor.getRebatesByUSAState(dataFetchMode.usaState)
    }

    /**
     * These references are passed into the card, sheet and dialog view states. Each one only
     * re-enters onIntent, so every UI action is handled by handleIntent.
     */
    private fun onRebateClicked(rebateId: String) = onIntent(RebatesListIntent.OnRebateClicked(rebateId))
    private fun onClipRebateClicked(rebateId: String) = onIntent(RebatesListIntent.OnClipRebateClicked(rebateId))
    private fun onVisibilityChanged(rebateId: String, isVisible: Boolean) =
        onIntent(RebatesListIntent.OnRebateViewed(rebateId, isVisible))
    private fun onViewAllClicked() = onIntent(RebatesListIntent.OnViewAllClicked)
    private fun onEmptyListAction() = onIntent(RebatesListIntent.OnEmptyStateButtonClicked)
    private fun onCouponClippedDialogDismissed() = onIntent(RebatesListIntent.OnCouponClippedDialogDismissed)
    private fun onLoginDialogDismissed() = onIntent(RebatesListIntent.OnLogInDialogDismissed)
    private fun onSignUpDialogActionClicked() = onIntent(RebatesListIntent.OnSignUpDialogActionClicked)
    private fun onSignInDialogActionClicked() = onIntent(RebatesListIntent.OnSignInDialogActionClicked)

    /**
     * The dialog's buttons come from the wallet's anonymous-state configuration. Its sign-in and
     * sign-up actions dismiss the dialog before they emit their navigation events.
     */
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

    /**
     * This is the fixed label under which this screen's data loads are tracked.
     */
    override val dataLoadTrackIdentifier: String get() = "DataLoad:RebatesList"

    override val refreshOnActive: Boolean get() = true

    override val useDataLoadForTiming: Boolean get() = false
}
