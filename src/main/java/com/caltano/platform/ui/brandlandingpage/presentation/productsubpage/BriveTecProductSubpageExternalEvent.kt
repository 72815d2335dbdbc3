package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Events that leave the brand page's product subpage; the brand page router handles them.
 */
internal sealed class BriveTecProductSubpageExternalEvent : ExternalEvent {
    /** A sign-up tap on one of the subpage's product cards. */
    data object DidClickSignUp : BriveTecProductSubpageExternalEvent()

    /** A product card tap, with the subpage's screen attributes at that moment. */
    data class DidClickBriveTecProductSubpageProduct(
        val productId: String,
        val screenAttributes: Map<String, String>,
    ) : BriveTecProductSubpageExternalEvent()
}
