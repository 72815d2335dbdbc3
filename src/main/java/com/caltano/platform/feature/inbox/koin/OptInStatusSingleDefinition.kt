/*
 * Builds a DefaultOptInStatusLocalLocalDataSource from the scope's AndroidSwiftlySettingsFactory
 * when Koin invokes this definition. It adds that object to the set getSet returns for the scope
 * and qualifier, then returns it, so both hold the same instance.
 */
package com.caltano.platform.feature.inbox.koin

import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class OptInStatusSingleDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, DefaultOptInStatusLocalLocalDataSource> {

    // Creates the single instance and also registers it in the set bound to the qualifier.
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultOptInStatusLocalLocalDataSource {
        val dataSource = DefaultOptInStatusLocalLocalDataSource(
            scope.get<AndroidSwiftlySettingsFactory>(),
        )
        // The qualifier picks which set gets the object, so definitions built with different
        // qualifiers fill separate sets.
        getSet(scope, qualifier).add(dataSource)
        return dataSource
    }
}
