package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState

/** The products and coupons tabs of an interactive flyer, and which of them is shown. */
data class FlyerTabsContentViewState(
    val tabsViewState: SwiftlyTabsViewState,
    val selectedTabContent: SelectedTabContent,
)

/** Tab ids index [entries], so the order is the tabs' order: products first, then coupons. */
enum class SelectedTabContent {
    PRODUCTS,
    COUPONS,
}
