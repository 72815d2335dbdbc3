/*
 * Creates a new component-library navigation event handler, adds it to the set that getSet returns
 * for this scope and qualifier, and returns that same instance, so the framework can reach it both
 * directly and through that set.
 */
package com.caltano.platform.compose.componentlib.koin

import com.caltano.platform.compose.componentlib.navigation.ComponentLibNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ComponentLibNavigationEventHandlerDefinition(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, BaseNavigationEventHandler> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseNavigationEventHandler {
        val addItem = ComponentLibNavigationEventHandler()
        // The add happens on every invocation, so each resolution contributes its own instance.
        getSet(scope, qualifier).add(addItem)
        return addItem
    }
}
