/*
 * Holds a name string together with a ViewStateFake for a given ViewState type.
 */
package com.caltano.platform.componentlibrary.compose.util

import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.ViewStateFake

data class ViewStateForPreview<P : ViewState>(
    val name: String,
    val viewState: ViewStateFake<P>
)
