/*
 * Supplies a Koin factory function that builds a navigation event handler and adds it to a set
 * found by qualifier.
 */
package com.caltano.platform.compose.cashback.koin

import com.caltano.platform.compose.cashback.navigation.balance.CashbackNavigationEventHandler
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Creates the handler and registers it in the multibound set for the given qualifier.
class CashbackNavigationEventHandlerProvider(private val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> CashbackNavigationEventHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CashbackNavigationEventHandler {
        return CashbackNavigationEventHandler().apply {
            // Each invocation adds a new instance, and the set is typed Any.
            scope.getSet<Any>(qualifier).add(this)
        }
    }
}
