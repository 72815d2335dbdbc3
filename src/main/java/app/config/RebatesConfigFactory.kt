/*
 * For id 0 builds the rebates configuration with rebates and the cashback explainer image enabled;
 * any other id returns a serializer for the balance-summary composite intent.
 */
package app.config

import com.caltano.platform.framework.config.RebatesConfigurationBuilder
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeIntent
import com.caltano.platform.util.date.DateFormat

class RebatesConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                val builder = RebatesConfigurationBuilder()
                builder.rebatesEnabled = true
                builder.cashbackBalanceExplainerImageEnabled = true
                // This format comes from a rebates-specific supplier rather than the shared
                // DateFormatSupplier; a null result is passed to the builder unchanged.
                builder.expiryDateFormat = RebatesExpiryDateFormatSupplier(0).invoke() as DateFormat?
                builder.build()
            }
            else -> BalanceSummaryWidgetCompositeIntent.serializer()
        }
}
