package app.tordatec

import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.ValtaRiaViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; kind selects which one this instance builds.
class ValtaRiaDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kind 0 wraps the shared ValtaRiaViewModel for Android. Any other value builds a
     * JSMessageHandlerConfig from the List bound in scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (kind) {
            0 -> AndroidValtaRiaViewModel(scope.get<ValtaRiaViewModel>())
            else -> JSMessageHandlerConfig(scope.get(List::class), emptyList())
        }
    }
}
