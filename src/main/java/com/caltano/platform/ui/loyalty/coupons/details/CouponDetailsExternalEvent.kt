/*
 * Defines each event the coupon and rebate details screen sends outward as one sealed type, so a
 * when over it covers every case. Events without data are data objects; the rest carry a product,
 * offer or category id, a url, a flag, an offer, or the email, subject and body of a message.
 * Equality follows the carried values in every case. Data classes and objects get it generated,
 * and three plain classes spell out the same equals, hashCode and toString by hand.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the coupon (and rebate) details screen reports to its navigation router.
 */
@Serializable
public sealed class CouponDetailsExternalEvent : ExternalEvent {
    @Serializable
    public data object DidPressStoreSelector : CouponDetailsExternalEvent()

    @Serializable
    public data object DidPressScanButton : CouponDetailsExternalEvent()

    @Serializable
    public data object DidClickSignUp : CouponDetailsExternalEvent()

    /**
     * The explicit SerialName makes the serial discriminator this short name, while the unnamed
     * serializable events such as DidClickSignUp use their fully qualified class name.
     */
    @Serializable
    @SerialName("DidClickSignIn")
    public data object DidClickSignIn : CouponDetailsExternalEvent()

    /**
     * A plain class whose hand-written equals and hashCode compare only productId, so two events
     * for the same product are equal, just as with a data class.
     */
    public class DidClickProduct(public val productId: String) : CouponDetailsExternalEvent() {
        override fun toString(): String { return "DidClickProduct(productId=" + productId + ")" }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidClickProduct) return false
            if (productId != other.productId) return false
            return true
        }

        override fun hashCode(): Int = productId.hashCode()
    }

    /**
     * Two events are equal exactly when both carry the same flag; Boolean hashCode gives 1231 for
     * true and 1237 for false.
     */
    public class DidPressCashBackButton(public val ffCashOutMethodsEnabled: Boolean) : CouponDetailsExternalEvent() {
        override fun hashCode(): Int = ffCashOutMethodsEnabled.hashCode()
        override fun toString(): String { return "DidPressCashBackButton(ffCashOutMethodsEnabled=" + ffCashOutMethodsEnabled + ")" }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidPressCashBackButton) return false
            if (ffCashOutMethodsEnabled != other.ffCashOutMethodsEnabled) return false
            return true
        }
    }

    public class DidPressCategoryButton(public val categoryId: String?) : CouponDetailsExternalEvent() {
        override fun toString(): String { return "DidPressCategoryButton(categoryId=" + categoryId + ")" }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidPressCategoryButton) return false
            if (categoryId != other.categoryId) return false
            return true
        }

        /**
         * A null categoryId hashes to 0, and two events with null ids are equal.
         */
        override fun hashCode(): Int = categoryId?.hashCode() ?: 0
    }

    /**
     * These overrides take the place of the ones the data class would generate and give the same
     * results: equality and hash by offerId.
     */
    @Serializable
    @SerialName("DidPressRebateDetailsContactSupportFileClaim")
    public data class DidPressRebateDetailsContactSupportFileClaim(public val offerId: String) : CouponDetailsExternalEvent() {
        override fun toString(): String { return "DidPressRebateDetailsContactSupportFileClaim(offerId=" + offerId + ")" }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidPressRebateDetailsContactSupportFileClaim) return false
            if (offerId != other.offerId) return false
            return true
        }

        override fun hashCode(): Int = offerId.hashCode()
    }

    @Serializable
    @SerialName("DidPressTermsAndConditionsUrl")
    public data class DidPressTermsAndConditionsUrl(public val url: String) : CouponDetailsExternalEvent() {
        override fun toString(): String { return "DidPressTermsAndConditionsUrl(url=" + url + ")" }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidPressTermsAndConditionsUrl) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int = url.hashCode()
    }

    @Serializable
    @SerialName("RebateDetailsAuthorizationRequired")
    public data object RebateDetailsAuthorizationRequired : CouponDetailsExternalEvent()

    /**
     * offerData is a var, so equals and hashCode depend on whatever value it holds at the moment
     * they are called.
     */
    @Serializable
    @SerialName("RebateDetailsDidPressBraleVo")
    public data class RebateDetailsDidPressBraleVo(public var offerData: OfferData) : CouponDetailsExternalEvent()

    /**
     * All three message parts are required, non-null strings.
     */
    @Serializable
    @SerialName("RebateDetailsDidPressContactSupport")
    public data class RebateDetailsDidPressContactSupport(
      public val email: String,
      public val subject: String,
      public val body: String,
    ) : CouponDetailsExternalEvent()
}
