/*
 * Dispatches on kind. Kind 0 maps a service Coupon with the data source's static mapCoupon. Kind 1
 * fills the outer descriptor of a sealed-class serializer. Kind 2 copies the rebates showBadge
 * flag from app configuration into the offers list state. Other kinds set the selected tab content
 * of the reward points history state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.loyalty.mapping

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.swiftlyservice.loyalty.model.Coupon
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListModelState
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOffersListViewModel
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryModelState
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistorySelectedTabContent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Shared function object; [kind] selects which mapping is applied to the argument. */
class LoyaltyMappingLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> DefaultCouponsRemoteDataSource.mapCoupon(captured as DefaultCouponsRemoteDataSource, arg as Coupon)
            1 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // The sealed descriptor gets two elements: a type string naming the subclass, and
                // a value whose nested descriptor is filled by LoyaltyArgumentsLambda kind 1.
                builder.element("type", String.serializer().descriptor)
                val serializer = captured as SealedClassSerializer<*>
                // For a base class named Offer, the nested serial name becomes
                // kotlinx.serialization.Sealed<Offer> with kind CONTEXTUAL. The cast to a builder
                // receiver lambda works only because kind 1 casts its argument back to
                // ClassSerialDescriptorBuilder.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        builder = LoyaltyArgumentsLambda(serializer, 1) as ClassSerialDescriptorBuilder.() -> Unit,
                    ),
                )
                // The serializer's _annotations are copied onto the outer descriptor.
                builder.annotations = serializer._annotations
                Unit
            }
            2 -> {
                val state = arg as CpgOffersListModelState
                val viewModel = captured as DefaultCpgOffersListViewModel
                // The provider is cast to AppConfigurationProviderImpl, so any other
                // implementation throws ClassCastException here.
                state.copy(
                    showBadge = (viewModel.dependencies.appConfigurationProvider as AppConfigurationProviderImpl)
                        .loyaltyConfiguration.rebatesConfiguration.showBadge,
                )
            }
            else -> {
                val state = arg as RewardPointsHistoryModelState
                // Only the selected tab content is replaced, and the cast fails if captured holds
                // another type.
                state.copy(selectedTabContent = captured as RewardPointsHistorySelectedTabContent)
            }
        }
}
