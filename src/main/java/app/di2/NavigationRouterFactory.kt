/*
 * Picks the object to build from a Koin scope by an integer variant fixed at construction, for use
 * as a definition factory. Variant 0 builds the force-update router, variant 1 the
 * age-verification router, and every other value a cart repository. Each call resolves its
 * dependencies again from the given scope, so the result depends on how those types are defined
 * there, and the parameters holder is not read.
 */
package app.di2

import app.di.modules.SignUpNavigationRouterProvider
import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.cart.impl.DefaultCartRepository
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationRouter
import com.caltano.platform.feature.presentation.age_verification.navigation.AgeVerificationNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavigationRouterFactory(
    val variant: Int,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any? =
        when (variant) {
            0 -> {
                // ForceUpdateKoinModule registers this as BaseNavigationRouter under the
                // force-update qualifier; the last argument is the EmptyNavigationResult object
                // rather than a scope lookup.
                ForceUpdateNavigationRouter(
                    scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
                    scope.get<DefaultNavigationContextSwitcher>(),
                    scope.get<DefaultTordaTecNavigationRouter>(),
                    scope.get<ScreenNavigationTrackerImpl>(),
                    EmptyNavigationResult,
                )
            }

            1 -> {
                // Receives the scope itself through SignUpNavigationRouterProvider instead of a
                // resolved router, and takes the UI dispatcher last, unlike variant 0.
                AgeVerificationNavigationRouter(
                    scope.get<DefaultAgeVerificationInteractor>(),
                    scope.get<DefaultNavigationContextSwitcher>(),
                    scope.get<DefaultTordaTecNavigationRouter>(),
                    SignUpNavigationRouterProvider(scope),
                    scope.get<ScreenNavigationTrackerImpl>(),
                    scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
                )
            }

            else -> {
                // Any variant other than 0 or 1, negatives included, lands here.
                DefaultCartRepository(
                    scope.get<DefaultCartRemoteDataSource>(),
                )
            }
        }
}
