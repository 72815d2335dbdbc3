/*
 * Builds the lazy-list content for a screen: an optional sticky top bar, then the body, which is
 * added only when errorContent returns true. An instance can be passed anywhere a LazyListScope
 * lambda is expected. All state is read from the screen view state given at construction.
 */
package com.caltano.platform.framework.compose.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.caltano.platform.framework.compose.swiftlyStickyHeader
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState

class SwiftlyScreenLazyContent(
    private val screenViewState: ScreenViewState<*>,
    private val topBarContent: (@Composable (SwiftlyTopBarViewState?, ScreenViewState<*>) -> Unit)?,
    private val bodyContent: LazyListScope.(ScreenViewState<*>) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        val topBarViewState = screenViewState.commonScreenViewState.topBarViewState
        val topBarContent = topBarContent
        // The header is added when either a top-bar state or a custom top-bar slot is present, so
        // a screen with neither gets no header item.
        if (topBarViewState != null || topBarContent != null) {
            lazyScope.swiftlyStickyHeader {
                SwiftlyScreenTopBar(topBarViewState, topBarContent, screenViewState)
            }
        }

        if (errorContent(lazyScope, screenViewState)) {
            bodyContent.invoke(lazyScope, screenViewState)
        }
    }
}
