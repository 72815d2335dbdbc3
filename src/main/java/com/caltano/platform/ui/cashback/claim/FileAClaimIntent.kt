/*
 * Lists the claim flow's user actions as a sealed hierarchy, so a `when` over them can be
 * exhaustive.
 */
package com.caltano.platform.ui.cashback.claim

sealed class FileAClaimIntent {

    /**
     * The only intent that carries data: the tapped offer's id.
     */
    data class OnSelectedOfferRowTapped(val offerId: String) : FileAClaimIntent()
    object OnSelectOfferRowClicked : FileAClaimIntent()
    object OnOfferSelectionCtaClicked : FileAClaimIntent()
    object OnCtaClicked : FileAClaimIntent()
    object OnDialogConfirmed : FileAClaimIntent()
    object OnDialogDismissed : FileAClaimIntent()
    object OnContactSupportCtaClicked : FileAClaimIntent()
}
