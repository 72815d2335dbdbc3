/*
 * Koin definition function that builds the opt-in status interactor, the shopping-list interactor
 * or the Android welcome view model, depending on the constructor kind. For the shopping list, the
 * app configuration decides at resolution time between a full interactor wired to its dependencies
 * and a stub that needs none.
 */
package app.config.providers

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.shoppinglist.DefaultShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.StubShoppingListInteractor
import com.caltano.platform.feature.identity.presentation.welcome.AndroidWelcomeViewModel
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OptInShoppingListAndWelcomeDefinition(@JvmField val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (kind) {
            0 ->
                DefaultOptInStatusInteractor(
                    scope.get<DefaultOptInStatusRepository>(null, null),
                )
            1 -> {
                // The cast needs the bound provider to be an AppConfigurationProviderImpl.
                // Otherwise resolution fails with ClassCastException before the flag is read.
                val config =
                    scope.get<AppConfigurationProvider>(null, null) as AppConfigurationProviderImpl
                if (config.shoppingListConfiguration.isShoppingListEnabled) {
                    // These lookups happen only when the list is enabled, so a disabled
                    // configuration never requires the dispatcher, monitor, repository, session or
                    // logger to be bound.
                    val dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier, null)
                    val monitor = scope.get<AndroidNetworkConnectivityMonitor>(null, null)
                    // The same configuration instance that was checked is passed on as the last
                    // argument.
                    DefaultShoppingListInteractor(
                        dispatcher,
                        scope.get<DefaultShoppingListRepository>(null, null),
                        monitor,
                        scope.get<DefaultSessionInteractor>(null, null),
                        scope.get<DefaultSwiftlyLogger>(null, null),
                        config,
                    )
                } else {
                    // The stub is built directly, with no scope lookups.
                    StubShoppingListInteractor()
                }
            }
            else -> AndroidWelcomeViewModel(
                scope.get<WelcomeViewModel>(null, null),
            )
        }
}
