/*
 * Creates either a full-screen cart navigation router or the Android sign-in-with-phone view
 * model, depending on caseId. The router takes the UI dispatcher, context switcher, base router
 * and screen tracker from the scope. The view model wraps the SignInWithPhoneViewModel resolved
 * from the same scope.
 */
package app.di.registry

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationRouter
import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewModel
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// caseId selects which of the two definitions this instance creates
class SignInNavigationDefinitions(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (caseId) {
            // EmptyNavigationResult is passed in directly instead of being looked up, so it needs
            // no container binding.
            0 -> CartFullScreenNavigationRouter(
                get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                get<DefaultNavigationContextSwitcher>(),
                get<DefaultTordaTecNavigationRouter>(),
                get<ScreenNavigationTrackerImpl>(),
                EmptyNavigationResult,
            )
            else -> AndroidSignInWithPhoneViewModel(get<SignInWithPhoneViewModel>())
        }
    }
}
