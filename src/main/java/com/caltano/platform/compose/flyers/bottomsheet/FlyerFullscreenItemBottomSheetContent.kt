/*
 * Shows the fullscreen flyer item bottom sheet. The view model's state flow is collected with its
 * current viewState as the initial value. A circular core is drawn only while
 * circularCoreViewState is non-null; otherwise the padded column stays empty.
 */
package com.caltano.platform.compose.flyers.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCore
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerViewModel

@Composable
fun FlyerFullscreenItemBottomSheetContent(viewModel: FullscreenFlyerViewModel) {
    val state = viewModel.viewStateFlow.collectAsState(viewModel.viewState)
    Column(modifier = Modifier.padding(top = SwiftlySpacing.c)) {
        state.value.circularCoreViewState?.let { SwiftlyCircularCore(state = it) }
    }
}
