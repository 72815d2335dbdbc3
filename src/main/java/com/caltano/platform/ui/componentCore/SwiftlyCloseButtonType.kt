package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * The background a close button sits on, which picks its tint.
 */
@Serializable
public sealed class SwiftlyCloseButtonType {
    @Serializable
    public data object OnLight : SwiftlyCloseButtonType()

    @Serializable
    public data object OnDark : SwiftlyCloseButtonType()
}
