/*
 * Returns, by constructor id, a phone-auth configuration, Unit, or one of three serializers for
 * shared links, rebate fetch modes and account attribute usage.
 */
package app.config

import com.caltano.platform.framework.config.PhoneAuthConfiguration
import com.caltano.platform.framework.config.PhoneAuthType
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeUsage
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode

class DefaultsSupplier(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                // A null supplied type falls back to the phoneAuthType of a default
                // PhoneAuthConfiguration; the second constructor argument is fixed at 6.
                val type = PhoneAuthTypeSupplier(0).invoke() as PhoneAuthType?
                PhoneAuthConfiguration(type ?: PhoneAuthConfiguration().phoneAuthType, 6)
            }
            1 -> SwiftlyShareSheetViewState.SharedLink.serializer()
            2 -> Unit
            3 -> RebatesListDataFetchMode.serializer()
            else -> AccountAttributeUsage.serializer()
        }
}
