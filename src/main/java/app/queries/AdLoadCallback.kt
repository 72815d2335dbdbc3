/*
 * Picks one of three jobs by kind: 0 maps a cursor row's first two columns through a
 * RemoveFactory, 1 copies a coupons screen state with the list type from its arguments, and any
 * other kind reports an ad load for a banner placement. Each branch casts factory to a different
 * type, so factory must match the kind.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyBannerAdViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenModelState

class AdLoadCallback(
  val factory: Any,
  val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> {
        val cursor = arg as SqlCursor
        // Columns 0 and 1 use !!, so a NULL in either throws a NullPointerException.
        val id = cursor.getString(0)!!
        val itemId = cursor.getString(1)!!
        (factory as RemoveFactory).invoke(id, itemId)
      }
      1 -> {
        val state = arg as CouponsAndRebatesListScreenModelState
        state.copy(listType = (factory as CouponsAndRebatesListScreenArguments).listType)
      }
      else -> {
        val adState = arg as String
        val multipleBanner = factory as SwiftlyAdPlacementViewState.MultipleBanner
        var bannerState: SwiftlyBannerAdViewState? = null
        // The scan keeps the first banner whose placementId equals the argument and ignores any
        // later matches.
        for (item in multipleBanner.bannerStateList) {
          if ((item as SwiftlyBannerAdViewState).placementId == adState) {
            bannerState = item
            break
          }
        }

        // Reports "Unknown" when no banner matches the placement or it has no id.
        multipleBanner.onAdLoadSuccess.invoke(adState, bannerState?.id ?: "Unknown")
        Unit
      }
    }
}
