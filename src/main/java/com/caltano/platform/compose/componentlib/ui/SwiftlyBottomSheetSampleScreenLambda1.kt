/*
 * Composes four tall primary buttons, separated by spacers, followed by the bottom sheet host.
 * Each button picks which sample sheet to show. The choice lives in one remembered state value:
 * the buttons write it, ShowSampleBottomSheet reads it, and hideSheet resets it to None. One modal
 * sheet state is shared with the host; it skips partial expansion and refuses to be hidden.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

@OptIn(ExperimentalMaterial3Api::class)
internal object SwiftlyBottomSheetSampleScreenLambda1 {

    @Composable
    operator fun invoke() {
        // Remembered so the choice survives recomposition, and observable so each assignment below
        // recomposes this function with the new value; it starts at None.
        var sampleSheetType by remember { mutableStateOf(SampleSheetType.None) }

        // This is passed to ShowSampleBottomSheet and is the only shown way to set the type back
        // to None.
        val hideSheet = { sampleSheetType = SampleSheetType.None }

        // skipPartiallyExpanded opens the sheet straight to full height. confirmValueChange
        // returns false for Hidden, so the state refuses any move to that value, and closing
        // relies on hideSheet changing the type instead.
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

        // The four buttons differ only in label and in which SampleSheetType they store; tapping
        // one while a sheet is showing just overwrites the stored type.
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Show Empty Bottom Sheet"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            onClick = { sampleSheetType = SampleSheetType.Empty }
        )
        Spacer(modifier = Modifier.height(SwiftlySpacing.buttonSpacing))
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Show Bottom Sheet With No Title"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            onClick = { sampleSheetType = SampleSheetType.SheetWithNoTitle }
        )
        Spacer(modifier = Modifier.height(SwiftlySpacing.buttonSpacing))
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Show Default Bottom Sheet"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            onClick = { sampleSheetType = SampleSheetType.Default },
        )
        Spacer(modifier = Modifier.height(SwiftlySpacing.buttonSpacing))
        SwiftlyButton(
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Show Bottom Sheet With Share Option"),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            onClick = { sampleSheetType = SampleSheetType.SheetWithShare }
        )

        // Called after the buttons on every recomposition, with the current type, the reset lambda
        // and the shared sheet state.
        ShowSampleBottomSheet(sampleSheetType, hideSheet, bottomSheetState)
    }
}
