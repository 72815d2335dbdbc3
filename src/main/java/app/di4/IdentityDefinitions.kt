/*
 * Callback that either returns its target as the telemetry SDK, or turns a text value and an
 * optional epoch-milliseconds timestamp into a date-changed intent for the account view model.
 * Variant 0 takes the first path and any other variant takes the second.
 */
package app.di4

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent
import com.caltano.platform.telemetry.external.NewRelicNativeSdk
import java.util.Calendar
import java.util.TimeZone

class IdentityDefinitions(
    private val target: Any,
    private val variant: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> target as NewRelicNativeSdk
            else -> {
        val value = first as String
        val millis = second as Long?
        val dateValue: ShopperAttributeInput.DateValue? = if (millis != null) {
            // Reading the fields in UTC keeps the calendar date independent of the device time
            // zone. For example, millis 0 gives year 1970, month 0 + 1 = 1, day 1.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = millis
            // Calendar months are zero-based.
            ShopperAttributeInput.DateValue(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE),
            )
        } else {
            null
        }
        (target as AndroidUpdateShopperAccountViewModel).onIntent(
            UpdateShopperAccountIntent.OnDateChanged(
            value,
            dateValue,
        )
        )
        Unit
    }
        }
    }
}
