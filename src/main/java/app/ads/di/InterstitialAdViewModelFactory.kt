/*
 * Koin factory for DefaultInterstitialAdViewModel. It resolves the view-model-qualified dispatcher
 * and the view-model dependencies, and passes in whatever AdsViewModel the scope binds to that
 * interface type.
 */
package app.ads.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.presentation.ads.DefaultInterstitialAdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InterstitialAdViewModelFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any =
        DefaultInterstitialAdViewModel(
            scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<AdsViewModel>(),
        )
}
