/*
 * Lists the events the coupons list emits to its host as a sealed, kotlinx-serializable
 * ExternalEvent hierarchy, so each subtype encodes under its own serial name.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.objects.ListOfPairs
import com.caltano.platform.objects.emptyListOfPairs
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class CouponsListExternalEvent : ExternalEvent {

    /**
     * Encodes as "DidClickCouponOrRebate", not the class name; screenAttributes may be omitted and
     * defaults to empty.
     */
    @Serializable
    @SerialName("DidClickCouponOrRebate")
    public data class DidClickCoupon(
        public val couponId: String,
        public val couponIndex: Int,
        public val couponTitle: String,
        public val screenAttributes: ListOfPairs<String, String> = emptyListOfPairs(),
    ) : CouponsListExternalEvent()

    @Serializable
    @SerialName("DidClickViewAllCoupons")
    public data class DidClickViewAll(
        public val dataFetchParam: CouponsListDataFetchMode?,
        public val headlineTitle: String?,
    ) : CouponsListExternalEvent()

    @Serializable
    public data object DidPressSelectStore : CouponsListExternalEvent()

    @Serializable
    public data object DidClickEmptyStateButton : CouponsListExternalEvent()

    @Serializable
    public data object DidClickSignIn : CouponsListExternalEvent()

    @Serializable
    public data object DidClickSignUp : CouponsListExternalEvent()
}
