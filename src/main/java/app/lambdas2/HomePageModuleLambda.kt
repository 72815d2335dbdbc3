/*
 * Chooses a module-setup callback by index. Index 0 casts its argument to String, indexes 1 and 2
 * return Unit, and any other index registers DefaultHomePageInteractor as a Koin singleton in the
 * given Module.
 */
package app.lambdas2

import app.core.di.DispatcherAndInteractorLambda
import com.caltano.platform.domain.homepage.DefaultHomePageInteractor
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Shared callback; index selects which body runs.
class HomePageModuleLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> {
      p1 as String
      Unit
    }
    1 -> Unit
    2 -> Unit
    else -> registerHomePageInteractor(p1 as Module)
  }

  // Registers DefaultHomePageInteractor as a singleton of the module.
  @Suppress("UNCHECKED_CAST")
  private fun registerHomePageInteractor(module: Module) {
    // The definition is DispatcherAndInteractorLambda with index 2. It is cast unchecked, so a
    // wrong result type is not caught at this point.
    module.single<DefaultHomePageInteractor>(
      definition = DispatcherAndInteractorLambda(2) as Definition<DefaultHomePageInteractor>,
    )
  }
}
