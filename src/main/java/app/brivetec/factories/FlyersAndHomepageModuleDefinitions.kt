/*
 * Acts either as a Koin module body or as a small callback, depending on the factoryId it was
 * built with. Id 0 and every id outside 0 to 3 expect a Module and register definitions into it.
 * Id 0 registers the flyer screens, their navigation handlers and routers; the fallback branch
 * registers the homepage repository, its data source and the routes API. Ids 1 and 2 expect a
 * String and return Unit, while 3 turns a shopper account sign-up state into one carrying a
 * generic error. The file-wide suppression lets the code call Koin module members that the library
 * keeps internal, such as indexPrimaryType, prepareForCreationAtStart and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brivetec.factories

import app.cashback.di.BalanceStatusDefinition
import app.cashback.di.CashOutMethodsDefinition
import app.koin4.ModuleBindingUtils
import com.caltano.platform.data.homepage.impl.DefaultHomePageDataSource
import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.di.flyerFullscreenNavigationRouterQualifier
import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsViewModel
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.flyers.presentation.details.FlyerCouponsViewModel
import com.caltano.platform.flyers.presentation.details.FlyerProductsViewModel
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.koin.FlyerFullscreenNavigationContextHandlerFactory
import com.caltano.platform.flyers.presentation.koin.FlyerFullscreenTordaTecHandlerFactory
import com.caltano.platform.flyers.presentation.koin.WeeklyAdsNavigationContextHandlerFactory
import com.caltano.platform.flyers.presentation.list.FlyersListViewModel
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationContextHandler
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenTordaTecHandler
import com.caltano.platform.flyers.presentation.navigation.WeeklyAdsNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Koin module bodies and small lambdas; [factoryId] selects which one runs. */
class FlyersAndHomepageModuleDefinitions(
    val factoryId: Int
) : (Any?) -> Any? {
    /**
     * The argument's expected type depends on factoryId; a mismatched or null argument, such as a
     * String passed to id 0, fails at the first cast with an exception instead of returning a
     * value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (factoryId) {
            0 -> {
                // Everything in this branch registers into the passed module and the branch yields
                // Unit, so callers use it only for its side effects.
                val module = p1 as Module
                // Navigation handlers are collected into sets keyed by their qualifier.
                val fullscreenContextHandlerFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = FlyerFullscreenNavigationContextHandler::class,
                        qualifier = null,
                        definition = FlyerFullscreenNavigationContextHandlerFactory(navigationContextHandlersQualifier),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                // The factory is passed twice and the module twice, followed by the name "module";
                // the two other handler bindings below use the same argument shape, and a new
                // handler should match it.
                ModuleBindingUtils.bindDefinitions(
                    module,
                    fullscreenContextHandlerFactory,
                    fullscreenContextHandlerFactory,
                    module,
                    "module"
                )
                // Each handler singleton is marked for eager creation regardless of the module's
                // createdAtStart flag, so it is built when Koin starts rather than on first
                // lookup.
                module.prepareForCreationAtStart(fullscreenContextHandlerFactory)
                // This handler joins the tordaTecHandlerQualifier set, not the navigation
                // context set used by the other two handlers.
                val tordaTecHandlerFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = FlyerFullscreenTordaTecHandler::class,
                        qualifier = null,
                        definition = FlyerFullscreenTordaTecHandlerFactory(tordaTecHandlerQualifier),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                ModuleBindingUtils.bindDefinitions(
                    module,
                    tordaTecHandlerFactory,
                    tordaTecHandlerFactory,
                    module,
                    "module"
                )
                module.prepareForCreationAtStart(tordaTecHandlerFactory)
                // Follows the fullscreen context handler's pattern: a root-scope singleton with no
                // qualifier of its own, whose factory receives the navigation context set
                // qualifier.
                val weeklyAdsContextHandlerFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = WeeklyAdsNavigationContextHandler::class,
                        qualifier = null,
                        definition = WeeklyAdsNavigationContextHandlerFactory(navigationContextHandlersQualifier),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                ModuleBindingUtils.bindDefinitions(
                    module,
                    weeklyAdsContextHandlerFactory,
                    weeklyAdsContextHandlerFactory,
                    module,
                    "module"
                )
                module.prepareForCreationAtStart(weeklyAdsContextHandlerFactory)
                // From here on the definitions are Kind.Factory and are only indexed: each lookup
                // builds a fresh instance, and none is requested for creation at start.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = BaseNavigationRouter::class,
                            qualifier = flyersNavigationRouterQualifier,
                            definition = FlyersRouterAndCouponViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                // Has the same primary type as the previous definition and differs only in
                // qualifier, so a lookup for BaseNavigationRouter must name
                // flyersNavigationRouterQualifier or flyerFullscreenNavigationRouterQualifier to
                // pick one of the two.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = BaseNavigationRouter::class,
                            qualifier = flyerFullscreenNavigationRouterQualifier,
                            definition = FlyerFullscreenRouterFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = FlyersListViewModel::class,
                            qualifier = null,
                            definition = FlyersListViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = ViewAllProductsViewModel::class,
                            qualifier = null,
                            definition = ViewAllProductsViewModelFactory(),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = ViewAllCouponsViewModel::class,
                            qualifier = null,
                            definition = ViewAllCouponsViewModelFactory(),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = SwiftlyFlyerScreenViewModel::class,
                            qualifier = null,
                            definition = FlyerScreenViewModelFactory(),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = FlyerCouponsViewModel::class,
                            qualifier = null,
                            definition = FlyerCouponsViewModelFactory(),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = FlyerProductsViewModel::class,
                            qualifier = null,
                            definition = FlyerViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                // Because this is a factory, FlyerCouponViewModel is built anew on each lookup, so
                // the fullscreen flyer view model registered next gets its own coupon view model
                // instead of sharing one.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = FlyerCouponViewModel::class,
                            qualifier = null,
                            definition = CouponAndProductGridViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                // FlyerAndCashbackDefinitions(0) is the branch that builds
                // DefaultFullscreenFlyerViewModel, and that object is what this
                // FullscreenFlyerViewModel key hands out; changing the id would bind a different
                // type under this key.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = FullscreenFlyerViewModel::class,
                            qualifier = null,
                            definition = FlyerAndCashbackDefinitions(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )
                // The branch ends in Unit, so the when expression returns no value for a module
                // body.
                Unit
            }
            1 -> {
                // The cast is the only work: it throws for a null or non-String argument;
                // otherwise the text is dropped and Unit is returned.
                p1 as String
                Unit
            }
            // Builds the redeemed state of a coupon card from the given string.
            // The redeemed coupon card's default callback: ignores the text.
            2 -> {
                // Behaves exactly like id 1, so callers see no difference between the two ids.
                p1 as String
                Unit
            }
            // copy keeps every other field of the state and replaces only signUpError; for
            // example, a state holding entered details and no error comes back with the same
            // details and the Generic error.
            3 -> (p1 as CompleteShopperAccountModelState).copy(signUpError = CompleteShopperAccountSignUpError.Generic)
            else -> {
                // Reached for id 4 and for any other id outside 0 to 3, including negative ones;
                // here too the argument must be a Module.
                val module = p1 as Module
                // FlyerAndCashbackDefinitions(2) falls into that class's fallback branch and
                // builds DefaultHomePageRepository from DefaultHomePageDataSource, which is
                // registered further down. Koin resolves that dependency when the repository is
                // first created, not at registration, so this order is fine.
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = DefaultHomePageRepository::class,
                        qualifier = null,
                        definition = FlyerAndCashbackDefinitions(2),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                module.indexPrimaryType(repositoryFactory)
                // The flag is read once and applied to all three singletons, so they are either
                // all eager or all lazy; unlike the handlers in branch 0, eagerness here follows
                // the module's own setting.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // The routes API and the data source below come from the cashback package's
                // definition classes with id 1, so the ids passed there decide what these two keys
                // return.
                val routesApiFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = HomepageRoutesApi::class,
                        qualifier = null,
                        definition = CashOutMethodsDefinition(1),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                module.indexPrimaryType(routesApiFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(routesApiFactory)
                }
                // Registered as a singleton, so the repository above and any other consumer share
                // one data source instance.
                val dataSourceFactory = SingleInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = DefaultHomePageDataSource::class,
                        qualifier = null,
                        definition = BalanceStatusDefinition(1),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                module.indexPrimaryType(dataSourceFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(dataSourceFactory)
                }
                // Like branch 0, this branch only mutates the module and returns Unit.
                Unit
            }
        }
    }
}
