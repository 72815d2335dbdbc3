/*
 * Koin definition factory that builds a ScanNavigationContextConfig and also adds it to the
 * NavigationContextConfig set registered under the given qualifier. Readers of that set see the
 * scan tab only after this definition has run.
 */
package com.caltano.platform.framework.scan.ui.compose.koin

import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.scan.ui.compose.navigation.ScanNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScanNavigationContextConfigSingle(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, ScanNavigationContextConfig> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ScanNavigationContextConfig {

        // also returns the new config after adding it, so Koin holds the same instance as the set.
        return ScanNavigationContextConfig().also { scope.getSet<NavigationContextConfig>(qualifier).add(it) }
    }
}
