package app.brivetec.factories

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body. kind 0 builds the fullscreen flyer router, and any other value builds
 * the product subpage wrapper. The parameters are never read.
 */
public class FlyerFullscreenRouterFactory(
    // Selects the branch: 0 builds the fullscreen flyer router, else the product subpage view model.
    @JvmField public val kind : Int
) : Function2<Scope, ParametersHolder, Any?>  {
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            // couponNavigationRouterProvider is a kind-0 callable holding p1. It looks up the
            // coupons-qualified router on each invoke, not while this router is constructed. The
            // dispatcher here uses the UI qualifier.
            0 -> FlyerFullscreenNavigationRouter(
                coroutineDispatcher = p1.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                tordaTecNavigationRouter = p1.get<DefaultTordaTecNavigationRouter>(),
                navigationContextSwitcher = p1.get<DefaultNavigationContextSwitcher>(),
                screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(),
                productNavigationRouterProvider = BaseNavigationRouterProvider(p1),
                couponNavigationRouterProvider = RatingIntentOrRouterFunction(
                    captured = p1,
                    kind = 0
                ),
                authNavigationStartEventFactory = p1.get<AuthNavigationStartEventFactory>()
            )
            else -> AndroidBriveTecProductSubpageViewModel(viewModel = p1.get<BriveTecProductSubpageViewModel>())
        }
    }
}
