/*
 * Produces one of four results from a selector fixed at construction: the value of discarding an
 * interstitial ad id, the coupon navigation router, the shared ViewModelDependencies bundle, or
 * the challenges repository. Arguments are untyped and cast inside each branch. Selector 1 needs
 * two Strings, and every other selector needs a Scope as the first argument. ViewModelDependencies
 * resolves Formatters from the scope, and ChallengesFactory can build that type under its selector
 * 0. The repository built here is a type that ChallengesFactory's interactor branch resolves.
 */
package app.di.modules4

import app.di7.AdsRouterProvider
import app.di7.CashbackRouterProvider
import app.di7.ProductDetailsRouterProvider
import app.di7.ProductsSearchRouterProvider
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponNavigationRouter
import com.caltano.platform.util.Formatters
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/** Shared body of several definitions; [selector] picks the one that [invoke] builds. */
class CouponFactory(val selector: Int) : Function2<Any?, Any?, Any?>{
    /**
     * The selectors are checked in the order 1, 2, 0 through nested whens. Any other value, for
     * example 5, builds DefaultChallengesRepository from the remote and in-memory local data
     * sources.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when(selector) {
        // p1 and p2 must both be non-null Strings or a ClassCastException is thrown.
        1 -> SwiftlyAdPlacementViewState.Interstitial.discardAdId(p1 as String, p2 as String)
        else ->         when(selector) {
            // The four providers are constructed from the scope rather than resolved, and are
            // passed in constructor order; reordering them changes which slot each fills.
            2 -> CouponNavigationRouter((p1 as Scope).get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier), p1.get<DefaultNavigationContextSwitcher>(), p1.get<DefaultTordaTecNavigationRouter>(), ProductsSearchRouterProvider(p1), AdsRouterProvider(p1), ProductDetailsRouterProvider(p1), CashbackRouterProvider(p1), p1.get<ScreenNavigationTrackerImpl>(), p1.get<AuthNavigationStartEventFactory>())
            else ->             when(selector) {
                // The bundle gathers six scope-resolved services for view models, including the
                // same ScreenNavigationTrackerImpl type that the coupon router takes. The second
                // argument is not read here or in the repository branch.
                0 -> ViewModelDependencies((p1 as Scope).get<AppConfigurationProvider>(), p1.get<DefaultSwiftlyLogger>(), p1.get<Formatters>(), p1.get<SwiftlyStringProvider>(), p1.get<ViewModelProvider>(), p1.get<ScreenNavigationTrackerImpl>())
                else -> DefaultChallengesRepository((p1 as Scope).get<DefaultChallengesRemoteDataSource>(), p1.get<InMemoryChallengesLocalDataSource>())
            }
        }
    }
    
    
}
