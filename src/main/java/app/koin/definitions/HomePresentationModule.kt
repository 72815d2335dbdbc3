package app.koin.definitions

import app.lambdas2.FullScreenRouterLambda
import app.lambdas2.NavigationRouterFactoryLambda
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.homeFullScreenNavigationRouterQualifier
import com.caltano.platform.di.homeNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsTordaTecHandler
import com.caltano.platform.feature.identity.presentation.navigation.AuthTordaTecHandler
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.home.HomePageViewModel
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda1
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda2
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda3
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda4
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda5
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda6
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda7
import com.caltano.platform.ui.home.koin.IntoSetSingleLambda8
import com.caltano.platform.ui.home.navigation.BriveTecPageTordaTecHandler
import com.caltano.platform.ui.home.navigation.FlyersTordaTecHandler
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeTordaTecHandler
import com.caltano.platform.ui.home.navigation.InboxTordaTecHandler
import org.koin.core.module.Module

/**
 * Registers the home feature's view model, routers, start event and navigation handlers on the
 * given module.
 */
class HomePresentationModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // A factory builds a new view model on every resolution, so the view model is never shared.
    module.factory<HomePageViewModel>(definition = HomeFactoryDefinition(0))

    // Both routers are bound as BaseNavigationRouter, so only their qualifiers tell them apart.
    module.factory<BaseNavigationRouter>(
      homeNavigationRouterQualifier,
      definition = NavigationRouterFactoryLambda(1),
    )

    module.factory<BaseNavigationRouter>(
      homeFullScreenNavigationRouterQualifier,
      definition = FullScreenRouterLambda(1),
    )

    // A single binding, so every consumer of this qualifier gets the same ExternalEvent instance.
    module.single<ExternalEvent>(
      authorizedFlowStartEventQualifier,
      definition = HomeSingleDefinition(0),
    )

    // Handlers below are registered unqualified; their definitions use the set qualifier.
    module.single<HomeFullScreenNavigationContextHandler>(
      definition = IntoSetSingleLambda1(navigationContextHandlersQualifier),
    )

    module.single<HomeNavigationContextHandler>(
      definition = IntoSetSingleLambda2(navigationContextHandlersQualifier),
    )

    // The six routing link handlers share tordaTecHandlerQualifier, just as the two context
    // handlers share navigationContextHandlersQualifier.
    module.single<HomeTordaTecHandler>(
      definition = IntoSetSingleLambda3(tordaTecHandlerQualifier),
    )

    module.single<BriveTecPageTordaTecHandler>(
      definition = IntoSetSingleLambda4(tordaTecHandlerQualifier),
    )

    module.single<FlyersTordaTecHandler>(
      definition = IntoSetSingleLambda5(tordaTecHandlerQualifier),
    )

    module.single<InboxTordaTecHandler>(
      definition = IntoSetSingleLambda6(tordaTecHandlerQualifier),
    )

    module.single<AccountSettingsTordaTecHandler>(
      definition = IntoSetSingleLambda7(tordaTecHandlerQualifier),
    )

    module.single<AuthTordaTecHandler>(
      definition = IntoSetSingleLambda8(tordaTecHandlerQualifier),
    )
  }
}
