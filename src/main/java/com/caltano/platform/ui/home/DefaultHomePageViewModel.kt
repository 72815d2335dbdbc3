/*
 * Drives the home screen. If e-commerce is on and the account is not yet loaded, it loads the
 * shopper account first, then loads home content. It turns the model state into the top bar, key
 * tiles, search bar, divider and nav tile view states. Events from the constructor children (the
 * current-store view model and an optional ads view model) go through handleChildExternalEvent,
 * and user taps arrive as HomePageIntent through handleIntent; both end as HomePageExternalEvent
 * values. A screen load span is started in loadHomeContent and finished in loadAdditionalData when
 * the top ad reports completion, linked by additionalDataLoadTrackingId. While active, the
 * selected store follows the shopper account flow, and on going inactive the scroll depth is
 * logged from viewedIds.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.homepage.DefaultHomePageInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultPushPermissionSyncInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentExternalEvent
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewExternalEvent
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouExternalEvent
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesExternalEvent
import com.caltano.platform.framework.config.KeyTileDestination
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.log.HomeScrollDepth
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadResult
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileConfig
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlySelroLinViewState
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Home screen view model built on CompositeViewModel. Its children list holds
 * usersCurrentStoreViewModel and, when it is not null, adsViewModel, since listOfNotNull drops a
 * missing ads view model. The initial model state is seeded from the home page and nav tile
 * configuration and from the selected store in the shopper account flow at construction time. That
 * store may be null if the account has not been loaded yet.
 */
internal class DefaultHomePageViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val viewModelDependencies: ViewModelDependencies,
    internal val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    internal val adsViewModel: AdsViewModel?,
    private val homePageInteractor: DefaultHomePageInteractor,
    internal val inboxInteractor: DefaultInboxInteractor,
    internal val appRatingInteractor: DefaultAppRatingInteractor,
    internal val userHomeStoreInteractor: UserHomeStoreInteractor,
    internal val shopperAccountInteractor: ShopperAccountInteractor,
    internal val pushPermissionSyncInteractor: DefaultPushPermissionSyncInteractor,
) : CompositeViewModel<HomePageModelState, HomePageArguments, HomePageIntent, HomePageViewState, ExternalEvent>(
    children = listOfNotNull(usersCurrentStoreViewModel, adsViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory =
        HomePageModelStateFactory(
            homePageConfiguration = viewModelDependencies.appConfigurationProvider.homePageConfiguration,
            navTilesMenuConfiguration = viewModelDependencies.appConfigurationProvider.navTilesMenuConfiguration,
            initialSelectedStoreId = shopperAccountInteractor.shopperAccountFlow.value?.attributes?.selectedStore,
        ),
),
    HomePageViewModel,
    VisibilityTrackable {
    override val useDataLoadForTiming = true

    /**
     * Id of the load span started by the most recent loadHomeContent call. loadAdditionalData
     * finishes that span and then clears this field. A later load overwrites the field, so only
     * the newest span can be finished here.
     */
    private var additionalDataLoadTrackingId: String? = null

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: HomePageArguments,
    ): Arguments {
        // Children are matched by identity against the constructor children. When adsViewModel is
        // null, the second branch compares with null, and no child in the non-null children list
        // can equal that.
        return when (child) {
            usersCurrentStoreViewModel ->
                UsersCurrentStoreArguments(
                    true,
                )

            // Requests the hero top placement for the deals home ad screen.
            adsViewModel ->
                AdsArguments.Request(
                    adScreenName = ScreenName.DealsHome,
                    adPlacementId = AdPlacement.HeroTop,
                )

            else -> {
                // Any other child is rejected, so a child added to the constructor list needs its
                // own branch here.
                throw IllegalArgumentException("Unknown child $child")
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Translates child events into HomePageExternalEvent values. Several sources can produce
        // the same target event: an ad tap from AdsExternalEvent and one from
        // CategoryPreviewExternalEvent both become DidClickAd with the same three fields. Events
        // that match no branch are dropped by the else branch.
        when (externalEvent) {
            // A store locator request from the current-store child produces the same
            // DidGoToPrireTix event that the fulfillment intent and the store redirects use.
            UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator ->
                handleExternalEvent(
                    HomePageExternalEvent.DidGoToPrireTix,
                )

            is AdsExternalEvent.DidSelectAd ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    ),
                )

            is AdsExternalEvent.DidCompleteAd -> {
                // Only the first completion counts. Once isAdCompleted is true, further
                // DidCompleteAd events do nothing, so loadAdditionalData is not reached again
                // through this branch.
                if (!modelState.isAdCompleted) {
                    // Sets isAdCompleted in the model state and runs loadAdditionalData, which
                    // finishes the span left open by loadHomeContent.
                    updateStateAfter({ mState: HomePageModelState -> mState.copy(isAdCompleted = true) }) {
                        loadAdditionalData()
                    }
                }
            }

            is CategoryPreviewExternalEvent.DidSelectAd ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    ),
                )

            is CategoryPreviewExternalEvent.DidClickViewAll ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickViewAll(
                        categoryId = externalEvent.categoryId,
                        categoryName = externalEvent.categoryName,
                    ),
                )

            is CategoryPreviewExternalEvent.DidClickProduct ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickProduct(
                        productId = externalEvent.productId,
                    ),
                )

            is OnSaleForYouExternalEvent.DidClickSignUp,
            is CategoryPreviewExternalEvent.DidClickSignUp, ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickSignUp,
                )

            is CouponsAndRebatesListExternalEvent -> {
                // Coupon and rebate events are passed on unchanged rather than mapped to a
                // HomePageExternalEvent.
                handleExternalEvent(externalEvent)
            }

            is TopCategoriesExternalEvent.DidSelectTopCategory -> {
                // Top category and on-sale product selections are re-emitted as home page events
                // carrying the same ids and names.
                handleExternalEvent(
                    HomePageExternalEvent.DidSelectTopCategory(
                        categoryId = externalEvent.categoryId,
                        categoryName = externalEvent.categoryName,
                    ),
                )
            }

            is OnSaleForYouExternalEvent.DidSelectOnSaleForYouProduct -> {
                handleExternalEvent(HomePageExternalEvent.DidSelectOnSaleForYouProduct(externalEvent.productId))
            }

            is InteractiveContentExternalEvent.DidSelectInteractiveContent -> {
                // Interactive content is forwarded with its url, title and header type. The
                // external view variant below carries only the url.
                handleExternalEvent(
                    HomePageExternalEvent.DidSelectCardWebView(
                        url = externalEvent.url,
                        title = externalEvent.title,
                        headerType = externalEvent.headerType,
                    ),
                )
            }

            is InteractiveContentExternalEvent.DidSelectInteractiveExternalView -> {
                handleExternalEvent(HomePageExternalEvent.DidSelectCardExternalView(externalEvent.url))
            }

            else -> Unit
        }
    }

    // Only fetch the shopper account data if the feature is enabled and the account is not already loaded
    override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> =
        if (!viewModelDependencies.appConfigurationProvider.ecommConfiguration.isEcommerceEnabled ||
            modelState.isEcommerceLoaded
        ) {
            // Reached when e-commerce is off or the account is already loaded, so the account call
            // is skipped.
            loadHomeContent(forceRefresh = forceRefresh)
        } else {
            // The account fetch result does not gate the home content. Both the success branch and
            // the error branch go on to loadHomeContent with the same forceRefresh value.
            shopperAccountInteractor
                .getShopperAccount()
                .doOnSuccess {
                    loadHomeContent(forceRefresh = forceRefresh)
                }.doOnError {
                    loadHomeContent(forceRefresh = forceRefresh)
                }
        }

    /**
     * Fetches home content and starts a screen load span, and reloads the inbox on forced loads.
     * On success it updates the state and hands the content to HomeContentChildrenBuilder; on
     * failure it falls back to homeContentError.
     */
    private suspend fun loadHomeContent(forceRefresh: Boolean) =
        homePageInteractor
            .getHomePageContent()
            .let { homePageContent ->
                logger.v(tag = "Timing") { "Starting additional load tracking" }
                // uniqueDataLoadTrackingId is read once into a local, so the span that is started
                // and the id kept for finishing it are the same value.
                val uniqueDataLoadTrackingId = uniqueDataLoadTrackingId
                // The span is started before the outcome is checked, so it is opened on success
                // and on error alike.
                startScreenLoadTracking(uniqueDataLoadTrackingId)
                additionalDataLoadTrackingId = uniqueDataLoadTrackingId

                // Load inbox if the load was forced by the user
                if (forceRefresh) {
                    // The inbox is reloaded only on a forced load, for example the retry that
                    // homeContentError launches with forceRefresh true.
                    inboxInteractor.reload()
                }

                homePageContent
                    .doOnSuccess {
                        // The tiles are taken again from the current configuration and the store
                        // from the shopper account; everything else in the state is kept.
                        updateState { mState: HomePageModelState ->
                            mState.copy(
                                keyTileModelState =
                                    viewModelDependencies.appConfigurationProvider.homePageConfiguration.keyTilesDestination,
                                navTilesMenuModelState =
                                    viewModelDependencies.appConfigurationProvider.navTilesMenuConfiguration.navTiles,
                                selectedStore = shopperAccountInteractor.shopperAccountFlow.value?.attributes?.selectedStore,
                            )
                        }
                        // Runs after the state update above. The builder receives this view model,
                        // the forceRefresh flag and the loaded content.
                        HomeContentChildrenBuilder(this, forceRefresh).rebuildChildren(it)
                    }.doOnError {
                        // On failure, forceRefresh decides whether homeContentError schedules a
                        // retry.
                        homeContentError(forceRefresh)
                    }
            }

    /**
     * Ends the load span the last home content load started, once the top ad has completed too.
     */
    private fun loadAdditionalData() {
        // Does nothing when no span is pending. The field is cleared afterwards, so the same id is
        // never passed to finishScreenLoadTracking twice.
        additionalDataLoadTrackingId?.let { finishScreenLoadTracking(it, LoadResult.Loaded) }
        additionalDataLoadTrackingId = null
    }

    // Drops the dynamic content and, unless the load was already forced, tries once more
    internal fun homeContentError(forceRefresh: Boolean) {
        // Dynamic children, viewed ids and the visibility tracker list are reset together, so
        // scroll-depth counts start again from an empty screen.
        clearDynamicChildViewModels()
        viewedIds.clear()
        updateState { mState: HomePageModelState ->
            mState.copy(visibilityTrackerViewStateList = emptyList())
        }
        // A failing chain retries at most once. For example, loadHomeContent(false) fails and
        // launches loadHomeContent(true); if that also fails, this runs with true, clears the
        // state and stops.
        if (!forceRefresh) {
            // The retry runs in a coroutine started by launchActive rather than inside this call.
            launchActive {
                loadHomeContent(forceRefresh = true)
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override suspend fun handleIntent(
        state: HomePageModelState,
        intent: HomePageIntent,
    ) {
        // Each intent maps to exactly one HomePageExternalEvent. Weekly-ads taps, and shop taps
        // where the model state requires a selected store, are redirected to DidGoToPrireTix when
        // the user has no home store.
        return when (intent) {
            HomePageIntent.OnGoToInbox ->
                handleExternalEvent(
                    HomePageExternalEvent.DidGoToInbox,
                )

            is HomePageIntent.OnNavigateToFulfillment,
            -> {
                // Fulfillment navigation shares the DidGoToPrireTix event with the store redirects
                // below.
                handleExternalEvent(
                    HomePageExternalEvent.DidGoToPrireTix,
                )
            }

            HomePageIntent.OnUserPressedCategoryMenu -> {
                handleExternalEvent(
                    HomePageExternalEvent.DidClickViewAllCategories,
                )
            }

            is HomePageIntent.OnKeyTileClick ->
                if (userHomeStoreInteractor.userHomeStore == null &&
                    (
                        intent.destination == KeyTileDestination.WeeklyAds ||
                            intent.destination == KeyTileDestination.Weeklyads
                        )
                ) {
                    // Weekly ads need a home store. With destination Weeklyads and a null
                    // userHomeStore, the result is DidGoToPrireTix; the same tap with a store set
                    // gives DidClickKeyTile(Weeklyads). All other destinations take the else
                    // branch.
                    handleExternalEvent(HomePageExternalEvent.DidGoToPrireTix)
                } else {
                    handleExternalEvent(
                        HomePageExternalEvent.DidClickKeyTile(
                            destination = intent.destination,
                        ),
                    )
                }

            is HomePageIntent.OnSelroLinClick ->
                if (userHomeStoreInteractor.userHomeStore == null &&
                    (
                        intent.selroLin == SelroLinType.WeeklyAds ||
                            intent.selroLin is SelroLinType.WeeklyAdsTile
                        )
                ) {
                    // The same redirect applies to nav tiles: WeeklyAds, or any WeeklyAdsTile
                    // instance, when there is no home store. Other tile types, including Shop, go
                    // straight to DidClickSelroLin.
                    handleExternalEvent(HomePageExternalEvent.DidGoToPrireTix)
                } else {
                    handleExternalEvent(
                        HomePageExternalEvent.DidClickSelroLin(
                            tileType = intent.selroLin,
                        ),
                    )
                }

            is HomePageIntent.OnShopClick -> {
                // A shop tap redirects only when shopActionRequiresSelectedStore is true and no
                // home store is set. Otherwise the url from the intent is passed on.
                val event =
                    if (modelState.shopActionRequiresSelectedStore && userHomeStoreInteractor.userHomeStore == null) {
                        HomePageExternalEvent.DidGoToPrireTix
                    } else {
                        HomePageExternalEvent.DidClickShop(url = intent.url)
                    }
                handleExternalEvent(event)
            }

            HomePageIntent.OnProductSearch ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickProductsSearch,
                )

            HomePageIntent.OnScanClick ->
                handleExternalEvent(
                    HomePageExternalEvent.DidClickScan,
                )
        }
    }

    override val refreshOnActive = true

    override fun onActive() {
        // super.onActive runs first. The four launches below then run independently, so a slow
        // push sync, inbox count or app rating check does not delay the shopId updates.
        super.onActive()
        launchActive {
            // Syncs push permission each time the screen becomes active.
            pushPermissionSyncInteractor.sync()
        }
        launchActive {
            onActiveInboxCheck()
        }
        launchActive {
            // filterNotNull skips a missing account. collectLatest restarts the block for each new
            // account value and drops an unfinished earlier run.
            shopperAccountInteractor.shopperAccountFlow.filterNotNull().collectLatest {
                // Only update the modelState if a change has occurred
                if (it.attributes.selectedStore != modelState.selectedStore) {
                    updateState { mState: HomePageModelState ->
                        mState.copy(selectedStore = it.attributes.selectedStore)
                    }
                }
            }
        }
        launchActive {
            // showAppRating runs only when the interactor's session check returns true.
            if (appRatingInteractor.shouldRequestAppRatingForSessions()) {
                showAppRating()
            }
        }
        // Clears isFirstLoad on activation; when it is already false, the same state is returned
        // unchanged. This runs right after the launches above are started, without waiting for
        // them.
        updateState { mState: HomePageModelState ->
            if (mState.isFirstLoad) {
                mState.copy(isFirstLoad = false)
            } else {
                mState
            }
        }
    }

    override fun onAttached(args: HomePageArguments) {
        // Each attach resets productHomeHasBeenPresented to false after the base attach handling.
        super.onAttached(args)
        updateState { mState: HomePageModelState ->
            mState.copy(productHomeHasBeenPresented = false)
        }
    }

    override fun mapViewState(currentState: HomePageModelState): HomePageViewState {
        // The inbox icon needs both the configuration switch and an Enabled inbox state. If either
        // is missing, the top bar's trailing content is null.
        val inboxEnabled = viewModelDependencies.appConfigurationProvider.inboxConfiguration.isInboxEnabled
        val hasInboxState = currentState.inboxState is HomePageModelState.InboxState.Enabled
        val commonState =
            mapCommonState(
                state = currentState,
                stringProvider = viewModelDependencies.stringProvider,
            )

        val topBarState =
            SwiftlyTopBarViewState.WithLogo(
                logo = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Standard),
                trailingContent =
                    if (inboxEnabled && hasInboxState) {
                        // After the hasInboxState check this safe cast cannot yield null.
                        // containsNewMessages equal to true picks the notification icon; any other
                        // value picks the plain inbox icon.
                        val state = (currentState.inboxState as? HomePageModelState.InboxState.Enabled)
                        val inboxIcon =
                            if (state?.containsNewMessages ==
                                true
                            ) {
                                SemanticIcon.InboxNotification
                            } else {
                                SemanticIcon.Inbox
                            }
                        listOf(
                            TopBarTrailingContent.Icon(
                                icon = inboxIcon,
                                onTap = { onIntent(HomePageIntent.OnGoToInbox) },
                            ),
                        )
                    } else {
                        null
                    },
            )

        // The first key tile is always built, while the second and third are built only when
        // present in keyTileModelState. The search bar is a disabled field with empty text;
        // tapping it sends OnProductSearch, and isScanEnabled follows the scan configuration.
        return HomePageViewState(
            commonViewState = commonState,
            commonScreenViewState =
                CommonScreenViewState(
                    topBarViewState = topBarState,
                    true,
                ),
            keyTileViewState =
                SwiftlyKeyTileViewState(
                    first =
                        keyTileDestinationToKeyTileConfig(
                            destination = currentState.keyTileModelState.first,
                        ),
                    second =
                        currentState.keyTileModelState.second?.let { keyTileDestinationToKeyTileConfig(it) },
                    third =
                        currentState.keyTileModelState.third?.let { keyTileDestinationToKeyTileConfig(it) },
                ),
            swiftlySearchBarViewState =
                SwiftlySearchBarViewState(
                    text = "",
                    hint = viewModelDependencies.stringProvider.string(Strings.search_bar_default_hint),
                    isScanEnabled = viewModelDependencies.appConfigurationProvider.scanConfiguration.scanEnabled,
                    textFieldIsDisabled = true,
                    onTextFieldPressed = { onIntent(HomePageIntent.OnProductSearch) },
                    onScanPressed = { onIntent(HomePageIntent.OnScanClick) },
                ),
            swiftlyDividerViewState =
                SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Horizontal,
                    thickness = SwiftlyDividerThickness.Thin,
                    strokeStyle = SwiftlyDividerStrokeStyle.Solid,
                ),
            navTilesMenuViewState =
                SwiftlyNavTilesMenuViewState(
                    navTiles = currentState.navTilesMenuModelState.map { selroLin ->
                        when (selroLin) {
                            // Each tile kind and its Tile variant share one view state with fixed
                            // ids, from "1" with text id "11" up to "5" with "51". The when is
                            // used as a value, so a new SelroLinType needs a branch here. The
                            // label comes from semanticText, which prefers text carried by the
                            // tile itself.
                            SelroLinType.Coupons, is SelroLinType.CouponsTile -> {
                                SwiftlySelroLinViewState(
                                    id = "1",
                                    icon = SemanticIcon.KeyCoupons,
                                    textViewState =
                                        SwiftlyTextViewState(
                                            id = "11",
                                            semanticText = selroLin.semanticText(Strings.keytile_destination_coupons),
                                            typography = SemanticTypography.CaptionMedium,
                                            semanticColor = SemanticColor.KeyTileKeyTileTitle,
                                        ),
                                    onTap = { onIntent(HomePageIntent.OnSelroLinClick(selroLin)) },
                                )
                            }

                            SelroLinType.Products, is SelroLinType.ProductsTile -> {
                                SwiftlySelroLinViewState(
                                    id = "2",
                                    icon = SemanticIcon.KeyProducts,
                                    textViewState =
                                        SwiftlyTextViewState(
                                            id = "21",
                                            semanticText = selroLin.semanticText(Strings.keytile_destination_products),
                                            typography = SemanticTypography.CaptionMedium,
                                            semanticColor = SemanticColor.KeyTileKeyTileTitle,
                                        ),
                                    onTap = { onIntent(HomePageIntent.OnSelroLinClick(selroLin)) },
                                )
                            }

                            // Both weekly-ads tile forms use the flyer icon.
                            SelroLinType.WeeklyAds, is SelroLinType.WeeklyAdsTile -> {
                                SwiftlySelroLinViewState(
                                    id = "3",
                                    icon = SemanticIcon.KeyFlyer,
                                    textViewState =
                                        SwiftlyTextViewState(
                                            id = "31",
                                            semanticText = selroLin.semanticText(Strings.keytile_destination_weekly_ads),
                                            typography = SemanticTypography.CaptionMedium,
                                            semanticColor = SemanticColor.KeyTileKeyTileTitle,
                                        ),
                                    onTap = { onIntent(HomePageIntent.OnSelroLinClick(selroLin)) },
                                )
                            }

                            is SelroLinType.Shop, is SelroLinType.ShopTile -> {
                                SwiftlySelroLinViewState(
                                    id = "4",
                                    icon = SemanticIcon.KeyShop,
                                    textViewState =
                                        SwiftlyTextViewState(
                                            id = "41",
                                            semanticText = selroLin.semanticText(Strings.keytile_destination_shop),
                                            typography = SemanticTypography.CaptionMedium,
                                            semanticColor = SemanticColor.KeyTileKeyTileTitle,
                                        ),
                                    onTap = { onIntent(HomePageIntent.OnSelroLinClick(selroLin)) },
                                )
                            }

                            SelroLinType.List, is SelroLinType.ListTile -> {
                                SwiftlySelroLinViewState(
                                    id = "5",
                                    icon = SemanticIcon.KeyList,
                                    textViewState =
                                        SwiftlyTextViewState(
                                            id = "51",
                                            semanticText = selroLin.semanticText(Strings.keytile_destination_list),
                                            typography = SemanticTypography.CaptionMedium,
                                            semanticColor = SemanticColor.KeyTileKeyTileTitle,
                                        ),
                                    onTap = { onIntent(HomePageIntent.OnSelroLinClick(selroLin)) },
                                )
                            }
                        }
                    },
                ),
            visibilityTrackerViewStateList = currentState.visibilityTrackerViewStateList,
        )
    }

    /**
     * Ids reported as viewed by visibility tracking. The LinkedHashSet keeps insertion order and
     * counts a repeated id once. homeContentError clears it and onInactive reads its size.
     */
    override val viewedIds: LinkedHashSet<String> = linkedSetOf()

    override fun onInactive() {
        // Logs scroll depth before the base inactive handling. For example, 8 tracked sections
        // with 3 distinct viewed ids log totalItemCount "8" and totalItemsViewed "3".
        viewModelDependencies.telemetryLogger.logEvent(
            HomeScrollDepth(
                totalItemCount = currentSectionCount(),
                totalItemsViewed = viewedIds.size.toString(),
            ),
        )
        super.onInactive()
    }

    /**
     * Counts the entries of the visibility tracker list as a string, the form the HomeScrollDepth
     * fields take.
     */
    private fun currentSectionCount(): String = modelState.visibilityTrackerViewStateList.size.toString()

    /**
     * Maps a configured key tile destination to an icon, a label and a tap action. The when is
     * used as a value, so every destination needs a branch.
     */
    private fun keyTileDestinationToKeyTileConfig(destination: KeyTileDestination): SwiftlyKeyTileConfig =
        when (destination) {
            KeyTileDestination.Coupons ->
                SwiftlyKeyTileConfig(
                    icon = SemanticIcon.KeyCoupons,
                    text = viewModelDependencies.stringProvider.string(Strings.keytile_destination_coupons),
                    onTap = { onIntent(HomePageIntent.OnKeyTileClick(destination)) },
                )

            KeyTileDestination.Products ->
                SwiftlyKeyTileConfig(
                    icon = SemanticIcon.KeyProducts,
                    text = viewModelDependencies.stringProvider.string(Strings.keytile_destination_products),
                    onTap = { onIntent(HomePageIntent.OnKeyTileClick(destination)) },
                )

            // Rebates reuses the coupons icon with its own label.
            KeyTileDestination.Rebates ->
                SwiftlyKeyTileConfig(
                    icon = SemanticIcon.KeyCoupons,
                    text = viewModelDependencies.stringProvider.string(Strings.keytile_destination_rebates),
                    onTap = {},
                )

            // Both weekly-ads spellings share one config. onTap passes the received destination,
            // so handleIntent still sees which spelling was used.
            KeyTileDestination.WeeklyAds, KeyTileDestination.Weeklyads ->
                SwiftlyKeyTileConfig(
                    icon = SemanticIcon.KeyFlyer,
                    text = viewModelDependencies.stringProvider.string(Strings.keytile_destination_weekly_ads),
                    onTap = { onIntent(HomePageIntent.OnKeyTileClick(destination)) },
                )

            KeyTileDestination.Shop ->
                SwiftlyKeyTileConfig(
                    icon = SemanticIcon.KeyShop,
                    text = viewModelDependencies.stringProvider.string(Strings.keytile_destination_shop),
                    onTap = { onIntent(HomePageIntent.OnKeyTileClick(KeyTileDestination.Shop)) },
                )
        }

    /**
     * Converts a SelroLinType to a SemanticText
     * If the selroLin carries its own text, it will return a SemanticText.Raw with the text
     * Otherwise, it will return a SemanticText.Res with the resource
     */
    private fun SelroLinType.semanticText(resource: Strings): SemanticText {
        // The property is copied into a local so the null check below can smart-cast it to
        // non-null.
        val text = text
        return if (text != null) {
            SemanticText.Raw(text)
        } else {
            SemanticText.Res(resource)
        }
    }
}
