/*
 * Implements a one-argument callback whose branch is fixed by selector. Branch 0 fills a Koin
 * module with application-level singletons. The other branches return a copy of a UI model state
 * with fields taken from the payload. The argument p1 must match the branch as well: a Module for
 * 0 and the matching model state otherwise.
 */
package koinmodules

import android.content.Context
import com.caltano.platform.app.koin.ApplicationKoinModuleProvider
import com.caltano.platform.app.sdk.DefaultSwiftlyImageFileProvider
import com.caltano.platform.componentlibrary.compose.util.SwiftlyImageFileProvider
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsArguments
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * The type of payload depends on the selector. Selector 0 expects ApplicationKoinModuleProvider, 1
 * expects BriveTecPageDetails, 2 expects CashOutMethodsArguments, and any other value expects
 * ProductComponentViewState. A mismatch throws ClassCastException at invoke.
 */
class ProviderModuleLambda(
    private val payload: Any,
    private val selector: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (selector) {
            0 -> {
                val module = p1 as Module
                val provider = payload as ApplicationKoinModuleProvider
                run {
                  // Registers the application Context as a singleton. AppProviderFactory returns
                  // provider.app whenever Koin runs the definition.
                  module.single<Context>(definition = AppProviderFactory(provider))
                }
                run {
                  @Suppress("UNCHECKED_CAST")
                  val definition = ViewModelFactoryLambda(0) as Definition<DefaultSwiftlyImageFileProvider>
                  // A single DefaultSwiftlyImageFileProvider instance is also bound to
                  // SwiftlyImageFileProvider, so asking Koin for either type returns that same
                  // object. The cast is needed because ViewModelFactoryLambda is declared to
                  // return Any.
                  module.single<DefaultSwiftlyImageFileProvider>(definition = definition) bind SwiftlyImageFileProvider::class
                }
                Unit

              }
            1 -> {
                val state = p1 as BriveTecPageModelState
                // contentCount becomes the number of content items in the details, so four items
                // give 4.
                state.copy(
                  contentCount = (payload as BriveTecPageDetails).content.size
                )
              }
            2 -> {
                val state = p1 as CashOutMethodsModelState
                // Marks the arguments as received and takes the flow type from them.
                state.copy(
                  wereArgsInitialised = true,
                  flowType = (payload as CashOutMethodsArguments).flowType
                )
              }
            else -> {
                val state = p1 as ProductListModelState
                // Replaces only the card list with the payload's component states and keeps the
                // other fields unchanged.
                state.copy(
                  hProductCardViewStates = (payload as ProductComponentViewState<*>).productComponentViewStates
                    as List<SwiftlyHProductCardViewState>
                )
              }
        }
    }
}
