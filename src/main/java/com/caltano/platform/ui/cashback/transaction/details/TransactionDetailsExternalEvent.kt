/*
 * Declares a closed set of serializable events implementing ExternalEvent. In polymorphic
 * serialization, each subtype's SerialName string is written as its type discriminator, so
 * renaming a Kotlin class leaves its encoded form unchanged.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class TransactionDetailsExternalEvent : ExternalEvent {

    /**
     * All three fields are nullable, so whatever handles this event has to cope with any of them
     * being null.
     */
    @Serializable
    @SerialName("DidClickFileClaimRow")
    data class DidClickFileClaimRow(
        val offerId: String?,
        val activityType: RebateActivityType?,
        val transactionId: String?
    ) : TransactionDetailsExternalEvent()

    @Serializable
    @SerialName("DidClickDetailsRow")
    data class DidClickDetailsRow(val rebateId: String) : TransactionDetailsExternalEvent()

    @Serializable
    @SerialName("DidPressTransactionDetailsContactSupportFileClaim")
    data class DidPressTransactionDetailsContactSupportFileClaim(
        val supportEmail: String,
        val subject: String,
        val body: String
    ) : TransactionDetailsExternalEvent()

    /**
     * The class does not tie selectedIndex to the bounds of imagePaths.
     */
    @Serializable
    @SerialName("DidPressSubmittedImage")
    data class DidPressSubmittedImage(
        val selectedIndex: Int,
        val imagePaths: List<String>
    ) : TransactionDetailsExternalEvent()
}
