package com.caltano.platform.ui.componentCore

/**
 * Sample dividers for the fakes of the components that hold one.
 */
object FakeDividerViewState {
    @JvmField
    val divider = SwiftlyDividerViewState(id = "Divider")

    @JvmField
    val cartItemDivider = SwiftlyDividerViewState(id = "Cart Item Divider")
}
