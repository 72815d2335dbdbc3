/*
 * Builds an Android-side view model that wraps a platform view model taken from the Koin scope,
 * and the constructor argument chooses which pair is built.
 */
package app.koin.definitions

import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.HomePageViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsAndRebatesListScreenViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelDefinition(
  val viewModelType: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): Any {
    // Only 0 selects the home pair; any other value, such as 1 or -1, falls through to the coupons
    // and rebates wrapper, and the parameters holder is never read.
    when (viewModelType) {
      0 ->
        return AndroidHomePageViewModel(
          platformViewModel = scope.get<HomePageViewModel>(),
        )
      else ->
        return AndroidCouponsAndRebatesListScreenViewModel(
          platformViewModel = scope.get<CouponsAndRebatesListScreenViewModel>(),
        )
    }
  }
}
