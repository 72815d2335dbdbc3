/*
 * Either ignores a string or, for any branch but 0, fills the given Koin module with
 * federated-content interactor and repository singletons.
 */
package app.lambdas2

import app.di.modules5.LocalRepositorySingleDefinitions
import app.di.modules5.RemoteInteractorSingleDefinitions
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class FederatedContentModule(val branch: Int) : (Any?) -> Any? {
    /**
     * The suppression covers the two generic casts below, which the runtime checks only as
     * functions, not by the type they produce.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String
                Unit
            }
            else -> {
                p1 as Module
                p1.single<DefaultFederatedContentInteractor>(definition = RemoteInteractorSingleDefinitions(1) as Definition<DefaultFederatedContentInteractor>)
                // Each singleton is keyed by its type argument, so the interactor and the
                // repository resolve independently.
                p1.single<DefaultFederatedContentRepository>(definition = LocalRepositorySingleDefinitions(1) as Definition<DefaultFederatedContentRepository>)
                Unit
            }
        }
    }
}
