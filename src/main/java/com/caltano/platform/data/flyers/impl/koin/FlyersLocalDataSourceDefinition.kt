package com.caltano.platform.data.flyers.impl.koin

import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for the [DefaultFlyersLocalDataSource]
 *
 * @param qualifier the [StringQualifier] of the set the data source is added to.
 */
public class FlyersLocalDataSourceDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call builds a new data source and adds it to the Clearable set named by qualifier, so
     * clearing that set also clears this instance.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // The data source adds itself to the set it is given.
        return DefaultFlyersLocalDataSource(scope.getSet<Any>(qualifier))
    }
}
