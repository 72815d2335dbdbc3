/*
 * Works as a two-argument factory, and kind picks the branch. Kind 0 reads a Koin scope and builds
 * the default interactor from the repository, the background-qualified dispatcher and a time
 * provider. Any other kind treats the two arguments as a string and a boolean for an ad placement
 * view state call.
 */
package app.di3

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.domain.bralevo.repository.DefaultBraleVoRepository
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BraleVoInteractorFactory(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scopeInput: Any?, parametersInput: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = scopeInput as Scope
                val parameters = parametersInput as ParametersHolder
                DefaultBraleVoInteractor(
                    scope.get<DefaultBraleVoRepository>(),
                    scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
                    scope.get<SystemTimeProvider>(),
                )
            }
            else -> SwiftlyAdPlacementViewState.Single.ignoreViewEvent(
                enabledAdPlacements = scopeInput as String,
                isVisible = parametersInput as Boolean,
            )
        }
    }
}
