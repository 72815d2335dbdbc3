/*
 * Selector 0 only checks that its arguments are a String and a nullable Boolean, then returns
 * Unit. Any other selector takes a Scope and a ParametersHolder and returns a new
 * DefaultDealsInteractor.
 */
package app.lambdas2

import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Small lambdas merged into one class; [selector] picks the body that runs.
class DealsFactoryLambda(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                p2 as Boolean?
                Unit
            }
            else -> {
                val scope: Scope = p1 as Scope
                val holder: ParametersHolder = p2 as ParametersHolder
                // Koin throws if no DefaultDealsRepository is registered in this scope or in the
                // scopes it links to.
                val repository: DefaultDealsRepository = scope.get<DefaultDealsRepository>()
                DefaultDealsInteractor(repository = repository)
            }
        }
    }
}
