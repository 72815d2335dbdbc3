package com.caltano.platform.ui.loyalty.coupons

/**
 * Carries the ordering ID tapped in the refine sheet.
 */
internal data class OnRefineSheetOrderingClicked(
    val id: String,
) : CouponsListIntent()
