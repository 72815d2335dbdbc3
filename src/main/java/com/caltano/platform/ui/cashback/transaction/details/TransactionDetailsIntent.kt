/*
 * Lists the user actions the transaction details screen sends into the MVI framework as Intents,
 * each a serializable singleton with no data.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
sealed class TransactionDetailsIntent : Intent {
    @Serializable
    data object OnDetailsRowClicked : TransactionDetailsIntent()

    @Serializable
    data object OnFileClaimRowClicked : TransactionDetailsIntent()

    /**
     * Cancel, proceed and offer are the three choices of the claim confirmation dialog, each sent
     * as its own intent.
     */
    @Serializable
    data object OnClaimConfirmationDialogCancelPressed : TransactionDetailsIntent()

    @Serializable
    data object OnClaimConfirmationDialogProceedPressed : TransactionDetailsIntent()

    @Serializable
    data object OnClaimConfirmationDialogOfferPressed : TransactionDetailsIntent()
}
