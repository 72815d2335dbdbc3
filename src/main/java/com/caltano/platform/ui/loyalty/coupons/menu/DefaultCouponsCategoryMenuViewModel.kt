/*
 * Runs the coupon category menu screen as a composite view model that owns two ad banner children
 * and a current-store child, and hands each of them its own arguments. Coupon categories come from
 * the coupons interactor and are stored in the model state. mapViewState turns that state into a
 * top bar and a grid of category tiles. User taps become intents, and handleIntent turns each
 * intent straight into an external event. Child events are re-emitted as this screen's own events.
 * After attach, the session status decides whether the clipped-coupons button is shown, and each
 * change in signed-in state reloads the categories.
 */
package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DefaultCouponsCategoryMenuViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val couponsInteractor: DefaultCouponsInteractor,
    override val adsTopBannerViewModel: AdsViewModel,
    override val adsBottomBannerViewModel: AdsViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val sessionInteractor: DefaultSessionInteractor,
) : CompositeViewModel<CouponsCategoryMenuModelState, CouponsCategoryMenuArgument, CouponsCategoryMenuIntent, CouponsCategoryMenuViewState, CouponsCategoryMenuExternalEvent>(
    children = listOf(adsTopBannerViewModel, adsBottomBannerViewModel, usersCurrentStoreViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = CouponsCategoryMenuModelStateFactory,
), CouponsCategoryMenuViewModel {

    /**
     * The when matches the child against the three injected instances, so each one gets a fixed
     * request. Any other child throws, so a child added to the children list also needs a branch
     * here.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CouponsCategoryMenuArgument): Arguments {
        return when (child) {
            adsTopBannerViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.ObbeTixMenu,
                adPlacementId = AdPlacement.HeroTop,
            )
            // Both banners use the same screen name and differ by placement; only the bottom one
            // passes the Visibility loading strategy, and the top one keeps the default.
            adsBottomBannerViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.ObbeTixMenu,
                adPlacementId = AdPlacement.HeroBottom,
                loadingStrategy = AdLoadingStrategy.Visibility,
            )
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Only these two child event types are forwarded. Any other child event is ignored without an
     * error.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        if (externalEvent is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator) {
            handleExternalEvent(CouponsCategoryMenuExternalEvent.DidGoToStoreLocator)
        } else if (externalEvent is AdsExternalEvent.DidSelectAd) {
            // The ad's action name, target and type are copied field by field into this screen's
            // own event.
            handleExternalEvent(
                CouponsCategoryMenuExternalEvent.DidSelectAd(
                    adActionName = externalEvent.adActionName,
                    adActionTarget = externalEvent.adActionTarget,
                    adActionType = externalEvent.adActionType,
                ),
            )
        }
    }

    /**
     * None of the intents change the model state; each one only emits an external event, and the
     * navigation that follows is left to whoever receives it.
     */
    override suspend fun handleIntent(state: CouponsCategoryMenuModelState, intent: CouponsCategoryMenuIntent) {
        when (intent) {
            is CouponsCategoryMenuIntent.OnObbeTixClicked -> {
                // categoryId is the tile id set in mapViewState, so it is the category's id or the
                // orEmpty fallback.
                handleExternalEvent(CouponsCategoryMenuExternalEvent.DidClickObbeTix(intent.categoryId))
            }
            CouponsCategoryMenuIntent.OnMyClippedCouponsClicked -> {
                handleExternalEvent(CouponsCategoryMenuExternalEvent.DidClickMyClippedCoupons)
            }
            CouponsCategoryMenuIntent.OnSearchClicked -> {
                handleExternalEvent(CouponsCategoryMenuExternalEvent.DidClickSearch)
            }
        }
    }

    /**
     * The interactor's outcome is returned unchanged, and the state is updated as a side effect.
     * On success the categories list is replaced. On error only commonState.error is set, so
     * categories from an earlier load stay in place.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, Error> {
        return couponsInteractor.getCouponCategories()
            .doOnSuccess { categories ->
                updateState { copy(categories = categories) }
            }
            .doOnError { errors ->
                updateState { copy(commonState = commonState.copy(error = errors)) }
            }
    }

    override fun mapViewState(state: CouponsCategoryMenuModelState): CouponsCategoryMenuViewState {
        val loadState = state.commonState.dataLoadState
        // Initialized counts as loading, so the skeleton grid shows before the first load
        // finishes, not an empty grid.
        val isLoading = loadState is LoadState.Loading || loadState is LoadState.Initialized
        // The configuration is read on every mapping, so a new value takes effect at the next
        // state change.
        val showSearchOnObbeTixMenu = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.couponsConfiguration.showSearchOnObbeTixMenu
        val stringProvider = viewModelDependencies.stringProvider
        return CouponsCategoryMenuViewState(
            commonViewState = mapCommonState(state, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.coupon_category_menu_screen_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                    trailingContent = if (showSearchOnObbeTixMenu) {
                        // The search icon is added only when the flag is on. Tapping it sends
                        // OnSearchClicked, which handleIntent turns into DidClickSearch.
                        listOf(
                            TopBarTrailingContent.Icon(
                                icon = SemanticIcon.Search,
                                onTap = if (showSearchOnObbeTixMenu) { _: String -> onIntent(CouponsCategoryMenuIntent.OnSearchClicked) } else { _: String -> },
                            ),
                        )
                    } else {
                        // With the flag off, the top bar gets no trailing content.
                        null
                    },
                ),
            ),
            showUserClippedButton = state.showUserClippedButton,
            swiftlyCategoryGridViewState = if (isLoading) {
                // While loading, the skeleton replaces the grid even if categories from an earlier
                // load are already in state.
                SwiftlyCategoryGridViewState.skeleton()
            } else {
                // Each category becomes one tile, in the same order. Null id, name or image URL
                // values are replaced by orEmpty, so every tile gets non-null strings.
                SwiftlyCategoryGridViewState(
                    categories = state.categories.map { category ->
                        SwiftlyTileViewState(
                            id = category.id.orEmpty(),
                            text = category.name.orEmpty(),
                            imageSource = SwiftlyImageSource.Remote(urlString = category.imageUrl.orEmpty()),
                        )
                    },
                    onClick = { tile -> onIntent(CouponsCategoryMenuIntent.OnObbeTixClicked(tile.id)) },
                )
            },
        )
    }

    /**
     * super.onAttached runs first, so the base attach logic finishes before the session
     * subscription starts.
     */
    override fun onAttached(args: CouponsCategoryMenuArgument) {
        super.onAttached(args)

        // Reload the categories whenever the session's signed-in state changes.
        launchAttached {
            // Mapping to a Boolean and then applying distinctUntilChanged means only real sign-in
            // or sign-out changes get through. For example, Authenticated followed by
            // Authenticated again emits once, while Authenticated followed by any other status
            // emits twice. The first value also triggers a load. collectLatest cancels a load
            // still in progress if the status flips again.
            sessionInteractor.statusFlow
                .map { it is AuthenticationStatus.Authenticated }
                .distinctUntilChanged()
                .collectLatest { signedIn ->
                    updateState { copy(showUserClippedButton = signedIn) }
                    // The button flag is set before the load, so it updates even if the categories
                    // request then fails.
                    loadData(false)
                }
        }
    }
}
