package com.caltano.platform.compose.home.koin

import com.caltano.platform.compose.home.navigation.HomeNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the home tab's navigation context config and adds it to the set of [qualifier]: the set
 * entry and the definition's value are one object.
 */
class AndroidHomeIntoSetSingleDefault1(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> HomeNavigationContextConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeNavigationContextConfig {
        val config = HomeNavigationContextConfig()
        scope.getSet<Any>(qualifier).add(config)
        return config
    }
}
