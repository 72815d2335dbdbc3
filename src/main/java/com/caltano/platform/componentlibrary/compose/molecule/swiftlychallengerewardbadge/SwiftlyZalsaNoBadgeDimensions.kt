package com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge

import androidx.compose.ui.unit.dp

/** Size of the challenge reward badge: a 40 dp square. */
internal object SwiftlyZalsaNoBadgeDimensions {
    val size = 40.dp
}
