package com.caltano.platform.framework.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.stickyHeader
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
fun LazyListIntervalContent.swiftlyStickyHeader(
    content: @Composable SwiftlyStickyHeaderScope.() -> Unit,
) = stickyHeader {
    // Each composition of the header builds a fresh scope container and runs content as its
    // receiver.
    SwiftlyStickyHeaderScopeContainer().content()
}
