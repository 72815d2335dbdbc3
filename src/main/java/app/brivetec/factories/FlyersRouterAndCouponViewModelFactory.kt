/*
 * Supplies a Koin definition body that, depending on kind, assembles the flyers navigation router
 * or wraps the coupon rebate subpage view model. For the router, the dispatcher and four
 * collaborators are resolved at once. The ads, product and coupon routers are passed in as kind-0
 * callables that keep p1 and do their qualified lookup only when invoked.
 */
package app.brivetec.factories

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.flyers.presentation.navigation.FlyersNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body. kind 0 builds a FlyersNavigationRouter, and any other value builds the
 * coupon subpage wrapper. The ParametersHolder is never read.
 */
public class FlyersRouterAndCouponViewModelFactory(
    // Selects the branch: 0 builds the flyers router, else the coupon subpage view model.
    @JvmField public val kind : Int
) : Function2<Scope, ParametersHolder, Any?>  {
    /**
     * Direct lookups run in argument order, so a missing definition fails before the router is
     * built. The deferred providers fail only when first called.
     */
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            // Three classes are used so that each provider resolves BaseNavigationRouter under its
            // own qualifier: ads, products and coupons, in that order. Each provider needs kind 0,
            // because any other kind casts p1 to Function0 and throws.
            0 -> FlyersNavigationRouter(
                coroutineDispatcher = p1.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier), 
                navigationContextSwitcher = p1.get<DefaultNavigationContextSwitcher>(), 
                tordaTecNavigationRouter = p1.get<DefaultTordaTecNavigationRouter>(), 
                adsNavigationRouterProvider = RatingIntentOrRouterFunctionAlt(
                    captured = p1, 
                    kind = 0
                ), 
                productNavigationRouterProvider = RouterLookupFunction(
                    captured = p1, 
                    kind = 0
                ), 
                couponNavigationRouterProvider = RouterLookupFunctionAlt(
                    captured = p1, 
                    kind = 0
                ), 
                screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(), 
                authNavigationStartEventFactory = p1.get<AuthNavigationStartEventFactory>()
            )
            else -> AndroidBriveTecCouponSubpageViewModel(viewModel = p1.get<BriveTecCouponRebateSubpageViewModel>())
        }
    }
}
