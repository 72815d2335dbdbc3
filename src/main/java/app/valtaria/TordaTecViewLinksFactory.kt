/*
 * Koin factory that builds the view links view model: it takes a coroutine dispatcher chosen by
 * the view model dispatcher qualifier and the view model dependencies from the scope, then adds
 * encodeUrl from the module provider given at construction.
 */
package app.valtaria

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.valtaria.AndroidValtaRiaPresentationKoinModuleProvider
import com.caltano.platform.feature.valtaria.alllinks.DefaultValtaRiaViewLinksViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TordaTecViewLinksFactory(private val linkToolModuleProvider: AndroidValtaRiaPresentationKoinModuleProvider) : (Scope, ParametersHolder) -> DefaultValtaRiaViewLinksViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultValtaRiaViewLinksViewModel {
        val dispatcher =
            scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
        val viewModelDependencies = scope.get<ViewModelDependencies>()

        // Parameters passed at injection are ignored, and each call constructs a new view model.
        return DefaultValtaRiaViewLinksViewModel(dispatcher, viewModelDependencies, linkToolModuleProvider.encodeUrl)
    }
}
