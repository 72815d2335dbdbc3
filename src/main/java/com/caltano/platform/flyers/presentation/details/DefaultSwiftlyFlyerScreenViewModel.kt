/*
 * Drives a flyer details screen and two child view models, one for the page's products and one for
 * its coupons. onAttached stores the screen arguments and fetches the store name. loadData fetches
 * the flyer's pages and refreshes both children with the current page's items. Page changes from
 * the carousel or from onActive arrive as OnPageIndexUpdate intents, which update pageIndex and
 * then refresh the children again. Child external events are turned into this screen's own
 * external events. mapViewState builds the top bar with its share sheet, the date headline, a
 * single image or a carousel, and tabs for interactive flyers, while telemetry is logged on view,
 * pagination and share.
 */
package com.caltano.platform.flyers.presentation.details

import app.reducers.FlyerPagesReducer
import app.reducers.FlyerScreenArgsReducer
import app.reducers.FlyerScreenPageReducer
import app.reducers.FlyerScreenTabReducer

import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.model.FlyerItemType
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.FlyerDetailsPagination
import com.caltano.platform.framework.log.FlyerDetailsShare
import com.caltano.platform.framework.log.FlyerDetailsView
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TabInfo
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.date.DateFormat

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The children list holds exactly the two objects that getChildArguments matches by reference, so
 * a child added here also needs a branch there, or argument lookup throws.
 */
@Suppress("MaxLineLength")
internal class DefaultSwiftlyFlyerScreenViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val storeDetailInteractor: DefaultStoreDetailInteractor,
    override val flyersInteractor: DefaultFlyersInteractor,
    override val flyerProductsViewModel: FlyerProductsViewModel,
    override val flyerCouponsViewModel: FlyerCouponsViewModel,
    private val tordaTecFactoryService: TordaTecFactoryService,
) : CompositeViewModel<SwiftlyFlyerScreenModelState, SwiftlyFlyerScreenArguments, SwiftlyFlyerScreenIntent, SwiftlyFlyerScreenViewState, SwiftlyFlyerScreenExternalEvent>(
    children = listOf(
        flyerProductsViewModel,
        flyerCouponsViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = EnhancedFlyerDetailsModelStateFactory(),
),
    SwiftlyFlyerScreenViewModel {
    /**
     * Only the first page's validFrom and validTo are used, each formatted as MonthDayDoubleDigit
     * and joined with " - ". A null or empty page list gives an empty string, so the headline and
     * share title show no dates before pages load.
     */
    private fun getDateText(
        pages: List<SwiftlyFlyerPage>?,
    ): String = pages?.firstOrNull()
        ?.run {
            val dateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter
            "${dateTimeFormatter.format(validFrom, DateFormat.MonthDayDoubleDigit)} - ${viewModelDependencies.formatters.dateTimeFormatter.format(validTo, DateFormat.MonthDayDoubleDigit)}"
        }.orEmpty()

    /**
     * Reads modelState at the time of the tap, so the event carries the page index then current.
     * totalPages comes from the first page's totalPageCount and falls back to 0 when no pages are
     * loaded.
     */
    internal fun onImageTapAction() {
        modelState.run {
            handleExternalEvent(
                SwiftlyFlyerScreenExternalEvent.DidClickFlyerPage(
                    storeId = storeId,
                    flyerId = flyerId,
                    pageIndex = pageIndex,
                    totalPages = flyerPages?.firstOrNull()?.totalPageCount ?: 0
                )
            )
        }
    }

    /**
     * Used as the carousel's indexUpdate callback; it goes through onIntent instead of changing
     * state directly, so swipes get the same duplicate check, child refresh and pagination log as
     * any other page change.
     */
    private fun onIndexUpdate(index: Int) {
        onIntent(
            SwiftlyFlyerScreenIntent.OnPageIndexUpdate(index)
        )
    }

    /**
     * Passed to the share sheet as onShareTap, so the event is logged when the share action is
     * tapped and carries only the flyer id.
     */
    private fun logFlyerDetailsShare() {
        viewModelDependencies.telemetryLogger.logEvent(
            FlyerDetailsShare(
                flyerId = modelState.flyerId
            )
        )
    }

    /**
     * Products need only the store id. Coupons also get the coupon ids of the page at
     * modelState.pageIndex when this runs; getOrNull turns missing pages or an out-of-range index
     * into an empty list. Any other child throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: SwiftlyFlyerScreenArguments): Any? =
        args.run {
            when (child) {
                flyerProductsViewModel -> FlyerProductsArguments(storeId)
                flyerCouponsViewModel -> FlyerCouponsArguments(
                    modelState.flyerPages?.getOrNull(modelState.pageIndex)?.getCouponIds() ?: emptyList(),
                    storeId
                )

                else -> throw IllegalArgumentException("Unknown child $child")
            }
        }

    /**
     * Translates child events one to one into this screen's external events; a child event
     * matching no branch is dropped, since this when has no else.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> {
                val actionType = externalEvent.adActionType
                handleExternalEvent(
                    SwiftlyFlyerScreenExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = actionType
                    )
                )
            }

            is FlyerProductsExternalEvent.DidClickProduct -> {
                handleExternalEvent(
                    SwiftlyFlyerScreenExternalEvent.DidClickProduct(externalEvent.productId)
                )
            }

            is FlyerCouponsExternalEvent.DidPressCoupon -> {
                handleExternalEvent(
                    SwiftlyFlyerScreenExternalEvent.DidClickCoupon(externalEvent.couponId)
                )
            }

            is FlyerCouponsExternalEvent.DidClickSignIn -> {
                handleExternalEvent(SwiftlyFlyerScreenExternalEvent.DidClickSignIn)
            }

            // Sign-up from either child leads to the same DidClickSignUp event, so the caller
            // can't tell which tab it came from.
            FlyerProductsExternalEvent.DidClickSignUp,
            FlyerCouponsExternalEvent.DidClickSignUp,
            -> {
                handleExternalEvent(SwiftlyFlyerScreenExternalEvent.DidClickSignUp)
            }
        }
    }

    /**
     * OnSingleImageTap needs no state change and forwards straight to onImageTapAction; only
     * OnPageIndexUpdate touches state.
     */
    override suspend fun handleIntent(state: SwiftlyFlyerScreenModelState, intent: SwiftlyFlyerScreenIntent) {
        when (intent) {
            is SwiftlyFlyerScreenIntent.OnSingleImageTap -> {
                onImageTapAction()
            }

            is SwiftlyFlyerScreenIntent.OnPageIndexUpdate -> {
                // Skips a repeat of the current index, so the children are not refreshed and
                // pagination is not logged twice. Example: with pageIndex 2, OnPageIndexUpdate(2)
                // does nothing.
                if (modelState.pageIndex != intent.pageIndex) {
                    // FlyerScreenPageReducer is passed to updateStateAfter together with the block
                    // below, which refreshes the children and logs pagination.
                    updateStateAfter(
                        FlyerScreenPageReducer(intent.pageIndex)
                    ) {
                        // The page is found with get, not getOrNull, so once pages are loaded the
                        // new index must lie within them or the lookup throws. With no pages
                        // loaded, neither child is refreshed.
                        modelState.flyerPages?.get(intent.pageIndex)?.let { flyer ->
                            flyerProductsViewModel.onIntent(
                                FlyerProductsIntent.OnRefresh(flyer.getProductUpcs())
                            )
                        }

                        // A static page yields an empty id list, so the coupons child is still
                        // sent OnRefresh, just with nothing to show.
                        modelState.flyerPages?.get(intent.pageIndex)?.let { flyer ->
                            flyerCouponsViewModel.onIntent(
                                FlyerCouponsIntent.OnRefresh(flyer.getCouponIds())
                            )
                        }
                        // pageViewed is 1-based: a pageIndex of 0 is logged as "1". flyerType is
                        // logged by its enum name.
                        viewModelDependencies.telemetryLogger.logEvent(
                            FlyerDetailsPagination(
                                flyerId = modelState.flyerId,
                                pageViewed = (modelState.pageIndex + 1).toString(),
                                flyerType = modelState.flyerType.name
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * reload is not read, so every load goes through the same fetch.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> =
        flyersInteractor.flyersRepository.flyerPagesStore.fetch(modelState.flyerId, true)
            .doOnSuccess { pages ->
                updateState(FlyerPagesReducer(pages, 0))

                // With an empty result, the children keep their previous content and no pagination
                // event is logged.
                if (pages.isNotEmpty()) {
                    // The page is picked with modelState.pageIndex and plain indexing, so that
                    // index must lie within the fetched list or this throws.
                    flyerProductsViewModel.onIntent(
                        FlyerProductsIntent.OnRefresh(
                            pages[modelState.pageIndex].getProductUpcs()
                        )
                    )

                    // Products and coupons are refreshed from the same page, so both tabs describe
                    // one page.
                    flyerCouponsViewModel.onIntent(
                        FlyerCouponsIntent.OnRefresh(
                            pages[modelState.pageIndex].getCouponIds()
                        )
                    )

                    // Logs the current page as viewed after a successful load, the same event a
                    // page change logs.
                    viewModelDependencies.telemetryLogger.logEvent(
                        FlyerDetailsPagination(
                            flyerId = modelState.flyerId,
                            pageViewed = (modelState.pageIndex + 1).toString(),
                            flyerType = modelState.flyerType.name
                        )
                    )
                }
            }

    /**
     * Builds the whole view state from the model state; the only side effects are the callbacks it
     * hands to the UI.
     */
    override fun mapViewState(currentState: SwiftlyFlyerScreenModelState): SwiftlyFlyerScreenViewState =
        currentState.run {
            // Only Initialized and Loading count as loading; every other load state shows content
            // or skeletons based on whether pages exist.
            val loading = dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading
            val strings = viewModelDependencies.stringProvider
            val appConfigurationProvider = viewModelDependencies.appConfigurationProvider
            SwiftlyFlyerScreenViewState(
                commonViewState = mapCommonState(currentState, strings),
                commonScreenViewState = CommonScreenViewState(
                    SwiftlyTopBarViewState.Simple(
                        title = storeName.orEmpty(),
                        showBackButton = true,
                        onBackPressed = ::navigateBack,
                        trailingContent = listOf(
                            TopBarTrailingContent.ShareSheet(
                                swiftlyShareSheetViewState = SwiftlyShareSheetViewState.SharedText(
                                    previewTitle = flyerPages?.firstOrNull()?.run {
                                        // The preview title combines the first page's name with
                                        // the date range; with no pages it is an empty string.
                                        strings.formatted(
                                            Strings.flyer_details_share_preview_title,
                                            name,
                                            getDateText(flyerPages)
                                        )
                                    } ?: "",
                                    text = strings.formatted(
                                        Strings.flyer_details_share_content,
                                        appConfigurationProvider.packageConfiguration.appName,
                                        tordaTecFactoryService.createLink(
                                            tordaTecConfiguration = appConfigurationProvider.tordaTecConfiguration,
                                            screenRoute = ScreenRoute.FLYER_DETAILS,
                                            arguments = mapOf(
                                                "storeId" to modelState.storeId,
                                                "flyerId" to modelState.flyerId
                                            )
                                        ).ifEmpty {
                                            // When createLink returns an empty string, the link is
                                            // built with createLegacyLink from the deeplink
                                            // configuration, using the same route and the same
                                            // storeId and flyerId arguments.
                                            tordaTecFactoryService.createLegacyLink(
                                                deeplinkConfiguration = appConfigurationProvider.deeplinkConfiguration,
                                                screenRoute = ScreenRoute.FLYER_DETAILS,
                                                arguments = mapOf(
                                                    "storeId" to modelState.storeId,
                                                    "flyerId" to modelState.flyerId
                                                )
                                            )
                                        }
                                    ),
                                    previewImage = SwiftlyImageSource.Semantic(SemanticImage.BrandLogoLight),
                                    onShareTap = ::logFlyerDetailsShare
                                )
                            )
                        )
                    ),
                    true
                ),
                flyerDateHeadlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = getDateText(flyerPages)
                ),
                imageContentViewState = if (!isPaginated) {
                    // A non-paginated flyer shows only its first page; toSwiftlyImageViewState
                    // gives a skeleton while loading or when no page exists.
                    FlyerImageContentViewState.SingleImageViewState(
                        image = toSwiftlyImageViewState(flyerPages?.firstOrNull(), loading)
                    )
                } else {
                    // A paginated flyer shows every page in a carousel whose index follows
                    // pageIndex, and swipes and taps call back into onIndexUpdate and
                    // onImageTapAction.
                    FlyerImageContentViewState.PagingViewState(
                        imageCarousel = SwiftlyFixedSizeImageCarouselViewState(
                            images = flyerPages?.map {
                                // When flyerPages is null, one skeleton image stands in so the
                                // carousel is not empty; a non-null empty list still gives no
                                // images.
                                toFittedImageViewState(it, loading)
                            } ?: listOf(toFittedImageViewState(null, true)),
                            index = pageIndex,
                            indexUpdate = ::onIndexUpdate,
                            tapAction = { _ -> onImageTapAction() }
                        )
                    )
                },
                flyerType = when (flyerType) {
                    // Static flyers never get tabs.
                    FlyerType.STATIC -> {
                        UiFlyerType.Static
                    }

                    FlyerType.INTERACTIVE -> {
                        // Product UPC groups are flattened into one list only to test whether the
                        // current page has any products.
                        val productUpcs = modelState.flyerPages?.getOrNull(modelState.pageIndex)?.getProductUpcs()?.flatten()
                        UiFlyerType.Interactive(
                            // Tabs are only shown when the current page has products or coupons
                            tabsContentViewState = if (productUpcs.isNullOrEmpty() &&
                                modelState.flyerPages?.getOrNull(modelState.pageIndex)?.getCouponIds().isNullOrEmpty()
                            ) {
                                null
                            } else {
                                // Tab ids 0 and 1 are also the positions in
                                // SelectedTabContent.entries used by onTap and selectedTabContent,
                                // so the tab order must match that enum's order.
                                FlyerTabsContentViewState(
                                    tabsViewState = SwiftlyTabsViewState(
                                        availableTabs = listOf(
                                            TabInfo(
                                                id = 0,
                                                title = strings.string(Strings.paginated_flyer_details_tab_products)
                                            ),
                                            TabInfo(
                                                id = 1,
                                                title = strings.string(Strings.paginated_flyer_details_tab_coupons)
                                            )
                                        ),
                                        selectedTabIndex = selectedTabIndex,
                                        onTap = { index ->
                                            val selectedTabContent = SelectedTabContent.entries[index]
                                            updateState(
                                                FlyerScreenTabReducer(
                                                    index = index,
                                                    tabContent = selectedTabContent
                                                )
                                            )
                                        },
                                        skeleton = loading
                                    ),
                                    selectedTabContent = SelectedTabContent.entries[selectedTabIndex]
                                )
                            }
                        )
                    }
                },
                errorViewState = commonState.error?.let { error ->
                    SwiftlyEmptyStateViewState(
                        icon = if (error == Error.Network) SemanticIcon.NoWifi else SemanticIcon.Warning,
                        iconColor = SemanticColor.AdditionalFail,
                        text = strings.string(
                            if (error == Error.Network) Strings.common_error_no_internet else Strings.common_error_refresh
                        )
                    )
                }
            )
        }

    /**
     * super.onActive runs first, then any page index left in the interactor is applied and the
     * view is logged.
     */
    override fun onActive() {
        super.onActive()
        // Take the pending page index once, then clear it
        val currentPage = flyersInteractor.currentPage ?: 0
        flyersInteractor.currentPage = null
        // With no pending page, index 0 is requested; if pageIndex is already 0, the duplicate
        // check makes this a no-op.
        onIntent(
            SwiftlyFlyerScreenIntent.OnPageIndexUpdate(currentPage)
        )
        // pageViewed is 1-based and read from modelState right after the intent is sent.
        viewModelDependencies.telemetryLogger.logEvent(
            FlyerDetailsView(
                flyerId = modelState.flyerId,
                pageViewed = (modelState.pageIndex + 1).toString()
            )
        )
    }

    /**
     * Arguments go into state before anything else, so storeId and flyerId are set before the
     * store lookup and before later loads read modelState.flyerId.
     */
    override fun onAttached(args: SwiftlyFlyerScreenArguments) {
        super.onAttached(args)
        updateState(
            FlyerScreenArgsReducer(args)
        )

        // The store name is fetched in the background; on failure storeName stays as it was, and
        // the top bar title falls back to an empty string while it is null.
        launchActive {
            storeDetailInteractor.getStoreDetailV2(args.storeId)
                .doOnSuccess { store ->
                    updateState { it.copy(storeName = store.displayName) }
                }
        }
    }

    /**
     * The helpers take all input as parameters and read no view model state.
     */
    companion object {
        /**
         * Static pages have no coupons. Interactive pages keep COUPON items and take the first
         * itemId of each; items with a null or empty itemId are dropped. Example: COUPON
         * ["a","b"], COUPON null and PRODUCT ["x"] give ["a"].
         */
        private fun SwiftlyFlyerPage.getCouponIds(): List<String> = when (flyerType) {
            FlyerType.STATIC -> emptyList()
            FlyerType.INTERACTIVE -> {
                interactiveData?.items?.filter {
                    it.type == FlyerItemType.COUPON
                }?.mapNotNull {
                    it.itemId?.firstOrNull()
                }.orEmpty()
            }
        }

        /**
         * Static pages have no products. Interactive pages keep each PRODUCT item's whole itemId
         * list; a null itemId is dropped but an empty list is kept. Example: PRODUCT ["1","2"],
         * PRODUCT null and COUPON ["c"] give [["1","2"]].
         */
        private fun SwiftlyFlyerPage.getProductUpcs(): List<List<String>> = when (flyerType) {
            FlyerType.STATIC -> emptyList()
            FlyerType.INTERACTIVE -> {
                interactiveData?.items?.filter {
                    it.type == FlyerItemType.PRODUCT
                }?.mapNotNull {
                    it.itemId
                }.orEmpty()
            }
        }

        /** The carousel's form of [toSwiftlyImageViewState]: a skeleton while loading or without a page. */
        private fun toFittedImageViewState(flyerPage: SwiftlyFlyerPage?, isLoading: Boolean): SwiftlyFittedImageViewState =
            SwiftlyFittedImageViewState(
                imageSource = SwiftlyImageSource.Remote(flyerPage?.imageUrl.orEmpty()),
                background = SwiftlyImageBackground.Clear,
                skeleton = isLoading || flyerPage == null,
            )

        /**
         * Single-image counterpart of toFittedImageViewState: a TwoXLarge skeleton while loading
         * or without a page, else the page's remote imageUrl at TwoXLarge size on a clear
         * background.
         */
        private fun toSwiftlyImageViewState(flyerPage: SwiftlyFlyerPage?, isLoading: Boolean): SwiftlyImageViewState {
            return if (isLoading || flyerPage == null) {
                SwiftlyImageViewState.skeleton(SwiftlyImageSize.TwoXLarge)
            } else {
                SwiftlyImageViewState(
                    source = SwiftlyImageSource.Remote(flyerPage.imageUrl),
                    size = SwiftlyImageSize.TwoXLarge,
                    background = SwiftlyImageBackground.Clear
                )
            }
        }
    }
}
