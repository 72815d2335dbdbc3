/*
 * Koin definition function that builds the local data source from the scope's settings factory. It
 * then adds the new instance to the Clearable set found under the given qualifier, so the instance
 * joins that set's other entries.
 */
package com.caltano.platform.data.bralevo.impl.koin

import com.caltano.platform.data.bralevo.impl.DefaultBraleVoLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class LocalDataSourceSingleLambda(val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, DefaultBraleVoLocalDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultBraleVoLocalDataSource {
        return DefaultBraleVoLocalDataSource(scope.get<AndroidSwiftlySettingsFactory>())
            .also<DefaultBraleVoLocalDataSource> {
                // Also registers the instance in the qualified multibound set.
                val set = scope.getSet<Clearable>(qualifier)
                // Each invocation adds its own new instance, and the class does not override
                // equals, so repeated calls leave one entry per instance.
                set.add(it)
            }
    }
}
