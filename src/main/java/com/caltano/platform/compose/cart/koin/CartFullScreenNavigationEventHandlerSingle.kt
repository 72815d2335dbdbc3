/*
 * Koin definition that creates a CartFullScreenNavigationEventHandler, adds it to the
 * NavigationEventHandler set that getSet gives for the qualifier, and returns the same instance,
 * so the set entry and the returned object are one object.
 */
package com.caltano.platform.compose.cart.koin

import com.caltano.platform.compose.cart.navigation.CartFullScreenNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class CartFullScreenNavigationEventHandlerSingle(
	private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, CartFullScreenNavigationEventHandler> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CartFullScreenNavigationEventHandler {
		val item = CartFullScreenNavigationEventHandler()
		p1.getSet<NavigationEventHandler>(qualifier).add(item)
		return item
	}
}
