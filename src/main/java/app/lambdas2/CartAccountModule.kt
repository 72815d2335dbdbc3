/*
 * Selects one of five behaviours by branch: two string handlers that do nothing, an avatar id
 * reader, a Koin block registering cart singletons, and a reducer that clears the selected store.
 */
package app.lambdas2

import app.di.modules.OtpAndCartDefinitions
import app.di2.NavigationRouterFactory
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartRepository
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeModelState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
class CartAccountModule(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                // The expired coupon card's default action: it does nothing with the id.
                p1 as String
                Unit
            }
            1 -> {
                // A null avatar id gives null, an id without "/" comes back whole, and
                // "images/avatars/fox" gives "fox".
                p1 as ShopperAccount
                // Picks the last segment of the "/"-separated avatar id
                p1.attributes.avatarId?.split("/")?.last()
            }
            2 -> {
                p1 as String
                Unit
            }
            3 -> {
                p1 as Module
                // Both generic casts are unchecked, so only the function shape is checked here,
                // and each singleton is keyed by its type argument.
                p1.single<CartInteractor>(definition = OtpAndCartDefinitions(1) as Definition<CartInteractor>)
                p1.single<DefaultCartRepository>(definition = NavigationRouterFactory(2) as Definition<DefaultCartRepository>)
                Unit
            }
            else -> {
                p1 as RewardDetailsCompositeModelState
                p1.copy(selectedStoreId = null)
            }
        }
    }
}
