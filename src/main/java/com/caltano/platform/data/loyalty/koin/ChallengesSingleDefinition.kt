/*
 * Koin definition that, on each invocation, creates a challenges cache on swiftlyCoroutineContext,
 * records it in the Clearable set under the qualifier and returns that same instance.
 */
package com.caltano.platform.data.loyalty.koin

import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ChallengesSingleDefinition(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val clearable = InMemoryChallengesLocalDataSource(swiftlyCoroutineContext)
        // The set entry and the returned object are the same instance.
        scope.getSet<Clearable>(qualifier).add(clearable)
        return clearable
    }
}
