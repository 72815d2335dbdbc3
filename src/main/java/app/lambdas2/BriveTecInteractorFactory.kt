/*
 * Chooses by caseIndex between two behaviours behind one untyped two-argument function. Case 0
 * checks that the arguments are a String and a Boolean and returns Unit. Every other index treats
 * the arguments as a Koin Scope and ParametersHolder and builds a DefaultBriveTecPageInteractor.
 */
package app.lambdas2

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRepository
import com.caltano.platform.domain.brandlandingpage.DefaultBriveTecPageInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BriveTecInteractorFactory(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex is fixed at construction, so an instance always takes the same branch.
        return when (this.caseIndex) {
            0 -> {
                // The single banner ad's default flag callback: ignores the id and the flag.
                p1 as String
                p2 as kotlin.Boolean
                Unit
            }
            else -> {
                p1 as Scope
                p2 as ParametersHolder
                // The repository is resolved with no qualifier and no parameters, so the scope's
                // default binding for DefaultBriveTecPageRepository is injected.
                DefaultBriveTecPageInteractor(
                    p1.get<DefaultBriveTecPageRepository>(
                        DefaultBriveTecPageRepository::class,
                        null,
                        null
                    )
                )
            }
        }
    }
}
