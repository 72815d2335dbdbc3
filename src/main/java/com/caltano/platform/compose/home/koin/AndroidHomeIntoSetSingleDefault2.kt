package com.caltano.platform.compose.home.koin

import com.caltano.platform.compose.home.navigation.HomeFullScreenNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the full-screen home's navigation context config and adds it to the set of [qualifier]:
 * the set entry and the definition's value are one object.
 */
class AndroidHomeIntoSetSingleDefault2(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> HomeFullScreenNavigationContextConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFullScreenNavigationContextConfig {
        val config = HomeFullScreenNavigationContextConfig()
        scope.getSet<Any>(qualifier).add(config)
        return config
    }
}
