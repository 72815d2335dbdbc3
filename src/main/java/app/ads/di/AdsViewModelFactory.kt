/*
 * Koin factory for DefaultAdsViewModel that resolves every dependency from the scope at call time:
 * the dispatcher under the view-model qualifier, the view-model dependencies, the ads interactor,
 * an AdImpressor and the app lifecycle monitor.
 */
package app.ads.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdImpressor
import com.caltano.platform.presentation.ads.DefaultAdsViewModel
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AdsViewModelFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any {
        // AdImpressor is looked up by its interface type, so the scope must hold a binding for
        // that type.
        return DefaultAdsViewModel(
            scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<DefaultAdsInteractor>(),
            scope.get<AdImpressor>(),
            scope.get<AndroidAppLifecycleMonitor>(),
        )
    }
}
