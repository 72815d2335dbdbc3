/*
 * Builds a category screen out of five child view models: subcategories, products, the user's
 * current store, and top and bottom ad slots. Each child gets arguments derived from the screen's
 * category id. Child events are turned into this screen's own external events, except a store
 * change, which triggers a refresh instead. On attach the category id is saved to model state and
 * a view is logged. The category name is fetched only while it is still empty, and it becomes the
 * top bar title next to a back button and a search icon.
 */
package com.caltano.platform.feature.products.presentation.categoryitemlistscreen

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListArguments
import com.caltano.platform.feature.products.presentation.productlist.ProductListExternalEvent
import com.caltano.platform.feature.products.presentation.productlist.ProductListViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListArguments
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListExternalEvent
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListViewModel
import com.caltano.platform.framework.log.ProductCategoryView
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The same view models passed to the superclass list are matched by equality in getChildArguments,
 * so the two ad slots are distinguished only by which property each instance equals.
 */
public class DefaultCategoryItemListScreenViewModel(
    val subcategoryListViewModel: SubcategoryListViewModel,
    val productListViewModel: ProductListViewModel,
    val currentStoreViewModel: UsersCurrentStoreViewModel,
    val topAdsViewModel: AdsViewModel,
    val bottomAdsViewModel: AdsViewModel,
    private val taxonomyInteractor: DefaultTaxonomyInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<
        CategoryItemListScreenModelState,
        CategoryItemListScreenArguments,
        CategoryItemListScreenIntent,
        CategoryItemListScreenViewState,
        CategoryItemListScreenExternalEvent,
        >(
        listOf(
            subcategoryListViewModel,
            productListViewModel,
            currentStoreViewModel,
            topAdsViewModel,
            bottomAdsViewModel
        ),
        singleThreadDispatcher,
        viewModelDependencies,
        CategoryItemListScreenModelStateFactory(),
    ),
    CategoryItemListScreenViewModel {
    /**
     * Called per child; the when checks branches in order, so if topAdsViewModel and
     * bottomAdsViewModel were the same object it would always receive the HeroTop request.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CategoryItemListScreenArguments): Arguments {
        return when (child) {
            subcategoryListViewModel -> SubcategoryListArguments(categoryId = args.categoryId)
            productListViewModel -> ProductListArguments(categoryId = args.categoryId)
            currentStoreViewModel -> UsersCurrentStoreArguments(true)
            // Both ad requests share the screen name and category id and differ only in placement,
            // for example HeroTop here and HeroBottom below.
            topAdsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.ProductCategoryDetails,
                adPlacementId = AdPlacement.HeroTop,
                adCategoryId = args.categoryId,
            )
            bottomAdsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.ProductCategoryDetails,
                adPlacementId = AdPlacement.HeroBottom,
                adCategoryId = args.categoryId,
            )
            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }
    }

    /**
     * Maps child events to screen events. A store change is not passed outward but launches a
     * common refresh so the children reload for the new store. Any event not listed is ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ProductListExternalEvent.DidClickProductListItem ->
                handleExternalEvent(CategoryItemListScreenExternalEvent.DidSelectProduct(externalEvent.productId))
            is AdsExternalEvent.DidSelectAd ->
                handleExternalEvent(
                    CategoryItemListScreenExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    )
                )
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator ->
                handleExternalEvent(CategoryItemListScreenExternalEvent.DidGoToStoreLocator)
            is UsersCurrentStoreExternalEvent.DidChangeStore ->
                launchAttached { handleCommonIntent(CommonIntent.OnRefresh) }
            is SubcategoryListExternalEvent.DidSelectSubcategory ->
                handleExternalEvent(
                    CategoryItemListScreenExternalEvent.DidSelectSubcategory(
                        categoryId = externalEvent.subcategoryId,
                        categoryName = externalEvent.subcategoryName,
                    )
                )
            // Matched by equality rather than by type, unlike the branches above.
            ProductListExternalEvent.DidClickSignUp ->
                handleExternalEvent(CategoryItemListScreenExternalEvent.DidClickSignUp)
            else -> Unit
        }
    }

    /**
     * The only intent comes from the search icon built in mapViewState; it is forwarded outward
     * without changing state.
     */
    override suspend fun handleIntent(state: CategoryItemListScreenModelState, intent: CategoryItemListScreenIntent) {
        when (intent) {
            CategoryItemListScreenIntent.OnSearchPressed ->
                handleExternalEvent(CategoryItemListScreenExternalEvent.DidUserPressSearch)
        }
    }

    override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> {
        // The category name is already known, so there is nothing to fetch.
        if (modelState.categoryName.isNotEmpty()) {
            return Outcome.Success(Unit)
        }

        // Read from model state, which onAttached fills from the screen arguments.
        val categoryId = modelState.categoryId
        // Null when the user has no home store; it is passed through to the lookup as is.
        val storeId = userHomeStoreInteractor.userHomeStore?.storeId

        // The outcome of the lookup is returned as the load result. If the category comes back
        // null, the name stays empty, so the guard above lets the next load fetch it again.
        return taxonomyInteractor.repository.dataSource.getCategory(categoryId, storeId)
            .doOnSuccess { category ->
                updateState { copy(categoryName = category?.displayName.orEmpty()) }
            }
    }

    /**
     * Until loadData stores a name, the title is an empty string. The back and search callbacks
     * are lambdas that run only when the user taps them, not during mapping.
     */
    override fun mapViewState(currentState: CategoryItemListScreenModelState): CategoryItemListScreenViewState =
        CategoryItemListScreenViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.categoryName,
                    showBackButton = true,
                    onBackPressed = { launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) } },
                    trailingContent = listOf(
                        TopBarTrailingContent.Icon(
                            icon = SemanticIcon.Search,
                            onTap = { onIntent(CategoryItemListScreenIntent.OnSearchPressed) },
                        )
                    )
                ),
            ),
        )

    /**
     * The base class handles the arguments first; the category id is then copied into state so
     * that loadData can look it up.
     */
    override fun onAttached(args: CategoryItemListScreenArguments) {
        super.onAttached(args)

        // One ProductCategoryView event is logged for each attach, tagged with the category id
        // from the arguments.
        viewModelDependencies.telemetryLogger.logEvent(ProductCategoryView(categoryId = args.categoryId))
        updateState { copy(categoryId = args.categoryId) }
    }
}
