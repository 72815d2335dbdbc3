/*
 * Preview contract for a component: it lists its fake view states for preview and renders any one
 * of them.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.ViewStateFake

interface ComposableViewStateFake<P : ViewState, R : ViewStateFake<P>> {

    @Composable
    fun RenderPreview(fakeViewState: ViewStateFake<P>)

    val allViewStateFakes: List<ViewStateForPreview<P>>
}
