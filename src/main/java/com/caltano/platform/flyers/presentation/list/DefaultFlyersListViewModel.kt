/*
 * Drives the weekly flyer list screen: it works out which store to show, loads that store's
 * flyers, maps them to view state, and turns taps and visibility changes into navigation events
 * and telemetry. On attach, the store comes either from the arguments or from the user's
 * home-store stream, and a store id triggers a reload once it is known. loadData and the refresh
 * intent rebuild the dynamic ad child whenever the ads setting allows it. mapViewState picks one
 * content variant in a fixed priority order: failure, then skeletons, then the set-your-store
 * prompt, then the empty list, then real flyers.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.FlyerListItemView
import com.caltano.platform.framework.log.FlyerListView
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultFlyersListViewModel(
    usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val storeDetailInteractor: DefaultStoreDetailInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val flyersInteractor: DefaultFlyersInteractor,
    adsViewModel: AdsViewModel,
) : CompositeViewModel<FlyersListModelState, FlyersListArguments, FlyersListIntent, FlyersListViewState, FlyersListExternalEvent>(
    children = listOf(usersCurrentStoreViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = FlyersListModelStateFactory(),
), FlyersListViewModel, VisibilityTrackable {
    /**
     * Stored as overrides so the interface exposes the same child instance that is passed to the
     * composite parent as a child.
     */
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = usersCurrentStoreViewModel
    override val adsViewModel: AdsViewModel = adsViewModel

    /**
     * Required by VisibilityTrackable. It starts empty and lives as long as this view model
     * instance.
     */
    override val viewedIds: MutableSet<String> = mutableSetOf()

    override val dynamicChildViewModelsRefreshable: Boolean = true

    override val refreshOnActive: Boolean = true

    /**
     * Called from loadData and after a common refresh, so the ad child is rebuilt on every load
     * rather than kept from the last one.
     */
    private fun refreshDynamicViewModels() {
        // Clears the dynamic children first, so repeated calls never stack a second ads child on
        // top of the old one.
        clearDynamicChildViewModels()
        if (viewModelDependencies.appConfigurationProvider.adsConfiguration.adsInFlyers) {
            // showAd is set to true before the ads child is attached. When the flag is off, showAd
            // is only reset and no child is added.
            updateStateAfter(
                { it.copy(showAd = true) },
            ) {
                // The ads child gets its arguments here directly, as an ad request for the
                // flyer-list hero-top slot, not through getChildArguments.
                addDynamicChildViewModel(adsViewModel, AdsArguments.Request(ScreenName.FlyerList, AdPlacement.HeroTop))
            }
        } else {
            updateState { it.copy(showAd = false) }
        }
    }

    /**
     * Only the static child list is routed through here. Since that list holds just
     * UsersCurrentStoreViewModel, any other child reaching this method throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: FlyersListArguments): Any? {
        return when (child) {
            is UsersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Translates child events into this screen's external events. A store change from the
     * current-store child restarts loading through the same path as a pull-to-refresh.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(FlyersListExternalEvent.DidPressStoreLocator)
            }
            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                // Launched as a coroutine because handleCommonIntent suspends while this handler
                // does not.
                launchAttached { handleCommonIntent(CommonIntent.OnRefresh) }
            }
            is AdsExternalEvent.DidSelectAd -> {
                handleExternalEvent(
                    FlyersListExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    ),
                )
            }
            else -> Unit // Ignore all other events
        }
    }

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            CommonIntent.OnRefresh -> {
                // The base refresh runs first, and only then is the ad child rebuilt.
                super.handleCommonIntent(intent)
                refreshDynamicViewModels()
            }
            else -> super.handleCommonIntent(intent)
        }
    }

    /* ------------------------------------------- Intent Handling ------------------------------------------ */

    override suspend fun handleIntent(state: FlyersListModelState, intent: FlyersListIntent) {
        when (intent) {
            // The set-your-store button and the current-store child's store-locator press both
            // lead to the same DidPressStoreLocator event.
            FlyersListIntent.OnSetYouStoreClicked -> handleExternalEvent(FlyersListExternalEvent.DidPressStoreLocator)
            is FlyersListIntent.OnFlyerTapped -> {
                val flyerId = intent.flyerId
                // Taps are ignored until a store id is known, because both flyer events need it.
                val storeId = modelState.selectedStoreId
                if (storeId != null) {
                    val flyer = modelState.flyers?.find { swiftlyFlyer -> swiftlyFlyer.flyerId == flyerId }
                    val hasUpcs = flyer?.hasUpcs
                    // A flyer counts as static when its type is STATIC or when hasUpcs is
                    // explicitly false. If the id is not in the loaded list, both values are null,
                    // so the tap falls through to DidTapFlyer.
                    if (flyer?.flyerType == FlyerType.STATIC || hasUpcs == false) {
                        handleExternalEvent(
                            FlyersListExternalEvent.DidTapStaticFlyer(storeId, flyerId),
                        )
                    } else {
                        handleExternalEvent(
                            FlyersListExternalEvent.DidTapFlyer(flyerId, storeId),
                        )
                    }
                }
            }
            is FlyersListIntent.OnViewEvent -> {
                val flyerId = intent.flyerId
                // When the flyer is not in the loaded list, flyerType is null and the logged
                // additionalInformation becomes the text "null".
                val flyerType = modelState.flyers?.find { it.flyerId == flyerId }?.flyerType
                handleVisibilityEvent(
                    item = flyerId,
                    isVisible = intent.isVisible,
                    logger = viewModelDependencies.telemetryLogger,
                    view = FlyerListItemView(
                        impressionId = flyerId,
                        additionalInformation = flyerType.toString(),
                    ),
                )
            }
        }
    }

    /**
     * With no store selected this returns success without fetching, so the load finishes and the
     * screen can show the set-your-store prompt.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        refreshDynamicViewModels()
        val storeId = modelState.selectedStoreId
        return if (storeId == null) {
            // We don't have a selectedStoreId yet, don't attempt to fetch.
            Outcome.Success(Unit)
        } else {
            val previewToken = modelState.previewToken
            // The cache key pairs the store id with the preview token, so the same store fetched
            // with and without a token is looked up under different keys.
            flyersInteractor.flyersRepository.flyersCache.fetch(Pair(storeId, previewToken), true).doOnSuccess { flyers ->
                updateState { it.copy(flyers = flyers) }
                // Logs one list-view event holding the fetched flyer ids joined by commas, for
                // example "f1,f2".
                viewModelDependencies.telemetryLogger.logEvent(FlyerListView(flyers.joinToString(",") { it.flyerId }))
            }.doOnError {
                // On failure the list is cleared so that no flyers from the previous store stay on
                // screen.
                updateState { it.copy(flyers = null) }
            }
        }
    }

    override fun mapViewState(currentState: FlyersListModelState): FlyersListViewState {
        val stringProvider = viewModelDependencies.stringProvider
        val commonState = currentState.commonState
        val dataLoadState = commonState.dataLoadState
        val dataLoadError = commonState.error

        val isReloading = dataLoadState is LoadState.Loading
        val isInitialLoad = dataLoadState is LoadState.Initialized
        // Skeletons show while loading only if no flyers are held yet; a reload over existing
        // flyers keeps them visible. They also show whenever a store passed in the arguments is
        // still being resolved.
        val shouldDisplaySkeletons =
            ((isReloading || isInitialLoad) && currentState.flyers == null) || currentState.isLoadingSpecificStore

        // Suppressed while a specific store is resolving, since selectedStoreId is still null
        // during that time.
        val shouldShowSetYourStore = currentState.selectedStoreId == null && !currentState.isLoadingSpecificStore
        // Branch order matters. For example, Failed with no flyers gives the error empty state
        // even though the list is null. Loading with a null list gives skeletons before the
        // set-your-store check is reached.
        val contentViewState = when {
            // Only a failure that also carries an error takes this branch; a Failed state without
            // an error falls through to the later cases.
            dataLoadState is LoadState.Failed && dataLoadError != null -> {
                FlyersListContentViewState.EmptyState(
                    dataLoadError.asEmptyStateDisplayError(stringProvider).emptyStateViewState,
                )
            }
            shouldDisplaySkeletons -> {
                FlyersListContentViewState.Content(
                    List(4) {
                        SwiftlyFlyerMenuItemViewState(
                            imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyCouponImage),
                            name = "{{Weekly Flyer Name Here}}",
                            date = "MM/DD - MM/DD",
                            skeleton = true,
                            visibilityTrackerViewState = null,
                        )
                    },
                )
            }
            shouldShowSetYourStore -> {
                FlyersListContentViewState.SetYourStore(
                    titleText = stringProvider.string(Strings.flyers_list_setyourstore_title),
                    descriptionText = stringProvider.string(Strings.flyers_list_setyourstore_description),
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.SetYourStore),
                    continueButton = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = stringProvider.string(Strings.flyers_list_setyourstore_button),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                    ),
                )
            }
            // An empty but non-null list means the fetch succeeded and returned nothing, which is
            // different from a null list that has not loaded yet.
            currentState.flyers?.isEmpty() == true -> {
                val emptyStateViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.NoResults,
                    iconColor = SemanticColor.AccentsAccent,
                    text = stringProvider.string(Strings.flyers_list_emptystate_description),
                )
                FlyersListContentViewState.EmptyState(emptyStateViewState)
            }
            else -> {
                FlyersListContentViewState.Content(
                    flyers = (currentState.flyers ?: emptyList()).map { flyer ->
                        SwiftlyFlyerMenuItemViewState(
                            id = flyer.flyerId,
                            imageSource = SwiftlyImageSource.Remote(flyer.thumbnailUrl),
                            name = flyer.name,
                            date = stringProvider.formatted(
                                Strings.flyers_list_from_to_date,
                                viewModelDependencies.formatters.dateTimeFormatter.format(flyer.validFrom, DateFormat.MonthDayDoubleDigit),
                                viewModelDependencies.formatters.dateTimeFormatter.format(flyer.validTo, DateFormat.MonthDayDoubleDigit),
                            ),
                            onClick = { onIntent(FlyersListIntent.OnFlyerTapped(it)) },
                            visibilityTrackerViewState = SwiftlyVisibilityTrackerViewState(
                                id = flyer.flyerId,
                                onVisibilityChanged = { id, isVisible -> onIntent(FlyersListIntent.OnViewEvent(id, isVisible)) },
                            ),
                        )
                    },
                )
            }
        }
        val screenState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = stringProvider.string(Strings.flyers_list_topbar),
                showBackButton = true,
                onBackPressed = ::navigateBack,
            ),
        )
        return FlyersListViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = screenState,
            contentViewState = contentViewState,
            isShowingStoreLocator = !currentState.isViewingFlyersFromSpecificStore && contentViewState !is FlyersListContentViewState.SetYourStore,
            showAd = currentState.showAd,
            dividerViewState = SwiftlyDividerViewState(
                thickness = SwiftlyDividerThickness.Thin,
            ),
        )
    }

    /* ---------------------------------------------- Lifecycle --------------------------------------------- */

    override fun onAttached(args: FlyersListArguments) {
        // Both specific-store flags come from whether a store id was passed, so a passed id starts
        // the screen in skeleton mode until it resolves.
        super.onAttached(args)
        updateState {
            it.copy(
                isViewingFlyersFromSpecificStore = args.storeId != null,
                isLoadingSpecificStore = args.storeId != null,
                previewToken = args.previewToken,
            )
        }

        launchAttached {
            val storeId = args.storeId
            if (storeId == null) {
                // This keeps collecting for as long as the coroutine is attached, so every later
                // change to the home store updates selectedStoreId again. A null home store clears
                // the selection.
                userHomeStoreInteractor.userHomeStoreState.collect { storeDetail ->
                    updateStateAfter({ it.copy(selectedStoreId = storeDetail?.storeId) }) {
                        // Reload only when the data isn't initialized and didn't fail
                        if (modelState.commonState.dataLoadState !in listOf(LoadState.Initialized, LoadState.Failed)) {
                            // The reload is skipped when the base class is still at Initialized or
                            // has already Failed, so a later store change does not restart a load
                            // that failed.
                            reloadData()
                        }
                    }
                }
            } else {
                // A one-shot lookup: the screen stays on this store and does not follow the
                // home-store stream.
                storeDetailInteractor.getStoreDetailV2(storeId)
                    .doOnSuccess { storeDetail ->
                        updateStateAfter({
                            it.copy(selectedStoreId = storeDetail.storeId, isLoadingSpecificStore = false)
                        }) {
                            // Reload only when the data isn't initialized and didn't fail
                            if (modelState.commonState.dataLoadState !in listOf(LoadState.Initialized, LoadState.Failed)) {
                                reloadData()
                            }
                        }
                    }
                    .doOnError { error ->
                        updateState {
                            // A lookup failure is written straight into the common load state with
                            // its error, so mapViewState shows the error empty state, and the
                            // skeletons stop because isLoadingSpecificStore is cleared.
                            it.copy(
                                isLoadingSpecificStore = false,
                                commonState = it.commonState.copy(
                                    dataLoadState = LoadState.Failed,
                                    error = error,
                                ),
                            )
                        }
                    }
            }
        }
    }
}
