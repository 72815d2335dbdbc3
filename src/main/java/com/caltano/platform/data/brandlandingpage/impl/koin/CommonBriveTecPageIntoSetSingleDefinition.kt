package com.caltano.platform.data.brandlandingpage.impl.koin

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRemoteDataSource
import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRepository
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the brand page repository on the remote data source and adds it to the Clearable set of
 * [qualifier].
 */
internal class CommonBriveTecPageIntoSetSingleDefinition(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> DefaultBriveTecPageRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultBriveTecPageRepository {
        val repository = DefaultBriveTecPageRepository(scope.get<DefaultBriveTecPageRemoteDataSource>())
        scope.getSet<Clearable>(qualifier).add(repository)
        return repository
    }
}
