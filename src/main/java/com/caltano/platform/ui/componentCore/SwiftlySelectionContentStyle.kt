package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
@Serializable
sealed class SwiftlySelectionContentStyle
