/*
 * Serves three two-argument roles by selector. Selector 0 is a no-op handler. Selector 1 wraps a
 * CouponDetailsViewModel, resolved from the given Koin scope, in its Android view model. Any other
 * selector builds a category multiplexer.
 */
package app.lambdas2

import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewModel
import org.koin.core.scope.Scope

class CouponModuleLambda(val selector: Int) : (Any?, Any?) -> Any?  {
	override fun invoke(param1: Any?, param2: Any?): Any?  {
		return when(selector) {
			// The interstitial ad's default two-string callback: does nothing.
			0 -> Unit
			1 -> {
				val viewModel = (param1 as Scope).get<CouponDetailsViewModel>()
				AndroidCouponDetailsViewModel(viewModel)
			}
			else -> {
				// Neither argument is read, and each call constructs a new multiplexer instance.
				DefaultAllCouponsByCategoryMultiplexer()
			}
		}
	}
}
