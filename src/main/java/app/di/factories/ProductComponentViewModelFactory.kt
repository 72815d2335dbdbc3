/*
 * Koin factory for the product component view model. It pulls the shopping list, cart, session,
 * home store and shopper account interactors from the scope, along with the shared view-model
 * dependencies and dispatcher. Injection parameters are ignored, so every instance is built only
 * from scope definitions.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The session interactor is requested by the concrete DefaultSessionInteractor type, so a
 * definition must be registered or bound under that class, or resolution fails when this view
 * model is created.
 */
internal val productComponentViewModelFactory: Function2<Scope, ParametersHolder, DefaultProductComponentViewModel> = { scope: Scope, _: ParametersHolder ->
    DefaultProductComponentViewModel(
        shoppingListInteractor = scope.get<ShoppingListInteractor>(),
        cartInteractor = scope.get<CartInteractor>(),
        sessionInteractor = scope.get<DefaultSessionInteractor>(),
        userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
        shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
        viewModelDependencies = scope.get<ViewModelDependencies>(),
        singleThreadDispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
    )
}
