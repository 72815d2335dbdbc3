/*
 * Four card states, each serialized under its entry name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Address card state.
 */
@Serializable
enum class SwiftlyAddressCardStyle {
    Active, Inactive, Loading, Failed
}
