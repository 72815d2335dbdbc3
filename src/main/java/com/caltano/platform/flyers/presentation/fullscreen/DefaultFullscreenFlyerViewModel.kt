/*
 * Shows one flyer page full screen as a composite view model whose only child is the coupon sheet
 * view model. onAttached stores the ids, page and deeplink tap target from the arguments; loadData
 * fetches the flyer's pages, keeps the current one, tells the coupon child about it, and replays a
 * deeplink coupon or tap target. A tap on the image is hit-tested against the page's item areas
 * and sent through OnItemTapped to openItem, which opens the coupon sheet, shows the product
 * bottom sheet or emits a URL event. The page indicator moves between pages through goToPage, and
 * the child's external events are renamed into this screen's own.
 */
package com.caltano.platform.flyers.presentation.fullscreen

import app.flyers.FlyerItemReducer
import app.flyers.FlyerPageDatesReducer
import app.flyers.FlyerPageIndexCopier
import app.flyers.FlyerPageIndexReducer
import app.flyers.FullscreenFlyerItemTapLambda
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.model.FlyerItem
import com.caltano.platform.domain.flyers.model.FlyerItemType
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponArguments
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponExternalEvent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponIntent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One flyer page full screen. A tap on the zoomable image, in image pixels, picks the flyer item
 * whose area holds it: a coupon opens the coupon sheet of [flyerCouponViewModel], a product the
 * product sheet, a link or video goes out as [FullscreenFlyerExternalEvent.DidTapUrl].
 */
internal class DefaultFullscreenFlyerViewModel(
    baseFlyerCouponViewModel: FlyerCouponViewModel,
    private val flyersInteractor: DefaultFlyersInteractor,
    private val tordaTecFactoryService: TordaTecFactoryService,
    private val shoppingListInteractor: ShoppingListInteractor,
    internal val viewModelDependencies: ViewModelDependencies,
    dispatcher: CoroutineDispatcher,
) : CompositeViewModel<FullscreenFlyerModelState, FullscreenFlyerArguments, FullscreenFlyerIntent, FullscreenFlyerViewState, FullscreenFlyerExternalEvent>(
    children = listOf(baseFlyerCouponViewModel),
    singleThreadDispatcher = dispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = FullscreenFlyerModelStateFactory,
), FullscreenFlyerViewModel {
    /**
     * The same instance that was passed to the composite as its child, so intents sent here reach
     * the child whose view state and events the composite handles.
     */
    override val flyerCouponViewModel: FlyerCouponViewModel = baseFlyerCouponViewModel

    override fun onAttached(arguments: FullscreenFlyerArguments) {
        // A page already shown (pageNumber not 0) is kept when the screen is attached again.
        updateState {
            // arguments.pageIndex is zero-based and pageNumber is 1-based: pageIndex 2 on a first
            // attach gives pageNumber 3. The tap target is kept in state so that the first load
            // can open it.
            copy(
                pageNumber = if (pageNumber == 0) arguments.pageIndex + 1 else pageNumber,
                storeId = arguments.storeId,
                flyerId = arguments.flyerId,
                tapTargetIdArg = arguments.tapTargetId,
            )
        }
        super.onAttached(arguments)
    }

    /**
     * Every child gets coupon arguments, since the coupon view model is the only child. It gets
     * the zero-based pageIndex from the arguments, not the 1-based pageNumber.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: FullscreenFlyerArguments): Any? =
        FlyerCouponArguments(args.flyerId, args.storeId, args.pageIndex, args.couponId)

    /** Loads the flyer's pages and keeps the one at pageNumber (1-based). */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> =
        flyersInteractor.flyersRepository.flyerPagesStore.fetch(modelState.flyerId, true)
            .doOnSuccess { pages ->
                val page = pages.firstOrNull { it.pageNumber == modelState.pageNumber }
                    ?: pages.getOrNull(modelState.pageNumber - 1)
                // The page is matched by its own pageNumber first and by list position second:
                // pageNumber 3 with no page numbered 3 takes the third element. pageNumber 0
                // matches no position, so then nothing is stored and the child is not told.
                if (page != null) {
                    updateState(FlyerPageDatesReducer(page, this))
                    // Tells the coupon child the page's flyer type as its enum name, with the page
                    // id and the 1-based page number. This must come before the deeplink coupon
                    // below, because this update clears the sheet's coupon.
                    flyerCouponViewModel.onIntent(
                        FlyerCouponIntent.OnUpdateFlyerType(
                            modelState.flyerId, page.flyerType.name, modelState.storeId, page.pageId, modelState.pageNumber,
                        ),
                    )
                    // The update clears the sheet's coupon: a deeplink's coupon is asked for again on the first load.
                    arguments?.couponId?.takeUnless { reload }?.let { flyerCouponViewModel.onIntent(FlyerCouponIntent.OnCouponIdsChanged(listOf(it))) }
                    // A deeplink may name a tap target: open it as if it were tapped.
                    modelState.tapTargetIdArg?.let { tapTargetId ->
                        updateState { copy(tapTargetIdArg = null) }
                        // tapTargetIdArg is cleared just above whether or not an item matches, so
                        // a deeplink target is tried at most once. When an item matches, it is
                        // stored and then opened exactly like a tapped item.
                        page.interactiveData?.items?.firstOrNull { it.tapTargetId == tapTargetId }?.let { item ->
                            updateState(FlyerItemReducer(item))
                            openItem(item)
                        }
                    }
                }
            }

    override suspend fun handleIntent(state: FullscreenFlyerModelState, intent: FullscreenFlyerIntent) {
        when (intent) {
            is FullscreenFlyerIntent.OnFlyerItemTap -> {
                // Takes the first item whose area holds the point, edges included. With left 10,
                // right 50, top 20 and bottom 60, a tap at (50, 20) hits and one at (51, 20)
                // misses. Items without an areaRect never match, and with overlapping areas the
                // item listed first wins.
                val item = state.flyerPage?.interactiveData?.items?.firstOrNull { item ->
                    item.areaRect?.let { intent.x >= it.left && intent.x <= it.right && intent.y >= it.top && intent.y <= it.bottom } == true
                }
                // A miss sends nothing and leaves tappedOfferItem unchanged. A hit goes through
                // OnItemTapped, so taps and direct item intents share one handler.
                if (item != null) onIntent(FullscreenFlyerIntent.OnItemTapped(item))
            }
            is FullscreenFlyerIntent.OnItemTapped -> {
                // tappedOfferItem is set even when the item is null. A null item therefore clears
                // the product card without opening anything.
                updateState { copy(tappedOfferItem = intent.item) }
                intent.item?.let { openItem(it) }
            }
        }
    }

    private fun openItem(item: FlyerItem) {
        when (item.type) {
            // A null itemId becomes an empty list of coupon ids.
            FlyerItemType.COUPON -> flyerCouponViewModel.onIntent(FlyerCouponIntent.OnCouponIdsChanged(item.itemId.orEmpty()))
            // The product card in this sheet is circularCoreViewState. mapViewState builds it from
            // tappedOfferItem only when that item is a product. Dismissing the sheet runs
            // onSheetDismissed.
            FlyerItemType.PRODUCT -> showBottomSheet(
                SwiftlyBottomSheetViewState(
                    id = "flyer_fullscreen_bottom_sheet_id",
                    title = viewModelDependencies.stringProvider.string(Strings.flyers_interactive_tap_product_title),
                    onDismissRequest = ::onSheetDismissed,
                ),
            )
            // URL and video items both leave as DidTapUrl. An item without an externalUrl emits
            // nothing.
            FlyerItemType.URL, FlyerItemType.VIDEO ->
                item.externalUrl?.let { handleExternalEvent(FullscreenFlyerExternalEvent.DidTapUrl(it)) }
            // Unknown items are ignored. The when has to name this branch to stay exhaustive over
            // FlyerItemType.
            FlyerItemType.UNKNOWN -> Unit
        }
    }

    /**
     * Clears the tapped item before closing the sheet, so the product card is gone by the time the
     * sheet closes. The view-all button also calls this before it emits its event.
     */
    private fun onSheetDismissed() {
        updateState { copy(tappedOfferItem = null) }
        dismissBottomSheet()
    }

    /** Moves to the page [reducer] sets and loads it; the old page is dropped first so it is not tapped meanwhile. */
    private fun goToPage(reducer: Function1<FullscreenFlyerModelState, FullscreenFlyerModelState>) {
        updateState(reducer)
        updateState { copy(flyerPage = null) }
        reloadData()
    }

    /**
     * The four coupon-sheet events are mapped one to one onto this screen's events. Any other
     * child event matches no branch and is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FlyerCouponExternalEvent.DidTapCouponCard ->
                handleExternalEvent(FullscreenFlyerExternalEvent.DidTapCoupon(externalEvent.couponId))
            is FlyerCouponExternalEvent.DidTapViewAllCoupons ->
                handleExternalEvent(FullscreenFlyerExternalEvent.DidTapViewAllCoupons(externalEvent.couponIds))
            FlyerCouponExternalEvent.DidClickSignIn -> handleExternalEvent(FullscreenFlyerExternalEvent.DidClickSignIn)
            FlyerCouponExternalEvent.DidClickSignUp -> handleExternalEvent(FullscreenFlyerExternalEvent.DidClickSignUp)
        }
    }

    override fun mapViewState(currentState: FullscreenFlyerModelState): FullscreenFlyerViewState = currentState.run {
        val strings = viewModelDependencies.stringProvider
        val page = flyerPage
        val rect = page?.interactiveData?.rect
        FullscreenFlyerViewState(
            commonViewState = mapCommonState(currentState, strings),
            commonScreenViewState = CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(title = flyerDateRangeText, showBackButton = true, onBackPressed = ::navigateBack),
            ),
            imageViewState = page?.let {
                // The image is built only once a page is loaded. goToPage clears the page, so the
                // image goes away while the next page loads.
                SwiftlyZoomableImageViewState(
                    image = SwiftlyFittedImageViewState(imageSource = SwiftlyImageSource.Remote(it.imageUrl)),
                    minScale = MIN_SCALE,
                    maxScale = MAX_SCALE,
                    // The tap areas are given in the interactive data's frame; a static page has
                    // none, so its taps come as (0, 0) and hit nothing.
                    width = rect?.let { r -> r.right - r.left } ?: 0f,
                    height = rect?.let { r -> r.bottom - r.top } ?: 0f,
                    panGesture = FullscreenFlyerItemTapLambda(this@DefaultFullscreenFlyerViewModel)::invoke,
                )
            },
            circularCoreViewState = tappedOfferItem?.takeIf { it.type == FlyerItemType.PRODUCT }?.let { item ->
                SwiftlyCircularCoreViewState(
                    id = item.tapTargetId.orEmpty(),
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
                    addToListButtonAction = null,
                    brandText = item.brand?.let { SemanticText.Raw(it) },
                    productNameText = SemanticText.Raw(item.name.orEmpty()),
                    promoStringText = item.offerDescription?.let { SemanticText.Raw(it) },
                    regularPriceText = item.regularPrice?.let { SemanticText.Raw(it) },
                    priceDetailsText = item.subtitle?.let { SemanticText.Raw(it) },
                    validDateText = SemanticText.Raw(flyerDateRangeText),
                    descriptionText = item.description?.let { SemanticText.Raw(it) },
                    viewAllButtonContent = SwiftlyButtonContent.Text(strings.string(Strings.flyer_details_view_all_products_button)),
                    viewAllButtonAction = {
                        onSheetDismissed()
                        handleExternalEvent(FullscreenFlyerExternalEvent.DidTapViewAllProducts(storeId, item.itemId.orEmpty()))
                    },
                    isSkeleton = false,
                )
            },
            errorViewState = commonState.error?.let { error ->
                SwiftlyEmptyStateViewState(
                    icon = if (error == Error.Network) SemanticIcon.NoWifi else SemanticIcon.Warning,
                    iconColor = SemanticColor.AdditionalFail,
                    text = strings.string(
                        if (error == Error.Network) Strings.common_error_no_internet else Strings.common_error_refresh,
                    ),
                )
            },
            pageIndicatorViewState = if (totalPages > 1) {
                // Shown only when there is more than one page. The arrows hide at the ends: on 1/5
                // the previous icon is null, and on 5/5 the next icon is. The tap handlers read
                // modelState when tapped, not the captured state, so their own bounds checks use
                // the current page even if the view is stale.
                SwiftlyPageIndicatorViewState(
                    previousButtonIcon = SemanticIcon.ArrowPrevious.takeIf { pageNumber > 1 },
                    nextButtonIcon = SemanticIcon.ArrowNext.takeIf { pageNumber < totalPages },
                    pageIndicatorText = "$pageNumber/$totalPages",
                    onPreviousTap = { if (modelState.pageNumber > 1) goToPage(FlyerPageIndexReducer(modelState.pageNumber - 1)) },
                    onNextTap = {
                        if (modelState.pageNumber < modelState.totalPages) {
                            goToPage(FlyerPageIndexCopier(modelState.pageNumber + 1))
                        }
                    },
                )
            } else {
                // With a single page, or totalPages still 0 before a load, there is no page
                // indicator.
                null
            },
        )
    }

    private companion object {
        /** A double tap zooms to twice the default scale (1); pinching stays between the two. */
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 2f
    }
}

/**
 * pageNumber 0 means no page is shown yet, and onAttached reads it to decide whether to take the
 * page from the arguments. The flyer type starts as STATIC and all ids start empty.
 */
private object FullscreenFlyerModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = FullscreenFlyerModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        storeId = "",
        flyerId = "",
        pageNumber = 0,
        totalPages = 0,
        flyerPage = null,
        flyerType = FlyerType.STATIC,
        flyerDateRangeText = "",
        tappedOfferItem = null,
        tapTargetIdArg = null,
        shoppingListIdsWithCompletedState = emptyList(),
    )
}
