/*
 * Koin definition callback that builds a LayoutlibFontResourceLoader, adds it to the set getSet
 * returns for the qualifier, and returns that same instance.
 */
package com.caltano.platform.feature.core.order.koin

import androidx.compose.ui.tooling.LayoutlibFontResourceLoader
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IntoSetSingleLambda(
    val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        parametersOf()
        // Resolved first, so if Koin cannot supply it the call throws before anything is added to
        // the set.
        scope.get<AppConfigurationProvider>()
        val instance = LayoutlibFontResourceLoader()
        val destination = scope.getSet<Any>(qualifier)
        destination.add(instance)
        return instance
    }
}
