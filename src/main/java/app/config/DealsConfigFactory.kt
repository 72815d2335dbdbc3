/*
 * For id 0 returns a deals configuration whose first argument is false and whose phone-number flag
 * comes from a default instance; other ids yield a balance-summary content serializer.
 */
package app.config

import com.caltano.platform.framework.config.DealsConfiguration
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetContentState

class DealsConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> DealsConfiguration(false, DealsConfiguration().cpgOffersShowAndEditPhoneNumber)
            else -> BalanceSummaryWidgetContentState.serializer()
        }
}
