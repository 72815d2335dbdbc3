/*
 * Koin definition that creates a CartNavigationEventHandler, adds it to the NavigationEventHandler
 * set that getSet gives for the qualifier, and returns that same instance.
 */
package com.caltano.platform.compose.cart.koin

import com.caltano.platform.compose.cart.navigation.CartNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class CartNavigationEventHandlerSingle(
	private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, CartNavigationEventHandler> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CartNavigationEventHandler {
		val item = CartNavigationEventHandler()
		p1.getSet<NavigationEventHandler>(qualifier).add(item)
		return item
	}
}
