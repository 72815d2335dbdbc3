/*
 * Builds objects from a Koin scope, choosing which one by the classId given at construction. A
 * classId of 0 yields a ShoppingListNavigationRouter, 1 yields a no-op that returns Unit, and
 * every other value yields a DefaultCpgOfferDetailsViewModel. The arguments arrive untyped and
 * each branch casts them itself, so the caller must pass a Scope as the first argument for every
 * branch except 1. Dependencies are fetched with scope.get in the order written, so if one fails
 * to resolve, the branch stops before the later ones are looked up.
 */
package app.di.definitions2

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOfferDetailsViewModel
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * classId is an immutable val, so a given instance always takes the same branch; the suppression
 * covers the bare branch numbers.
 */
@Suppress("MagicNumber")
class NavigationAndCpgOfferDefinition(
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?): Any? = when (classId) {
        0 -> {
            val scope = first as Scope
            val dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier)
            val switcher = scope.get<DefaultNavigationContextSwitcher>()
            val tracker = scope.get<ScreenNavigationTrackerImpl>()
            val router = scope.get<DefaultTordaTecNavigationRouter>()
            val factory = scope.get<AuthNavigationStartEventFactory>()
            // The three provider objects are constructed here around the same scope rather than
            // fetched from it, so each call creates new providers.
            ShoppingListNavigationRouter(
                dispatcher,
                switcher,
                router,
                BaseNavigationRouterProvider(scope),
                ScopeRouterProvider(scope),
                FlyerFullscreenRouterProvider(scope),
                tracker,
                factory
            )
        }
        // Invoked with a String and a Boolean rather than a Koin scope: the no-op default of
        // Multiple's onViewEvent.
        1 -> {
            // A first argument that is not a String throws ClassCastException, as does a non-null
            // second argument that is not a Boolean; a null second argument passes.
            first as String
            second as Boolean?
            Unit
        }
        else -> {
            val scope = first as Scope
            val braleVoViewModel = scope.get<BraleVoViewModel>()
            val interactor = scope.get<DefaultRebatesInteractor>()
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            DefaultCpgOfferDetailsViewModel(dispatcher, dependencies, interactor, braleVoViewModel)
        }
    }
}
