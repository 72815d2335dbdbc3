/*
 * Builds a DefaultAgeVerificationLocalDataSource when Koin invokes this object as a definition. It
 * also adds each instance it builds to the set that getSet returns for the given qualifier, so the
 * same object can be reached directly and through that set.
 */
package com.caltano.platform.data.ageverification.impl.koin

import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class AgeVerificationLocalDataSourceSingle(
    val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> DefaultAgeVerificationLocalDataSource {
    /**
     * The parameters holder is ignored, and each call creates and adds a new instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultAgeVerificationLocalDataSource {
        // The created instance is also registered in the qualified multibinding set.
        val source = DefaultAgeVerificationLocalDataSource()
        scope.getSet<DefaultAgeVerificationLocalDataSource>(qualifier).add(source)
        return source
    }
}
