/*
 * Fills a Koin module with definitions, or accepts a String, depending on the functionId the
 * instance was built with. The caller creates one instance per purpose and passes either a module
 * under construction or a String to invoke. For id 1 the module gains an eager products singleton,
 * a run of view model factories that draw their collaborators from the container, and a qualified
 * navigation router. For any other non-zero id it gains four eager flyer singletons. Dependencies
 * are resolved only when a definition is first requested or, for eager ones, when the container
 * starts, not while invoke runs.
 */
package app.delivery.lambdas

import app.di.factories.ProductsNavigationRouterFactory
import com.caltano.platform.compose.flyers.koin.FlyerFullscreenEventHandlerSingle
import com.caltano.platform.compose.flyers.koin.FlyerFullscreenNavigationContextConfigSingle
import com.caltano.platform.compose.flyers.koin.FlyersNavigationEventHandlerSingle
import com.caltano.platform.compose.flyers.koin.WeeklyAdsNavigationContextConfigSingle
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categorylist.DefaultCategoryListViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.DefaultCategoryPreviewViewModel
import com.caltano.platform.feature.products.presentation.interactivecontent.DefaultInteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.koin.ProductsTordaTecHandlerLambda
import com.caltano.platform.feature.products.presentation.onsaleforyou.DefaultOnSaleForYouViewModel
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.DefaultSearchHistoryViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.DefaultSubcategoryListViewModel
import com.caltano.platform.feature.products.presentation.topcategories.DefaultTopCategoriesViewModel
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.compose.flyers.koin.flyersNavigationEventQualifier
import com.caltano.platform.compose.flyers.koin.flyersNavigationEventSecondQualifier
import com.caltano.platform.di.productsNavigationRouterQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewViewModel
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
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.module.Module

/**
 * One class stands for several one-argument callbacks; functionId is fixed at construction and
 * picks the branch on every call. Each branch casts p1 first, so passing the wrong type throws
 * ClassCastException before anything is registered.
 */
@Suppress("FunctionName")
class KoinModuleInitializer(
    @JvmField val functionId: Int,
) : Function1<Any, Unit> {
    // 0: no-op String callback, 1: products presentation module, otherwise: flyers compose module
    override fun invoke(p1: Any): Unit =
        when (functionId) {
            // Id 0 only checks that p1 is a String and returns; a non-String argument throws, and
            // a String has no effect.
            0 -> {
                p1 as String
                Unit
            }

            1 -> {
                // Every definition below is added to this one module and nothing is resolved here,
                // since each lambda runs later inside a Koin scope, where this is the scope and it
                // holds the parameters passed at lookup.
                val module = p1 as Module
                // single keeps one shared instance per Koin container; its dependency is looked up
                // by tordaTecHandlerQualifier, not by type alone.
                module.single(createdAtStart = true) {
                    // The handler class is built with the qualifier and then called with the scope
                    // and parameters, so its return value, not the handler object itself, becomes
                    // the shared instance.
                    ProductsTordaTecHandlerLambda(tordaTecHandlerQualifier)(this, it)
                }
                // factory builds a new view model on every request, bound to the interface its
                // callers ask for. Each bare get() resolves by parameter type with no qualifier,
                // so every such type needs an unqualified definition or resolution fails when the
                // view model is requested; the dispatchers are the view-model one.
                module.factory<ProductDetailsScreenViewModel>(qualifier = null) {
                    // Argument order must match the constructor: the fifth slot takes the
                    // view-model dispatcher, and the third uses getOrNull, so a missing definition
                    // there yields null instead of failing the whole view model.
                    DefaultProductDetailsScreenViewModel(get(), get(), getOrNull(), get(), get(viewModelDispatcherQualifier), get(), get(), get())
                }
                // With no type argument the definition is bound to DefaultProductCarouselViewModel
                // itself, so callers must request the concrete class rather than an interface.
                module.factory(qualifier = null) {
                    DefaultProductCarouselViewModel(get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<CategoryMenuScreenViewModel>(qualifier = null) {
                    DefaultCategoryMenuScreenViewModel(get(), get(), get(), get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<CategoryListViewModel>(qualifier = null) {
                    DefaultCategoryListViewModel(get(), get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<ProductListViewModel>(qualifier = null) {
                    DefaultProductListViewModel(get(), get(), get(), get(), get(viewModelDispatcherQualifier))
                }
                module.factory<CategoryPreviewViewModel>(qualifier = null) {
                    DefaultCategoryPreviewViewModel(get(), get(viewModelDispatcherQualifier), get(), get(), get(), get())
                }
                module.factory<CategoryItemListScreenViewModel>(qualifier = null) {
                    // Nine dependencies with the dispatcher eighth; adding a constructor parameter
                    // means adding a get() in the same position here, or the call no longer
                    // compiles.
                    DefaultCategoryItemListScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<SubcategoryListViewModel>(qualifier = null) {
                    DefaultSubcategoryListViewModel(get(), get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<SearchScreenViewModel>(qualifier = null) {
                    DefaultSearchScreenViewModel(get(viewModelDispatcherQualifier), get(), get(), get())
                }
                module.factory<SearchHistoryViewModel>(qualifier = null) {
                    DefaultSearchHistoryViewModel(get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<SearchViewModel>(qualifier = null) {
                    DefaultSearchViewModel(get(), get(), get(viewModelDispatcherQualifier), get(), get(), get(), get(), get())
                }
                // Unlike the view models, the router is registered under
                // productsNavigationRouterQualifier, so only lookups with that qualifier find it;
                // a plain get<BaseNavigationRouter>() does not match this definition.
                module.factory<BaseNavigationRouter>(qualifier = productsNavigationRouterQualifier) {
                    // The factory object is invoked with the scope and parameters and its result
                    // is cast; if it returns another type, the cast throws ClassCastException when
                    // the router is requested, not at registration.
                    ProductsNavigationRouterFactory()(this, it) as BaseNavigationRouter
                }
                module.factory<TopCategoriesViewModel>(qualifier = null) {
                    DefaultTopCategoriesViewModel(get(), get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<OnSaleForYouViewModel>(qualifier = null) {
                    DefaultOnSaleForYouViewModel(get(), get(), get(), get(), get(viewModelDispatcherQualifier))
                }
                module.factory<InteractiveContentViewModel>(qualifier = null) {
                    DefaultInteractiveContentViewModel(get(), get(viewModelDispatcherQualifier), get())
                }
                module.factory<ProductComponentViewModel>(qualifier = null) {
                    DefaultProductComponentViewModel(get(), get(), get(), get(), get(), get(), get(viewModelDispatcherQualifier))
                }
                // invoke has an expression body, so each branch ends in Unit to give the when its
                // declared Unit type.
                Unit
            }

            else -> {
                // Reached for any functionId other than 0 and 1, for example 2 or -1; p1 must then
                // be a Module or the cast throws.
                val module = p1 as Module
                // Each definition also adds its config or handler to the app's set of navigation
                // context configs or navigation event handlers.
                module.single(createdAtStart = true) {
                    // No qualifier is given, so this config is bound only by the type the call
                    // returns; the navigationContextConfigsQualifier argument goes to the helper,
                    // not to this definition.
                    FlyerFullscreenNavigationContextConfigSingle(navigationContextConfigsQualifier)(this, it)
                }
                // Two singletons of the same base type are told apart only by their qualifiers.
                // Giving them the same qualifier would make one definition clash with the other.
                module.single(qualifier = flyersNavigationEventQualifier, createdAtStart = true) {
                    FlyersNavigationEventHandlerSingle(navigationEventHandlersQualifier)(this, it)
                }
                module.single(qualifier = flyersNavigationEventSecondQualifier, createdAtStart = true) {
                    FlyerFullscreenEventHandlerSingle(navigationEventHandlersQualifier)(this, it)
                }
                // Like the first config, this is built eagerly at container start, so any
                // dependency it needs must already be defined when Koin starts or startup fails.
                module.single(createdAtStart = true) {
                    WeeklyAdsNavigationContextConfigSingle(navigationContextConfigsQualifier)(this, it)
                }
                Unit
            }
        }
}
