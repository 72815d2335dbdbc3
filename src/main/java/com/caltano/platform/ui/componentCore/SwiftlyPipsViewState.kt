/*
 * Holds the page count and the current page index for a pips display.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyPipsViewState(
    override val id: String = "",
    val pageCount: Int,
    val currentPageIndex: Int,
) : ViewState
