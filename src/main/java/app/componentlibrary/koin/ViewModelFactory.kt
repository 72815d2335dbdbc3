/*
 * Builds view models for Koin from a scope and a parameters holder, and the constructor's kind
 * chooses which one. Each branch gets the qualified view model dispatcher and the shared view
 * model dependencies from the given scope. The holder is never read.
 */
package app.componentlibrary.koin

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.DefaultLanraRioDemoViewModel
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.presentation.categoryselection.DefaultDealsCategoriesViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions; `kind` selects which view model is built.
class ViewModelFactory(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Kind 0 gives the demo view model. Every other value, negatives included, falls through
        // to the deals categories view model, so an unknown kind never fails here.
        return when (kind) {
            0 -> {
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                DefaultLanraRioDemoViewModel(dispatcher, dependencies)
            }
            else -> {
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                // Only the deals branch resolves an interactor, and the constructor takes it
                // before the dispatcher and dependencies.
                val interactor = scope.get<DefaultDealsInteractor>()
                DefaultDealsCategoriesViewModel(interactor, dispatcher, dependencies)
            }
        }
    }
}
