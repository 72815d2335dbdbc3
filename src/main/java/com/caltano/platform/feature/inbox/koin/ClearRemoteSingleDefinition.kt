/*
 * Builds a ClearRemoteDataSource from the scope's MessageInboxSdk when Koin invokes this
 * definition. It adds that object to the set getSet returns for the scope and qualifier, then
 * returns it, so the set and the caller share one instance.
 */
package com.caltano.platform.feature.inbox.koin

import com.caltano.platform.feature.inbox.synorio.ClearRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ClearRemoteSingleDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, ClearRemoteDataSource> {

    // Creates the single instance and also registers it in the set bound to the qualifier.
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ClearRemoteDataSource {
        val dataSource = ClearRemoteDataSource(
            scope.get<MessageInboxSdk>(),
        )
        // Adding before the return means the set already holds the object when the caller gets it.
        getSet(scope, qualifier).add(dataSource)
        return dataSource
    }
}
