/*
 * Builds the recipe view model for briveTecModule from two scope lookups, the dispatcher bound
 * under viewModelDispatcherQualifier and the shared ViewModelDependencies, on each invocation.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.DefaultBriveTecPageRecipeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecipeViewModelFactory : Function2<Scope, ParametersHolder, DefaultBriveTecPageRecipeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultBriveTecPageRecipeViewModel {
        // Returns the concrete Default class, which briveTecModule's definition exposes as
        // BriveTecPageRecipeViewModel.
        return DefaultBriveTecPageRecipeViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
        )
    }
}
