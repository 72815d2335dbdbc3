/*
 * Enumerates the three arrow directions a row icon can take, serializable with kotlinx.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyRowArrowIcon {
    Up, Down, Right
}
