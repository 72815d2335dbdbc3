/*
 * Koin definition function that builds the inbox interactor, the Android splash view model or the
 * app-install-id data source, depending on the kind given at construction. Each call resolves the
 * needed dependencies from the scope in argument order, and the parameters holder is never read.
 */
package app.config.providers

import com.caltano.platform.analytics.AppInstallIdDataSource
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.splash.AndroidSplashViewModel
import com.caltano.platform.feature.identity.presentation.splash.SplashViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultIdentifyShopperInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.repository.DefaultInboxRepository
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InboxAndSplashDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
    // Only the dispatcher is looked up with a qualifier, so it gets the binding registered under
    // backgroundDispatcherQualifier. The other four arguments are resolved by type alone.
    0 -> DefaultInboxInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier, null), scope.get<DefaultInboxRepository>(null, null), scope.get<ShopperAccountInteractor>(null, null), scope.get<DefaultIdentifyShopperInteractor>(null, null), scope.get<AndroidNetworkConnectivityMonitor>(null, null))
    // Kind 1 gives the splash view model. Kind 2 and any other value fall through to the
    // install-id source built on the settings factory.
    1 -> AndroidSplashViewModel(scope.get<SplashViewModel>(null, null))
    else -> AppInstallIdDataSource(scope.get<AndroidSwiftlySettingsFactory>(null, null))
  }
}
