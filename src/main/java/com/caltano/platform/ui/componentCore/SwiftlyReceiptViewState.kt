package com.caltano.platform.ui.componentCore

/**
 * An order's summary: its title, the subtotal, and the savings when there are any.
 */
data class SwiftlyReceiptViewState(
    override val id: String = "",
    val titleText: String,
    val subtotalText: String,
    val subtotalAmount: String,
    val savingsText: String? = null,
    val savingsAmount: String? = null,
    val isSkeleton: Boolean = false,
) : ViewState
