package com.caltano.platform.feature.componentlibrary.presentation.koin

import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibTordaTecHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition body for ComponentLibTordaTecHandler. AppConfigurationProvider is fetched
 * right away, while the router is fetched lazily through a provider.
 */
public class CommonComponentLibraryPresentationKoinModuleProviderTordaTecHandlerSingle(
  val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, ComponentLibTordaTecHandler> {
  override fun invoke(scope: Scope, it: ParametersHolder): ComponentLibTordaTecHandler {
    val `value`: ComponentLibTordaTecHandler = ComponentLibTordaTecHandler(
            navigationRouterProvider =
            CommonComponentLibraryPresentationKoinModuleProviderTordaTecHandlerRouterProvider(scope),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            )
    // Registration in the TordaTecHandler set under qualifier is a side effect of resolving
    // this definition, so the set lacks this handler until then.
    scope.getSet<TordaTecHandler<*>>(qualifier).add(`value`)
    return `value`
  }
}
