/*
 * Five callbacks chosen by selector: a serial layout with a required type and two optional
 * booleans, coupon text parsing, mapping an Error to a ScanError, reading an account id, and
 * marking a verification state as loading.
 */
package app.di.modules2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.scan.ScanError
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class VerificationLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value1: Any?): Any? {
        return when (selector) {
            0 -> {
                value1 as ClassSerialDescriptorBuilder

                value1.element("type",String.serializer().descriptor,emptyList(),false)
                value1.element("showDivider",Boolean.serializer().descriptor,emptyList(),true)
                value1.element("hasRowIcon",Boolean.serializer().descriptor,emptyList(),true)
            }

            1 -> SwiftlyHCouponCardViewState.Content.Clipped.parseText(value1 as kotlin.String)

            2 -> {
                value1 as Error

                // Server, NotFound and any Request error map to a missing product. Unauthorized,
                // Network, Cache and any Unknown error become a GenericError that carries the
                // original error.
                when (value1) {
                    Error.Server,
                    Error.NotFound, is
                    Error.Request -> ScanError.ProductNotFound()
                    Error.Unauthorized,
                    Error.Network,
                    Error.Cache, is
                    Error.Unknown -> ScanError.GenericError(value1)
                }
            }

            3 -> (value1 as ShopperAccount).id

            else -> (value1 as CodeVerificationModelState).copy(isLoading = true)
        }
    }
}
