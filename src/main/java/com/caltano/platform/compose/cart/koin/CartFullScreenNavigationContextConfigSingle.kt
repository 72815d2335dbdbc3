/*
 * Koin definition that creates a CartFullScreenNavigationContextConfig, adds it to the
 * NavigationContextConfig set that getSet gives for the qualifier, and returns the same instance,
 * so the set entry and the returned object are one object.
 */
package com.caltano.platform.compose.cart.koin

import com.caltano.platform.compose.cart.navigation.CartFullScreenNavigationContextConfig
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class CartFullScreenNavigationContextConfigSingle(
	private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, CartFullScreenNavigationContextConfig> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CartFullScreenNavigationContextConfig {
		val item = CartFullScreenNavigationContextConfig()
		p1.getSet<NavigationContextConfig>(qualifier).add(item)
		return item
	}
}
