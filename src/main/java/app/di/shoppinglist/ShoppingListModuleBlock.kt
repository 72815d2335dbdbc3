package app.di.shoppinglist

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.StubShoppingListInteractor
import org.koin.dsl.module

val shoppingListModule = module {
    // Registered as a single, so every consumer shares one interactor and its store-details
    // dependency.
    single<ShoppingListInteractor> {
        StubShoppingListInteractor()
    }
}
