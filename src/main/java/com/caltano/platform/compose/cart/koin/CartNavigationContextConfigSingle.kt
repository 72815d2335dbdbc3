/*
 * Koin definition that builds a CartNavigationContextConfig from the Context resolved in the
 * scope. It adds the config to the NavigationContextConfig set that getSet gives for the qualifier
 * and returns that same instance.
 */
package com.caltano.platform.compose.cart.koin

import android.content.Context
import com.caltano.platform.compose.cart.navigation.CartNavigationContextConfig
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class CartNavigationContextConfigSingle(
	private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, CartNavigationContextConfig> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CartNavigationContextConfig {
		val item = CartNavigationContextConfig(p1.get<Context>())
		p1.getSet<NavigationContextConfig>(qualifier).add(item)
		return item
	}
}
