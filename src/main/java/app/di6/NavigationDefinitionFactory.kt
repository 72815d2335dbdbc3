/*
 * Koin definition lambda that builds one of three navigation or content objects, chosen by the
 * selector fixed at construction. Each constructor argument is resolved from the Scope p1, and the
 * ParametersHolder p2 is never read. Selector 1 resolves DefaultNavigationContextSwitcher, the
 * type selector 0 builds, so that definition must be registered in the same scope. Any selector
 * other than 0 or 1 falls through to the remote data source, which needs a
 * DefaultFederatedContentApi definition in the scope.
 */
package app.di6

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.interstitialStartEventQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.identity.presentation.navigation.SplashNavigationRouter
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavigationDefinitionFactory(private val selector: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (selector) {
        // The qualifiers are what tell the two CoroutineDispatcher lookups (UI and background)
        // apart. Leaving one out would ask Koin for an unqualified dispatcher instead.
        0 -> DefaultNavigationContextSwitcher(
            uiCoroutineDispatcher = p1.get<CoroutineDispatcher>(uiDispatcherQualifier),
            backgroundCoroutineDispatcher = p1.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
            navigationContextHandlerManager = p1.get<NavigationContextHandlerManager>(),
            screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(),
            appLifecycleMonitor = p1.get<AndroidAppLifecycleMonitor>(),
            forceUpdateInteractor = p1.get<DefaultForceUpdateInteractor>(),
            authorizedFlowStartEvent = p1.get<ExternalEvent>(authorizedFlowStartEventQualifier),
        )

        // The two ExternalEvent arguments share a type, so each is told apart only by its
        // qualifier. This router gets only the UI dispatcher, not the background one.
        1 -> SplashNavigationRouter(
            coroutineDispatcher = p1.get<CoroutineDispatcher>(uiDispatcherQualifier),
            navigationContextSwitcher = p1.get<DefaultNavigationContextSwitcher>(),
            tordaTecNavigationRouter = p1.get<DefaultTordaTecNavigationRouter>(),
            screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>(),
            settingsInteractor = p1.get<DefaultSettingsInteractor>(),
            authorizedFlowStartEvent = p1.get<ExternalEvent>(authorizedFlowStartEventQualifier),
            interstitialAdStartEvent = p1.get<ExternalEvent>(interstitialStartEventQualifier),
            appConfigurationProvider = p1.get<AppConfigurationProvider>(),
            authNavigationStartEventFactory = p1.get<AuthNavigationStartEventFactory>(),
        )

        else -> DefaultFederatedContentRemoteDataSource(
            federatedContentApi = p1.get<DefaultFederatedContentApi>(),
        )
    }
}
