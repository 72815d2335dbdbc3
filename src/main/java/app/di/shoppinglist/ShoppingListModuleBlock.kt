/*
 * Registers one app-wide shopping list interactor, built by kind 1 of the opt-in definition and
 * cast to its interface.
 */
package app.di.shoppinglist

import app.config.providers.OptInShoppingListAndWelcomeDefinition
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import org.koin.dsl.module

val shoppingListModule = module {
    single<ShoppingListInteractor> {
        OptInShoppingListAndWelcomeDefinition(1)(this, it) as ShoppingListInteractor
    }
}
