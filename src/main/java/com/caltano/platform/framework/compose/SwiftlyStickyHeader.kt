/*
 * Adds a sticky header to a lazy list whose content runs with a new, empty
 * SwiftlyStickyHeaderScope receiver, created each time the header lambda runs.
 */
package com.caltano.platform.framework.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.swiftlyStickyHeader(
    content: @Composable SwiftlyStickyHeaderScope.() -> Unit,
) = stickyHeader {
    SwiftlyStickyHeaderScopeContainer().content()
}

/**
 * The receiver of a sticky header's content.
 */
interface SwiftlyStickyHeaderScope

internal class SwiftlyStickyHeaderScopeContainer : SwiftlyStickyHeaderScope
