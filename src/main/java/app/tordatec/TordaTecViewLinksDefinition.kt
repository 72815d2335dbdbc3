/*
 * Hands Koin one of three objects by kind, from the scope it is given: a wrapped view model, an
 * interactor, or a one-element parser list for any other kind.
 */
package app.tordatec

import com.caltano.platform.feature.identity.data.DefaultAnonymousStoreRepository
import com.caltano.platform.feature.identity.domain.DefaultAnonymousStoreInteractor
import com.caltano.platform.feature.valtaria.alllinks.AndroidValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksViewModel
import com.caltano.platform.feature.webview.presentation.WebDomainWebMessageParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; kind selects which one this instance builds.
class TordaTecViewLinksDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (kind) {
            0 -> AndroidValtaRiaViewLinksViewModel(scope.get<ValtaRiaViewLinksViewModel>())
            1 -> {
                // The repository is resolved but its result is discarded; the interactor takes no
                // arguments, yet this call still throws if the scope has no repository bound.
                scope.get<DefaultAnonymousStoreRepository>()
                DefaultAnonymousStoreInteractor()
            }
            else -> listOf(
                WebDomainWebMessageParser(),
            )
        }
    }
}
