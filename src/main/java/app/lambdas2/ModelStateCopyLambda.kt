package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.home.HomePageModelState

// Shared callback; index selects which body runs.
class ModelStateCopyLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  /**
   * Index 0 returns Unit without reading the argument; index 2 expects HomePageModelState and
   * higher indexes CompleteShopperAccountModelState.
   */
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> Unit
    1 -> (p1 as String).let { Unit }
    // The copy arguments are positional, so adding or reordering state properties changes which
    // one receives false.
    2 -> copyHomePageState(p1 as HomePageModelState) /* com.caltano.platform.ui.home.HomePageModelState */
    else -> copyShopperAccountState(p1 as CompleteShopperAccountModelState) /* com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState */
  }

  // Copies the state with its eighth property set to false.
  private fun copyHomePageState(state: HomePageModelState): HomePageModelState = state.copy(
    state.component1(),
    state.component2(),
    state.component3(),
    state.component4(),
    state.component5(),
    state.component6(),
    state.component7(),
    false,
  )

  // Copies the state with its sixth property set to false.
  private fun copyShopperAccountState(it: CompleteShopperAccountModelState): CompleteShopperAccountModelState = it.copy(
    it.component1(),
    it.component2(),
    it.component3(),
    it.component4(),
    it.component5(),
    false,
  )
}
