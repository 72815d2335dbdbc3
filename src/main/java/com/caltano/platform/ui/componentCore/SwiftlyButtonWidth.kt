/*
 * Lists the two serializable button width modes; SwiftlyButtonViewState defaults to Fill.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyButtonWidth {
    Fill, Hug
}
