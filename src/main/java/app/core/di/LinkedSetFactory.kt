/*
 * Koin definition that returns a new empty LinkedHashSet, which keeps its elements in insertion
 * order.
 */
package app.core.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LinkedSetFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any = LinkedHashSet<Any?>()
}
