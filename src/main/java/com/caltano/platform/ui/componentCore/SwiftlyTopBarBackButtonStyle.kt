package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * The top bar's navigation button: an arrow back or a close cross.
 */
@Serializable
enum class SwiftlyTopBarBackButtonStyle {
    Back, Close
}

typealias BackButtonStyle = SwiftlyTopBarBackButtonStyle
