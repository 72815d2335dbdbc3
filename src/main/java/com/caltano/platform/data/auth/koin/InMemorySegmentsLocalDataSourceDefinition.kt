/*
 * Koin definition that builds an InMemoryShopperSegmentsLocalDataSource bound to
 * swiftlyCoroutineContext. It adds the instance to the set that scope.getSet returns for
 * qualifier, then returns it as the resolved instance.
 */
package com.caltano.platform.data.auth.koin

import com.caltano.platform.data.auth.segments.InMemoryShopperSegmentsLocalDataSource
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class InMemorySegmentsLocalDataSourceDefinition(
    val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
      scope: Scope,
      ph: ParametersHolder,
    ): Any =
        parametersOf().let {
            val instance = InMemoryShopperSegmentsLocalDataSource(singleThreadedContext = swiftlyCoroutineContext)
            // The same object is both stored in the set and returned, so both hold one shared
            // cache.
            scope.getSet<Any>(qualifier).add(instance)
            instance
        }
}
