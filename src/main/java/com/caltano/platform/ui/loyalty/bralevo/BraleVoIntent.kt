package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * Sealed, so every receipt-scan intent must be declared in this package and module.
 */
@Serializable
public sealed class BraleVoIntent : Intent {
    /** The scan button was tapped. */
    @Serializable
    data object OnBraleVoClicked : BraleVoIntent()

    /** The locked-submission dialog's primary button (contact support) was tapped. */
    @Serializable
    data object OnLockedReceiptSubmissionDialogConfirmed : BraleVoIntent()

    /** The locked-submission dialog was closed. */
    @Serializable
    data object OnLockedReceiptSubmissionDialogDismissed : BraleVoIntent()
}
