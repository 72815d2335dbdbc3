/*
 * Picks one of two unrelated actions by kind. Kind 0 registers deals bindings in a Koin module and
 * returns Unit. Any other kind returns a copy of a web-view state whose common state is set to
 * loading.
 */
package app.deals2

import app.di.factories.ProductsKoinDefinitions
import app.lambdas2.DealsFactoryLambda
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsRepository
import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState
import com.caltano.platform.framework.mvi.LoadState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Either registers the deals interactor (factory) and repository (singleton) in a Koin module,
 * or marks a [WebViewComponentModelState] as loading.
 */
@Suppress("UNCHECKED_CAST")
class DealsModuleDefinition(val kind: Int) : (Any) -> Any {
    /**
     * The expected input type depends on kind, so an input that does not match it throws
     * ClassCastException at the cast.
     */
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            val module = it as Module
            // With Koin's factory, each request gets a new interactor, while single keeps one
            // repository instance per module.
            module.factory<DefaultDealsInteractor>(definition = DealsFactoryLambda(1) as Definition<DefaultDealsInteractor>)
            module.single<DefaultDealsRepository>(definition = ProductsKoinDefinitions(2) as Definition<DefaultDealsRepository>)
            Unit
        }
        else -> {
            val state = it as WebViewComponentModelState
            state.copy(state.commonState.copy(LoadState.Loading(true)))
        }
    }
}
