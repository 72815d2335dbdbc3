package com.caltano.platform.componentlibrary.compose.container.swiftlypinnablecontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.layout.LocalPinnableContainer

@Composable
public fun SwiftlyPinnableContainer(
    onDispose: () -> Unit,
    content: @Composable () -> Unit,
) {
    val container = LocalPinnableContainer.current
    // Keyed on the container, so a new container pins afresh and the old handle is released. A
    // null container pins nothing.
    DisposableEffect(container) {
        // Keep the enclosing pinnable container pinned while this composable is in the composition
        val pinnedHandle = container?.pin()
        // The caller's callback runs before the pin is released.
        this.onDispose {
            onDispose()
            pinnedHandle?.release()
        }
    }
    content()
}
