/*
 * Creates a new component-library navigation context config, adds it to the set that getSet
 * returns for this scope and qualifier, and returns that same instance, so the framework can reach
 * it both directly and through that set.
 */
package com.caltano.platform.compose.componentlib.koin

import com.caltano.platform.compose.componentlib.navigation.ComponentLibNavigationContextConfig
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ComponentLibNavigationContextConfigDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, NavigationContextConfig> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationContextConfig {
        val addItem = ComponentLibNavigationContextConfig()
        // Each invocation builds and adds a new instance before returning it.
        getSet(scope, qualifier).add(addItem)
        return addItem
    }
}
