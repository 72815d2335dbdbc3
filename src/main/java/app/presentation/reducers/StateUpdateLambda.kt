/*
 * Picks a one-step state change by variant: hide the FlyerCouponModelState onboarding, flag a
 * general age-verification error, toggle store-timetable expansion, or run discardWrite on a
 * String. Any variant above 3 sets a navigation argument's type.
 */
package app.presentation.reducers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState

@Suppress("UNCHECKED_CAST")
class StateUpdateLambda(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any {
        return when (variant) {
            0 -> (state as FlyerCouponModelState).copy(showOnboarding = false)
            1 -> (state as AgeVerificationDetailsModelState).copy(generalError = true)
            // Flips the flag on each call, so true becomes false and false becomes true.
            2 -> (state as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).run { copy(storeTimetableExpanded = !storeTimetableExpanded) }
            3 -> SwiftlyFeaturedCardViewState.discardWrite(state as String)
            else -> (state as NavArgumentBuilder).run { type = NavType.k }
        }
    }
}
