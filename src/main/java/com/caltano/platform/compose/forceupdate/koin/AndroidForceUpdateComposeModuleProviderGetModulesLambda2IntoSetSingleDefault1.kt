/*
 * Creates a ForceUpdateNavigationContextConfig with an initial ForceUpdate, adds it to the set
 * getSet returns for the qualifier, and returns it as the resolved instance.
 */
package com.caltano.platform.compose.forceupdate.koin

import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateNavigationContextConfig
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin single definition that also registers the config in the multibound set for the qualifier.
public class AndroidForceUpdateComposeModuleProviderGetModulesLambda2IntoSetSingleDefault1(
    public val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> ForceUpdateNavigationContextConfig {

    public override fun invoke(scope: Scope, it: ParametersHolder): ForceUpdateNavigationContextConfig {
        val forceUpdateNavigationContextConfig = ForceUpdateNavigationContextConfig()
        // Sets the lateinit forceUpdate before anyone reads it; without this, defaultStartEvent or
        // addNavigation would throw UninitializedPropertyAccessException until a
        // ForceUpdateStartEvent arrives through getDestination.
        forceUpdateNavigationContextConfig.forceUpdate = ForceUpdate("", ForceUpdateType.Hard)
        getSet(scope, qualifier).add(forceUpdateNavigationContextConfig)
        return forceUpdateNavigationContextConfig
    }
}
