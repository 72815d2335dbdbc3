package app.delivery.lambdas

import com.caltano.platform.compose.flyers.koin.flyersNavigationEventQualifier
import com.caltano.platform.compose.flyers.koin.flyersNavigationEventSecondQualifier
import com.caltano.platform.compose.flyers.navigation.FlyerFullscreenNavigationContextConfig
import com.caltano.platform.compose.flyers.navigation.WeeklyAdsNavigationContextConfig
import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewViewModel
import com.caltano.platform.feature.products.presentation.navigation.ProductsNavigationRouter
import com.caltano.platform.feature.products.presentation.navigation.ProductsTordaTecHandler
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouViewModel
import com.caltano.platform.feature.products.presentation.productcarousel.DefaultProductCarouselViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListViewModel
import com.caltano.platform.feature.products.presentation.search.SearchViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListViewModel
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesViewModel
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.koin.navigationContextQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.module.Module

@Suppress("FunctionName")
class KoinModuleInitializer(
    @JvmField val functionId: Int,
) : Function1<Any, Unit> {
    // 0: no-op String callback, 1: products presentation module, otherwise: flyers compose module
    override fun invoke(p1: Any): Unit =
        when (functionId) {
            // p1 must be a String or the cast throws ClassCastException; otherwise this branch
            // does nothing.
            0 -> {
                p1 as String
                Unit
            }

            1 -> {
                // A non-Module argument throws here, before any definition is registered.
                val module = p1 as Module
                // single keeps one shared instance per Koin container; its dependency is looked up
                // by tordaTecHandlerQualifier, not by type alone.
                module.single {
                    ProductsTordaTecHandler(get(tordaTecHandlerQualifier))
                }
                // factory builds a new view model on every request. Each bare get() resolves by
                // parameter type with no qualifier, so every such type needs an unqualified
                // definition or resolution fails when the view model is requested.
                module.factory(qualifier = null) {
                    ProductDetailsScreenViewModel(get())
                }
                module.factory(qualifier = null) {
                    DefaultProductCarouselViewModel(get(), get(), get(), get(), get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    CategoryMenuScreenViewModel()
                }
                module.factory(qualifier = null) {
                    CategoryListViewModel(get(), get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    ProductListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    CategoryPreviewViewModel(get(), get(), get(), get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    CategoryItemListScreenViewModel(get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    SubcategoryListViewModel(get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    SearchScreenViewModel(get(), get(), get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    SearchHistoryViewModel(get(), get(), get())
                }
                module.factory(qualifier = null) {
                    SearchViewModel(get(), get(), get(), get(), get())
                }
                // Bound as BaseNavigationRouter under productsNavigationRouterQualifier, so
                // lookups must ask for that base type with that qualifier; a request for
                // ProductsNavigationRouter finds nothing.
                module.factory<BaseNavigationRouter>(qualifier = productsNavigationRouterQualifier) {
                    ProductsNavigationRouter()
                }
                module.factory(qualifier = null) {
                    TopCategoriesViewModel(get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    OnSaleForYouViewModel(get(), get(), get(), get())
                }
                module.factory(qualifier = null) {
                    InteractiveContentViewModel(get(), get(), get())
                }
                module.factory(qualifier = null) {
                    ProductComponentViewModel(get(), get(), get(), get(), get(), get(), get(), get())
                }
                // The explicit Unit gives the branch the Unit result that invoke returns.
                Unit
            }

            else -> {
                // Any id other than 0 or 1 lands here and registers the flyers definitions.
                val module = p1 as Module
                module.single {
                    // Only the first argument is qualified; the other four resolve by type.
                    FlyerFullscreenNavigationContextConfig(get(navigationContextQualifier), get(), get(), get(), get())
                }
                // Two singletons of the same type are told apart only by their qualifiers; both
                // wrap the same framework navigation-event dependency. Giving them the same
                // qualifier would make one definition clash with the other.
                module.single(qualifier = flyersNavigationEventQualifier) {
                    NavigationEventHandler(get(navigationEventHandlersQualifier))
                }
                module.single(qualifier = flyersNavigationEventSecondQualifier) {
                    NavigationEventHandler(get(navigationEventHandlersQualifier))
                }
                module.single {
                    WeeklyAdsNavigationContextConfig(get(navigationContextQualifier), get(), get(), get(), get())
                }
                Unit
            }
        }
}
