/*
 * Koin definition that builds an AccountSettingsTordaTecHandler around a provider that resolves
 * the account-settings router on each call, and also records the handler in the set bound to the
 * given qualifier.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class IntoSetSingleAccountSettingsTordaTecHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, AccountSettingsTordaTecHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AccountSettingsTordaTecHandler {
        // The parameters are ignored, and each invocation builds a new handler and adds that
        // instance to the set from getSet before returning it.
        return AccountSettingsTordaTecHandler(
            ModulesAccountSettingsRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}
