package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Whether a store is open.
 */
@Serializable
enum class StoreStatus {
    Open, Closed
}
