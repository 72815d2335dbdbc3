/*
 * Draws a modal bottom sheet whose header and behaviour come from a SwiftlyBottomSheetViewState,
 * and a separate fixed header composable with a close button and title. The state feeds the header
 * row: an optional close button, an optional title and an optional share button. Caller content
 * goes in a scrollable column below the header. Dismissal reaches the caller only through the
 * state's onDismissRequest. The share sheet is driven by a remembered Boolean flag that is local
 * to the composable and set by the share button.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.close.SwiftlyCloseButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheet
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.util.testTag.TestTag

/**
 * Colours and sizes are wired by position rather than by name. containerColor becomes the scrim
 * behind the sheet, defaulting to the theme scrim at 0.32 alpha, while the sheet surface always
 * uses layoutSurfaceMid. tonalElevation sets the header's horizontal padding. sheetHeight, which
 * defaults to tonalElevation, pads the content column on the start, end and bottom. RectangleShape
 * gives the sheet square corners.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("SwiftlyBottomSheet")
fun SwiftlyBottomSheet(
    state: SwiftlyBottomSheetViewState,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    containerColor: Color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f),
    tonalElevation: Dp = SwiftlySpacing.sheetPadding,
    sheetHeight: Dp = tonalElevation,
    content: @Composable (() -> Unit)?,
) {
    // With dragHandle null, no handle is drawn. Dismissal from outside the sheet reaches the
    // caller only through state.onDismissRequest().
    ModalBottomSheet(
        modifier = modifier.testTag(TestTag.SwiftlyBottomSheet),
        onDismissRequest = { state.onDismissRequest() },
        sheetState = sheetState,
        containerColor = LocalComposeSwiftlyColor.current.layoutSurfaceMid,
        scrimColor = containerColor,
        dragHandle = null,
        shape = RectangleShape
    ) {
        // statusBarsPadding keeps the header below the system status bar. tonalElevation insets it
        // from both side edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = tonalElevation),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The close button is drawn only when the state supplies one. Its behaviour is
            // whatever the button state carries, and it does not call onDismissRequest itself.
            state.closeButton?.let { button ->
                SwiftlyCloseButton(
                    modifier = Modifier.testTag(TestTag.SwiftlyBottomSheetSwiftlyButtonClose),
                    state = button
                )
            }

            // The title is drawn only when state.title is non-null. When the close button is also
            // present, the title sits directly after it.
            state.title?.let {
                SwiftlyText(
                    text = it,
                    modifier = Modifier.testTag(TestTag.SwiftlyBottomSheetTitle),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleSemiBold,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface
                    )
                )
            }

            // This weighted spacer takes all leftover width, so the share button sits at the end
            // of the row even when there is no title or close button.
            Spacer(modifier = Modifier.weight(1f))

            // The share button and its flag exist only while a share sheet state is present. The
            // flag is remembered at this call site, so it resets if the share state becomes null
            // and later returns.
            state.swiftlyShareSheetViewState?.let { shareSheetViewState ->
                val isShareSheetVisible: MutableState<Boolean> = remember {
                    // The flag starts false, so the share sheet is hidden until the button is
                    // tapped.
                    mutableStateOf(false)
                }

                // This is an icon-only tertiary button that hugs its content. Tapping it sets the
                // flag, and the next recomposition takes the branch below.
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Icon(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Share,
                                orientation = SwiftlyIconOrientation.None
                            )
                        ),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        width = SwiftlyButtonWidth.Hug
                    ),
                    onClick = {
                        isShareSheetVisible.value = true
                    }
                )

                // Shows the share sheet once, then resets the flag
                if (isShareSheetVisible.value) {
                    // Writing false during composition schedules another recomposition in which
                    // this branch is skipped. So SwiftlyShareSheet is composed only in the pass
                    // that first sees the tap.
                    isShareSheetVisible.value = false
                    SwiftlyShareSheet(state = shareSheetViewState)
                }
            }

        }
        // The top padding is zero so caller content starts directly under the header row.
        // verticalScroll lets tall content scroll inside the sheet.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(start = sheetHeight, end = sheetHeight, bottom = sheetHeight, top = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When content is null, the column stays empty but still applies its padding.
            content?.invoke()
        }
    }
}

/**
 * Bottom sheet header with a close button and the "Refine" title
 *
 * @param onCloseClicked callback to close the modal
 */
@Composable
fun SwiftlyBottomSheetHeader(
    onCloseClicked: () -> Unit
) {
    // headerPadding is applied on every side of this row. The title below adds the same padding
    // again around its own text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SwiftlySpacing.headerPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The click goes straight to onCloseClicked. This header has no sheet state, so any hiding
        // is left to the caller.
        SwiftlyButton(
            viewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Icon(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Close,
                        orientation = SwiftlyIconOrientation.None
                    )
                ),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                width = SwiftlyButtonWidth.Hug

            ),
            onClick = onCloseClicked
        )
        // The title text is fixed here and does not come from any state, unlike the title in
        // SwiftlyBottomSheet.
        SwiftlyText(
            text = "Refine",
            modifier = Modifier.padding(SwiftlySpacing.headerPadding),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleSemiBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
    }
}
