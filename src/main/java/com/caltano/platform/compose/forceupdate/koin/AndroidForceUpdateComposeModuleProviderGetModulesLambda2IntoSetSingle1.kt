/*
 * Creates a ForceUpdateNavigationEventHandler when Koin resolves this definition and adds it to
 * the set getSet returns for the qualifier, so the handler is reachable both directly and through
 * that set.
 */
package com.caltano.platform.compose.forceupdate.koin

import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin single definition that also registers the handler in the multibound set for the qualifier.
public class AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingle1(
    public val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> ForceUpdateNavigationEventHandler {

    public override fun invoke(scope: Scope, it: ParametersHolder): ForceUpdateNavigationEventHandler {
        val forceUpdateNavigationEventHandler = ForceUpdateNavigationEventHandler()
        // The set only gains the handler when this factory runs, so nothing is added until the
        // definition is first resolved.
        getSet(scope, qualifier).add(forceUpdateNavigationEventHandler)
        return forceUpdateNavigationEventHandler
    }
}
