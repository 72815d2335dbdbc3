package com.caltano.platform.ui.componentCore

/**
 * The map pin sample screen's pins, one for each [SwiftlyMapPinStyle]; the id of each is the label
 * shown above it.
 */
object FakeMapPinViewState {
    val first = SwiftlyMapPinViewState(id = "Standard", style = SwiftlyMapPinStyle.Standard)
    val second = SwiftlyMapPinViewState(id = "Standard Focus", style = SwiftlyMapPinStyle.StandardFocus)
    val third = SwiftlyMapPinViewState(id = "My Store", style = SwiftlyMapPinStyle.MyStore)
    val fourth = SwiftlyMapPinViewState(id = "My Store Focus", style = SwiftlyMapPinStyle.MyStoreFocus)
}
