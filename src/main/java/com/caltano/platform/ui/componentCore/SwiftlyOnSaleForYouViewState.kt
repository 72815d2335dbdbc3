/*
 * Wraps a horizontal product list state as an identifiable on-sale section.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyOnSaleForYouViewState(
    override val id: String = "",
    val items: SwiftlyHorizontalListViewState.Products
):ViewState
