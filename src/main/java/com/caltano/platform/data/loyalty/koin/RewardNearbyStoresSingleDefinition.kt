/*
 * Koin definition that, on each call, makes a reward nearby-stores cache running on
 * swiftlyCoroutineContext, adds it to the qualifier's Clearable set and returns it.
 */
package com.caltano.platform.data.loyalty.koin

import com.caltano.platform.data.loyalty.nearbystores.InMemoryRewardNearbyStoresLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class RewardNearbyStoresSingleDefinition(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val clearable = InMemoryRewardNearbyStoresLocalDataSource(swiftlyCoroutineContext)
        // Without this step the new cache would be missing from the qualifier's Clearable set.
        scope.getSet<Clearable>(qualifier).add(clearable)
        return clearable
    }
}
