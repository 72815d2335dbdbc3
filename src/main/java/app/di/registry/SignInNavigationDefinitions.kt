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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun signInNavigationDefinitions(): Module = module {
    // Wraps the shared sign-in view model so the Android lifecycle owns it.
    viewModel {
        AndroidSignInWithPhoneViewModel(get<SignInWithPhoneViewModel>())
    }
    // A new router is built per request. EmptyNavigationResult is passed in place of a result
    // object, unlike CartNavigationRouter's provider arguments.
    factory {
        CartFullScreenNavigationRouter(
            get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
            get<DefaultNavigationContextSwitcher>(),
            get<DefaultTordaTecNavigationRouter>(),
            get<ScreenNavigationTrackerImpl>(),
            EmptyNavigationResult,
        )
    }
}
