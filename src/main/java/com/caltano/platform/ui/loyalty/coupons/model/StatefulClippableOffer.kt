/*
 * Models a clippable offer as a sealed hierarchy of three immutable variants that share the same
 * display fields, a domain state and a separate UI state. Callers read the shared fields through
 * the base type and change the UI state only through withCouponState, which returns a new instance
 * of the same variant. Rebate adds redemption counts, Coupon adds an expiration display override
 * and a store exclusion status, and Cpg adds nothing.
 */
package com.caltano.platform.ui.loyalty.coupons.model

import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.coupons.CouponTag
import com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus
import kotlinx.serialization.Serializable

@Serializable
internal sealed class StatefulClippableOffer {
    abstract val id: String
    abstract val image: String
    abstract val thumbnail: String
    /**
     * The domain state is kept apart from uiState; withCouponState replaces only uiState, so this
     * value always carries over unchanged.
     */
    internal abstract val state: CouponState
    abstract val tag: CouponTag?
    abstract val brand: String
    abstract val value: String
    abstract val description: String
    abstract val summary: String
    abstract val expirationDate: String
    abstract val uiState: UICouponState
    abstract val categories: List<ObbeTix>
    abstract val redeemedDate: String?
    abstract val termsAndConditions: String
    abstract val displayValue: String
    abstract val clippingId: String

    /**
     * Each branch uses its own data class copy, so the result keeps its variant and every field
     * except uiState. Calling it with no argument yields a copy equal to the receiver. The when
     * needs no else branch because the class is sealed, so adding a variant will not compile until
     * it gets a branch here.
     */
    fun withCouponState(uiState: UICouponState = this.uiState): StatefulClippableOffer =
        when (this) {
            is Cpg -> copy(uiState = uiState)
            is Rebate -> copy(uiState = uiState)
            is Coupon -> copy(uiState = uiState)
        }

    /**
     * Unlike the other variants, this one carries redemptionsRemaining and maximumRedemptions, and
     * withCouponState carries both over unchanged.
     */
    internal data class Rebate(
        override val id: String,
        override val image: String,
        override val thumbnail: String,
        override val state: CouponState,
        override val tag: CouponTag?,
        override val brand: String,
        override val value: String,
        override val description: String,
        override val summary: String,
        override val expirationDate: String,
        override val uiState: UICouponState,
        override val categories: List<ObbeTix>,
        override val redeemedDate: String?,
        override val termsAndConditions: String,
        override val displayValue: String,
        override val clippingId: String,
        val redemptionsRemaining: Int,
        val maximumRedemptions: Int
    ) : StatefulClippableOffer()

    /**
     * Has exactly the shared fields and no extra ones.
     */
    internal data class Cpg(
        override val id: String,
        override val image: String,
        override val thumbnail: String,
        override val state: CouponState,
        override val tag: CouponTag?,
        override val brand: String,
        override val value: String,
        override val description: String,
        override val summary: String,
        override val expirationDate: String,
        override val uiState: UICouponState,
        override val categories: List<ObbeTix>,
        override val redeemedDate: String?,
        override val termsAndConditions: String,
        override val displayValue: String,
        override val clippingId: String
    ) : StatefulClippableOffer()

    /**
     * Unlike the other variants, this one carries a nullable expirationDateDisplayOverride and a
     * storeExclusionStatus, and withCouponState carries both over unchanged.
     */
    internal data class Coupon(
        override val id: String,
        override val image: String,
        override val thumbnail: String,
        override val state: CouponState,
        override val tag: CouponTag?,
        override val brand: String,
        override val value: String,
        override val description: String,
        override val summary: String,
        override val expirationDate: String,
        override val uiState: UICouponState,
        override val categories: List<ObbeTix>,
        override val redeemedDate: String?,
        override val termsAndConditions: String,
        override val displayValue: String,
        override val clippingId: String,
        val expirationDateDisplayOverride: String?,
        val storeExclusionStatus: StoreExclusionStatus
    ) : StatefulClippableOffer()
}
