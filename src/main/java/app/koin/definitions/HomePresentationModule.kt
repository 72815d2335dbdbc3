/*
 * Registers the home screen's presentation bindings in a Koin module: a HomePageViewModel factory,
 * two qualified BaseNavigationRouter factories, a qualified ExternalEvent singleton and eight
 * handler singletons. Each definition object is cast to Koin's Definition type before it is
 * registered. All eight handlers are created at start, and each receives a set qualifier: the two
 * context handlers get navigationContextHandlersQualifier and the six link handlers get
 * tordaTecHandlerQualifier.
 */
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
import com.caltano.platform.ui.home.koin.IntoSetSingleHomeFullScreenNavigationContextHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleHomeNavigationContextHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleHomeTordaTecHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleBriveTecPageTordaTecHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleFlyersTordaTecHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleInboxTordaTecHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleAccountSettingsTordaTecHandlerDefinition
import com.caltano.platform.ui.home.koin.IntoSetSingleAuthTordaTecHandlerDefinition
import com.caltano.platform.ui.home.navigation.BriveTecPageTordaTecHandler
import com.caltano.platform.ui.home.navigation.FlyersTordaTecHandler
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeTordaTecHandler
import com.caltano.platform.ui.home.navigation.InboxTordaTecHandler
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class HomePresentationModule : Function1<Module, Unit> {
  /**
   * The casts raise an unchecked warning because the result type of Definition is erased, so at
   * runtime only the argument count of the function object can be checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(module: Module) {
    // With factory, Koin runs the definition again on every request for HomePageViewModel, so
    // callers never share an instance.
    module.factory<HomePageViewModel>(definition = ViewModelDefinitions(0) as Definition<HomePageViewModel>)

    // The two router factories differ only by qualifier, which is how a caller chooses the home
    // router or the full-screen one; an unqualified get of BaseNavigationRouter matches neither.
    module.factory<BaseNavigationRouter>(
      homeNavigationRouterQualifier,
      definition = NavigationRouterFactoryLambda(1) as Definition<BaseNavigationRouter>,
    )

    module.factory<BaseNavigationRouter>(
      homeFullScreenNavigationRouterQualifier,
      definition = FullScreenRouterLambda(1) as Definition<BaseNavigationRouter>,
    )

    // With single, the first ExternalEvent built under this qualifier is cached and returned to
    // every later request.
    module.single<ExternalEvent>(
      authorizedFlowStartEventQualifier,
      definition = WalletDefinitions(0) as Definition<ExternalEvent>,
    )

    // Handlers below are registered unqualified; their definitions use the set qualifier.
    module.single<HomeFullScreenNavigationContextHandler>(
      createdAtStart = true,
      definition = IntoSetSingleHomeFullScreenNavigationContextHandlerDefinition(navigationContextHandlersQualifier),
    )

    // Because of createdAtStart, Koin builds this singleton when it starts rather than on first
    // request, so an error in the definition shows up at startup.
    module.single<HomeNavigationContextHandler>(
      createdAtStart = true,
      definition = IntoSetSingleHomeNavigationContextHandlerDefinition(navigationContextHandlersQualifier),
    )

    // The six routing link handlers share tordaTecHandlerQualifier, just as the two context
    // handlers share navigationContextHandlersQualifier.
    module.single<HomeTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleHomeTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )

    // Each link handler is registered under its own concrete class, so a caller that asks for one
    // of them by type gets that single cached instance.
    module.single<BriveTecPageTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleBriveTecPageTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )

    module.single<FlyersTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleFlyersTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )

    module.single<InboxTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleInboxTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )

    module.single<AccountSettingsTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleAccountSettingsTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )

    // A new link handler needs its own single here that passes tordaTecHandlerQualifier, as the
    // other five do; otherwise it is not registered with the rest.
    module.single<AuthTordaTecHandler>(
      createdAtStart = true,
      definition = IntoSetSingleAuthTordaTecHandlerDefinition(tordaTecHandlerQualifier),
    )
  }
}
