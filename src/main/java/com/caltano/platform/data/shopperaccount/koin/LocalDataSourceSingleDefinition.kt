/*
 * Builds the shopper-account local data source from the scope's settings factory whenever Koin
 * resolves this definition, then puts that same instance into the set found under the qualifier
 * and returns it, so set consumers and direct injectors share one object.
 */
package com.caltano.platform.data.shopperaccount.koin

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Single definition that creates the local data source and also registers it
 * in the multibinding set bound to [qualifier].
 */
internal class LocalDataSourceSingleDefinition(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> DefaultShopperAccountLocalDataSource {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultShopperAccountLocalDataSource {
        val localDataSource = DefaultShopperAccountLocalDataSource(
            scope.get<AndroidSwiftlySettingsFactory>(),
        )
        // Each invocation adds its new instance, so the set gains one entry per call of this
        // definition.
        scope.getSet<DefaultShopperAccountLocalDataSource>(qualifier).add(localDataSource)
        return localDataSource
    }
}
