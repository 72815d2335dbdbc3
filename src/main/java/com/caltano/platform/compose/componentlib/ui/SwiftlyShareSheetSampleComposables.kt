/*
 * Renders a sample screen of three buttons whose click handlers are built around one shared
 * nullable state holder, and shows a SwiftlyShareSheet whenever that holder has a value. The
 * holder is remembered, so it keeps its value across recompositions. Each handler is a remembered
 * object cast to a plain function. When the holder becomes non-null, the next composition hands
 * the value to SwiftlyShareSheet and sets the holder back to null.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.componentlibrary.demo.ShareLinkUpdater
import app.componentlibrary.demo.SharedImageStateSetter
import app.componentlibrary.demo.SharedTextStateSetter
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheet
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState

internal object SwiftlyShareSheetSampleComposables {

    val screenContent: @Composable () -> Unit =
        {
            val swiftlyShareSheetState = remember { mutableStateOf<SwiftlyShareSheetViewState?>(null) }
            Column(
                modifier = Modifier
                    .padding(SwiftlySpacing.e)
                    .fillMaxHeight(1f),
            ) {
                Spacer(modifier = Modifier.height(SwiftlySpacing.h))
                // currentComposer is passed explicitly as the last argument. remember keeps one
                // handler instance per button, so recomposition does not rebuild it.
                SwiftlyShareSheetSampleScreenKt.StaticShareSheetButton(
                    "Share Text",
                    remember { SharedTextStateSetter(swiftlyShareSheetState) } as () -> Unit,
                    currentComposer,
                )
                Spacer(modifier = Modifier.height(SwiftlySpacing.h))
                SwiftlyShareSheetSampleScreenKt.StaticShareSheetButton(
                    "Share Image",
                    remember { SharedImageStateSetter(swiftlyShareSheetState) } as () -> Unit,
                    currentComposer,
                )
                Spacer(modifier = Modifier.height(SwiftlySpacing.h))
                SwiftlyShareSheetSampleScreenKt.StaticShareSheetButton(
                    "Share Link",
                    remember { ShareLinkUpdater(swiftlyShareSheetState) } as () -> Unit,
                    currentComposer,
                )
                // The sheet is composed only when a value is set. While the holder is null,
                // nothing follows the buttons.
                swiftlyShareSheetState.value?.let { viewState ->
                    SwiftlyShareSheet(viewState)
                    // Clearing the holder in the same composition means each stored state is shown
                    // once. This write triggers another recomposition, which finds null and drops
                    // the sheet until a button sets a new value.
                    swiftlyShareSheetState.value = null
                }
            }
        }
}
