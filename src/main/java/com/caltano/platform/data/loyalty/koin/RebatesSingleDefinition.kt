/*
 * Koin definition that creates a rebates cache bound to swiftlyCoroutineContext, puts it into the
 * Clearable set kept under the qualifier, and hands it back as the result.
 */
package com.caltano.platform.data.loyalty.koin

import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class RebatesSingleDefinition(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val clearable = InMemoryRebatesLocalDataSource(swiftlyCoroutineContext)
        // The cache joins the shared set before it is returned.
        scope.getSet<Clearable>(qualifier).add(clearable)
        return clearable
    }
}
