/*
 * Builds from a Koin scope either the age verification OTP view model or the cart interactor,
 * chosen by kind; the parameters holder is unused. The branches share no state, since each call
 * resolves its own dependencies. The cart branch gathers configuration, a background dispatcher,
 * the repository, the session interactor, the badge channel and the logger.
 */
package app.di.modules

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartRepository
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.presentation.age_verification.DefaultAgeVerificationOTPViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Two Koin definitions in one class: [kind] 0 builds the view model, any other kind the cart interactor.
class OtpAndCartDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> {
                val dispatcher = get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
                val dependencies = get<ViewModelDependencies>()
                // Argument order here is interactor, dispatcher, dependencies, which differs from
                // the landing view model's order.
                DefaultAgeVerificationOTPViewModel(get<DefaultAgeVerificationInteractor>(), dispatcher, dependencies)
            }
            else -> {
                val provider = get<AppConfigurationProvider>()
                // The cart interactor receives the background-qualified dispatcher rather than the
                // view-model one used in the other branch.
                val dispatcher = get<CoroutineDispatcher>(qualifier = backgroundDispatcherQualifier)
                val repository = get<DefaultCartRepository>()
                val channel = get<DefaultBadgeNotificationChannel>()
                val logger = get<DefaultSwiftlyLogger>()
                // Arguments are positional and must match DefaultCartInteractor's parameter order.
                // The session interactor is resolved inline, while the others come from the locals
                // above.
                DefaultCartInteractor(
                    provider,
                    dispatcher,
                    repository,
                    get<DefaultSessionInteractor>(),
                    channel,
                    logger,
                )
            }
        }
    }
}
