/*
 * Drives the product details screen as a composite view model over up to three children: the
 * product component, an optional coupons and rebates list, and the current-store view. On attach
 * it records the product id, the home store id and the screen attributes, then logs a view event.
 * loadData fetches the product for that store, stores it and hands it to the product component,
 * whose emitted view state is copied back into this model's ixmeTorViewState while the screen is
 * active. mapViewState turns the model state into the screen view state, with skeletons while
 * loading. Child events become this screen's external events, and a store change saves the new
 * store id before a refresh is requested.
 */
package com.caltano.platform.feature.products.presentation.productdetailsscreen

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.core.products.model.EligiblePrograms
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.log.ProductDetailsShare
import com.caltano.platform.framework.log.ProductDetailsView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState
import com.caltano.platform.ui.componentCore.SwiftlyProp65ViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * listOfNotNull drops a null coupons view model, so the screen then runs with only the product
 * component and current-store children. The model state factory reads the same products
 * configuration whose productPricingEnabled flag later decides whether mapViewState shows the
 * select-store button.
 */
class DefaultProductDetailsScreenViewModel(
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel?,
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val tordaTecFactoryService: TordaTecFactoryService
) : ProductDetailsScreenViewModel, CompositeViewModel<
    ProductDetailsScreenModelState,
    ProductDetailsScreenArguments,
    ProductDetailsScreenIntent,
    ProductDetailsScreenViewState,
    ProductDetailsScreenExternalEvent,
    >(
    children = listOfNotNull(
        productComponentViewModel,
        couponsAndRebatesListViewModel,
        usersCurrentStoreViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ProductDetailsScreenModelStateFactory(
        productsConfiguration = viewModelDependencies.appConfigurationProvider.productsConfiguration
    )
) {

    /**
     * Calls super first, then writes productId, storeId and screenAttributes in a single
     * updateState. storeId comes from the user's home store and stays null when there is none. A
     * null storeId makes mapViewState offer the select-store button when product pricing is
     * enabled.
     */
    override fun onAttached(args: ProductDetailsScreenArguments) {
        super.onAttached(args)
        updateState {
            (it as ProductDetailsScreenModelState).copy(
                productId = args.productId,
                storeId = userHomeStoreInteractor.userHomeStore?.storeId,
                screenAttributes = args.screenAttributes,
            )
        }
        // Read after updateState so the logged event sees the stored productId; a non-String
        // "briveTecPageId" attribute would fail the cast.
        val state = modelState as ProductDetailsScreenModelState
        viewModelDependencies.telemetryLogger.logEvent(
            ProductDetailsView(
                args.productId,
                state.screenAttributes["briveTecPageId"] as String?
            )
        )
    }

    /**
     * Starts two coroutines with launchActive. One mirrors the product component's view state into
     * this model, and the other reveals the eligible programs tile after a delay.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            // Only the first component view state is used, and only when it is a
            // SwiftlyIxmeTorViewState. Anything else stores null, and mapViewState passes that
            // null through once loading is over.
            productComponentViewModel.viewStateFlow.collect { viewState ->
                updateState {
                    (it as ProductDetailsScreenModelState).copy(
                        ixmeTorViewState = viewState.productComponentViewStates.firstOrNull() as? SwiftlyIxmeTorViewState
                    )
                }
            }
        }
        launchActive {
            // delay takes milliseconds, so showEligiblePrograms turns true 600 ms after
            // activation. Until then mapViewState builds no eligible programs tile, even for a
            // product that lists some.
            delay(600)
            updateState { (it as ProductDetailsScreenModelState).copy(showEligiblePrograms = true) }
        }
    }

    /**
     * Compares child against the held view model references with equals. The product component is
     * set to the IxmeTor type with no category, no page id and no circular promo info. The coupons
     * list shows a carousel of items that qualify for this productId. The current-store child
     * receives only the store-locator flag.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ProductDetailsScreenArguments): Arguments {
        return when (child) {
            productComponentViewModel -> ProductComponentArguments(
                productComponentType = ProductComponentViewStateType.IxmeTor,
                categoryId = null,
                briveTecPageId = null,
                showCircularPromoInfo = false
            )

            couponsAndRebatesListViewModel -> CouponsAndRebatesListArguments(
                    CouponsAndRebatesListDataDisplayMode.Carousel(),
                    CouponsAndRebatesListDataFetchMode.ProductQualifying(
                        productId = args.productId
                    )
            )
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(args.storeLocatorEnabled)
            else -> {
                throw IllegalArgumentException("Unknown argument type: ${this@DefaultProductDetailsScreenViewModel}")
            }
        }
    }

    /**
     * Coupons events are forwarded unchanged. A store-locator press from the current-store child
     * and a sign-up click from the product component are re-emitted as this screen's own events.
     * Every other child event is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is CouponsAndRebatesListExternalEvent,
            -> handleExternalEvent(externalEvent)
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> handleExternalEvent(ProductDetailsScreenExternalEvent.DidGoToStoreLocator)
            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                // The new storeId is saved before the refresh is launched. Anything the refresh
                // reads from modelState, such as the storeId used by loadData, therefore sees the
                // new store.
                updateState {
                    (it as ProductDetailsScreenModelState).copy(storeId = externalEvent.newStoreId)
                }
                launchAttached { handleCommonIntent(CommonIntent.OnRefresh) }
            }
            ProductComponentExternalEvent.DidClickSignUp -> handleExternalEvent(ProductDetailsScreenExternalEvent.DidClickSignUp)
            else -> Unit
        }
    }

    override fun mapViewState(currentState: ProductDetailsScreenModelState): ProductDetailsScreenViewState {
        val dataLoadState = currentState.commonState.dataLoadState

        // Skeletons are used for both Initialized and Loading. Any other load state renders the
        // titled headline and the stored ixmeTorViewState.
        val isSkeletonState = dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading

        val swiftlyStringProvider = viewModelDependencies.stringProvider
        val commonViewState = mapCommonState(currentState, swiftlyStringProvider)
        val headlineViewState = when {
            isSkeletonState -> SwiftlyHeadlineViewState.Skeleton()
            else -> SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Raw(swiftlyStringProvider.string(Strings.product_details_title))
            )
        }

        // During a skeleton state a placeholder built from the current productId replaces the
        // stored component view state. The placeholder appears even before the product component
        // has emitted anything.
        val ixmeTorViewState = when {
            isSkeletonState -> {
                // Placeholder shown while the product is loading
                SwiftlyIxmeTorViewState(
                    currentState.productId,
                    null,
                    null,
                    null,
                    null,
                    "",
                    null,
                    null,
                    null,
                    {},
                    null,
                    true
                )
            }

            else -> currentState.ixmeTorViewState
        }

        val product = currentState.product
        val description = product?.description

        val eligiblePrograms = product?.eligibilityCriteria
        // The tile collection needs three things: a non-null list, at least one program, and the
        // delayed showEligiblePrograms flag. For example, a product eligible for HSA and SNAP
        // yields two tiles in that list order, each with its own string and badge.
        val eligibleProgramsViewState =
            if (eligiblePrograms != null && eligiblePrograms.isNotEmpty() && currentState.showEligiblePrograms) {
                SwiftlyTileCollectionViewState(
                    title = swiftlyStringProvider.string(Strings.product_details_eligible_programs),
                    categories = eligiblePrograms.mapTo(ArrayList()) { program ->
                        when (program) {
                            // This when is an expression with no else branch, so it must cover
                            // every EligiblePrograms value. A new value needs its own tile here
                            // before the code compiles.
                            EligiblePrograms.HSA -> SwiftlyTileViewState(
                                text = swiftlyStringProvider.string(Strings.product_details_eligible_program_hsa),
                                imageSource = SwiftlyImageSource.Semantic(SemanticImage.HSABadge)
                            )
                            EligiblePrograms.FSA -> SwiftlyTileViewState(
                                text = swiftlyStringProvider.string(Strings.product_details_eligible_program_fsa),
                                imageSource = SwiftlyImageSource.Semantic(SemanticImage.FSABadge)
                            )
                            EligiblePrograms.SNAP -> SwiftlyTileViewState(
                                text = swiftlyStringProvider.string(Strings.product_details_eligible_program_snap),
                                imageSource = SwiftlyImageSource.Semantic(SemanticImage.SnapBadge)
                            )
                        }
                    }
                )
            } else {
                null
            }

        // The share text is computed during this mapping, so it follows whatever product is stored
        // at the time. Before the product loads, getShareContent returns an empty string, which
        // also becomes the preview title. After loading, the product name is the preview title
        // unless it is null.
        val topBar = SwiftlyTopBarViewState.Simple(
            title = swiftlyStringProvider.string(Strings.product_details_title),
            showBackButton = true,
            onBackPressed = { launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) } },
            trailingContent = listOf(
                TopBarTrailingContent.ShareSheet(
                    SwiftlyShareSheetViewState.SharedText(
                        previewTitle = product?.name ?: getShareContent(),
                        text = getShareContent(),
                        onShareTap = ::logProductDetailsShare
                    )
                )
            )
        )

        // The Prop 65 section exists only when the product carries prop65 data. Its title, subhead
        // and url are copied as they are.
        val prop65ViewState = product?.prop65?.let { prop65 ->
            SwiftlyProp65ViewState(prop65.title, prop65.subhead, prop65.url)
        }

        return ProductDetailsScreenViewState(
            commonViewState,
            CommonScreenViewState(topBarViewState = topBar),
            headlineViewState,
            ixmeTorViewState,
            description,
            eligibleProgramsViewState,
            prop65ViewState,
            when {
                // The button appears only when no store is known and product pricing is enabled.
                // Its click emits DidGoToStoreLocator, the same event the current-store child's
                // locator press produces.
                currentState.storeId == null && viewModelDependencies.appConfigurationProvider.productsConfiguration.productPricingEnabled -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = swiftlyStringProvider.string(Strings.product_details_select_a_store_button)
                        ),
                        style = SwiftlyButtonStyle.Secondary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::goToStoreLocator
                    )
                }
                else -> null
            }
        )
    }

    override suspend fun handleIntent(state: ProductDetailsScreenModelState, intent: ProductDetailsScreenIntent) {
        // No screen intents are handled here
        throw NoWhenBranchMatchedException()
    }

    /**
     * Every load uses the productId and storeId currently held in modelState, not values captured
     * at attach. On success the product is stored before it is sent to the product component as a
     * one-item list. That order lets the share text, eligibility tiles and Prop 65 section use the
     * product by the time the component's new view state arrives through onActive's collector.
     */
    override suspend fun loadData(refreshed: Boolean): Outcome<Product, *> {
        val state = modelState as ProductDetailsScreenModelState
        val productId = state.productId
        val storeId = state.storeId
        return productsInteractor.getProduct(productId, storeId)
            .doOnSuccess { product ->
                updateState { (it as ProductDetailsScreenModelState).copy(product = product) }
                productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(listOf(product)))
            }
    }

    /**
     * Unlike the view event in onAttached, this passes the briveTecPageId attribute without a
     * cast. It reads productId and screenAttributes from the state at the moment of the tap.
     */
    private fun logProductDetailsShare() {
        val state = modelState as ProductDetailsScreenModelState
        viewModelDependencies.telemetryLogger.logEvent(ProductDetailsShare(state.productId, state.screenAttributes["briveTecPageId"]))
    }

    private fun goToStoreLocator() {
        handleExternalEvent(ProductDetailsScreenExternalEvent.DidGoToStoreLocator)
    }

    /**
     * Returns an empty string when no product is stored. Otherwise it fills the share string with
     * the product name, the configured app name and a link to the PRODUCT_DETAIL route carrying
     * this productId.
     */
    private fun getShareContent(): String {
        val state = modelState as ProductDetailsScreenModelState
        val appConfigurationProvider = viewModelDependencies.appConfigurationProvider
        return state.product?.run {
            viewModelDependencies.stringProvider.formatted(
                Strings.product_details_share_content,
                name,
                appConfigurationProvider.packageConfiguration.appName,
                tordaTecFactoryService.createLink(
                    tordaTecConfiguration = appConfigurationProvider.tordaTecConfiguration,
                    screenRoute = ScreenRoute.PRODUCT_DETAIL,
                    arguments = mapOf(
                        "productId" to state.productId
                    )
                ).ifEmpty {
                    // The legacy link is built only when createLink returns an empty string. A
                    // non-empty link from createLink is used as it is.
                    tordaTecFactoryService.createLegacyLink(
                        deeplinkConfiguration = appConfigurationProvider.deeplinkConfiguration,
                        screenRoute = ScreenRoute.PRODUCT_DETAIL,
                        arguments = mapOf(
                            "productId" to state.productId
                        )
                    )
                }
            )
        }.orEmpty()
    }
}
