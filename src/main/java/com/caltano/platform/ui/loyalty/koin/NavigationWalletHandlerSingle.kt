/*
 * Builds a WalletNavigationContextHandler for a Koin definition and adds that same instance to the
 * set fetched under the stored qualifier before returning it; the parameters argument is unused.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class NavigationWalletHandlerSingle(public val qualifier: StringQualifier) : (Scope, ParametersHolder) -> WalletNavigationContextHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletNavigationContextHandler {
        // The scope-backed provider defers resolving the wallet router until it is invoked.
        val handler = WalletNavigationContextHandler(NavigationWalletRouterProvider(scope))
        // Registers the handler in the multibound set for this qualifier.
        scope.getSet<WalletNavigationContextHandler>(qualifier).add(handler)
        return handler
    }
}
