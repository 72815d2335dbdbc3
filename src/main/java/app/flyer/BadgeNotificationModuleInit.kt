/*
 * A function object branching on caseIndex: 0 turns off the specific-store loading flag on a
 * flyers list state; any other index registers the badge notification channel as a Koin singleton.
 */
package app.flyer

import app.coupons.CouponsKoinFactory
import com.caltano.platform.flyers.presentation.list.FlyersListModelState
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
class BadgeNotificationModuleInit(
  val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val persistentState = p1 as FlyersListModelState
        persistentState.copy(
          isLoadingSpecificStore = false,
        )
      }
      else -> {
        val module = p1 as Module
        module.single<DefaultBadgeNotificationChannel>(definition = CouponsKoinFactory(0) as Definition<DefaultBadgeNotificationChannel>)
        // Unit is returned because this branch works only by changing the module.
        Unit
      }
    }
  }
}
