package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Map pin look: a store or the user's store, focused or not.
 */
@Serializable
enum class SwiftlyMapPinStyle {
    Standard, StandardFocus, MyStore, MyStoreFocus
}
