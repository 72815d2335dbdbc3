/*
 * Renders a sample screen with one primary button per SampleSheetType entry; tapping a button
 * shows the matching SwiftlyBottomSheet variant. Each loop pass keeps its own coroutine scope,
 * SheetState and showBottomSheet flag, so each type's sheet opens and closes on its own. A tap
 * sets the flag, which composes ShowSampleBottomSheet and starts an expand. Dismissal runs the
 * reverse path: it hides the sheet in a coroutine and clears the flag only when that job
 * completes. ShowSampleBottomSheet maps each type to a fixed view state that varies the title,
 * close button, share content and footer buttons.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberModalBottomSheetState and SheetState are experimental
 * Material3 APIs, both here and in ShowSampleBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwiftlyBottomSheetSampleScreen() {
    // The accent surface background uses RectangleShape, so it fills its bounds with square
    // corners.
    SampleScreen(
        Component.SwiftlyBottomSheet,
        modifier = Modifier.background(LocalComposeSwiftlyColor.current.accentsPrimarySurface, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            // Button
            SampleSheetType.entries.fastForEach { type ->
                val scope = rememberCoroutineScope()
                // With skipPartiallyExpanded set to true the sheet has no half-height stop, so
                // expand() and hide() move it straight between hidden and fully expanded.
                val scaffoldState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true
                )
                // This state is remembered inside the loop, so Compose keys it by call position.
                // Because entries keeps a fixed order, each type always gets the same slot.
                // Tapping the third button flips only the third pass's flag.
                var showBottomSheet by remember { mutableStateOf(false) }

                // The effect is keyed on the flag, so it restarts each time the flag changes. When
                // the flag turns true it expands the sheet that was just composed below. When the
                // flag turns false it does nothing, because closing is handled by dismiss.
                LaunchedEffect(showBottomSheet) {
                    if (showBottomSheet) {
                        scaffoldState.expand()
                    }
                }

                // invokeOnCompletion runs once the hide job ends, whether it finished or was
                // cancelled. The sheet therefore leaves composition only after its slide-out
                // animation, and the flag is still reset if the hide is interrupted. Clearing the
                // flag before hiding would remove the sheet without the animation.
                val dismiss: () -> Unit = {
                    scope.launch { scaffoldState.hide() }
                        .invokeOnCompletion { showBottomSheet = false }
                }

                // The sheet exists in composition only while the flag is true. Once dismiss clears
                // the flag, the sheet and its per-type effects are disposed.
                if (showBottomSheet) {
                    // The same scaffoldState is passed down, so this screen's effect and the
                    // effects inside ShowSampleBottomSheet drive one shared sheet.
                    ShowSampleBottomSheet(type, dismiss, scaffoldState)
                }

                // The button label is the enum constant's name. The click only sets the flag, and
                // the LaunchedEffect above does the expanding.
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(type.name),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                    ),
                    modifier = Modifier
                        .padding(top = 8.dp),
                    onClick = { showBottomSheet = true }
                )
            }
        }
    )
}

/**
 * Picks the sheet content from type. Every visible variant runs its own expand keyed on type,
 * which runs once each time the branch enters composition because type is fixed for a given
 * caller. All dismiss actions call the caller's onDismiss, so they share its hide-then-clear
 * order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowSampleBottomSheet(
    type: SampleSheetType,
    onDismiss: () -> Unit,
    state: SheetState
) {
    when (type) {
        // None composes no sheet at all and only asks the shared state to hide.
        SampleSheetType.None -> {
            LaunchedEffect(type) {
                state.hide()
            }
        }
        // Empty has id "0" and no title or close button. It can be closed only through
        // onDismissRequest or the Confirm button, and both call onDismiss.
        SampleSheetType.Empty -> {
            LaunchedEffect(type) {
                state.expand()
            }

            SwiftlyBottomSheet(
                state = SwiftlyBottomSheetViewState(
                    id = "0",
                    onDismissRequest = onDismiss
                ),
                sheetState = state
            ) {
                // Medium spacing pads the whole body, and the text adds the same spacing below
                // itself to separate it from the button.
                Column(
                    modifier = Modifier.padding(SwiftlySpacing.Medium)
                ) {
                    SwiftlyText(
                        modifier = Modifier.padding(bottom = SwiftlySpacing.Medium),
                        text = "This is an empty Bottom Sheet",
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        )
                    )
                    SwiftlyButton(
                        viewState = SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text("Confirm"),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall,
                        ),
                        onClick = { onDismiss() }
                    )
                }
            }
        }
        // This variant adds a close button whose clickAction is the same onDismiss. The close
        // button, the dismiss request and Confirm therefore all end the same way.
        SampleSheetType.WithCloseButton -> {
            LaunchedEffect(type) {
                state.expand()
            }

            SwiftlyBottomSheet(
                state = SwiftlyBottomSheetViewState(
                    id = "1",
                    closeButton = SwiftlyCloseButtonViewState(
                        buttonType = SwiftlyCloseButtonType.OnLight,
                        clickAction = onDismiss
                    ),
                    onDismissRequest = onDismiss
                ),
                sheetState = state
            ) {
                Column(
                    modifier = Modifier.padding(SwiftlySpacing.Medium)
                ) {
                    SwiftlyText(
                        modifier = Modifier.padding(bottom = SwiftlySpacing.Medium),
                        text = "This is a Bottom Sheet with no title",
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        )
                    )
                    SwiftlyButton(
                        viewState = SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text("Confirm"),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall,
                        ),
                        onClick = { onDismiss() }
                    )
                }
            }
        }
        // This variant adds the title to the close-button setup. Its footer holds two buttons
        // instead of one.
        SampleSheetType.WithCloseButtonAndTitle -> {
            LaunchedEffect(type) {
                state.expand()
            }

            SwiftlyBottomSheet(
                state = SwiftlyBottomSheetViewState(
                    id = "2",
                    title = "Sheet Title",
                    closeButton = SwiftlyCloseButtonViewState(
                        buttonType = SwiftlyCloseButtonType.OnLight,
                        clickAction = onDismiss
                    ),
                    onDismissRequest = onDismiss
                ),
                sheetState = state
            ) {
                Column(
                    modifier = Modifier.padding(SwiftlySpacing.Medium)
                ) {
                    SwiftlyText(
                        modifier = Modifier.padding(bottom = SwiftlySpacing.Medium),
                        text = "This is a Bottom Sheet with title",
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        )
                    )
                    // fillMaxWidth together with Arrangement.End pushes both buttons to the
                    // trailing edge, with Reject placed before Confirm.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Reject uses the Failed button state, which sets it apart visually from
                        // Confirm. It still only dismisses the sheet, exactly like Confirm. Its
                        // end padding makes the gap between the two buttons.
                        SwiftlyButton(
                            viewState = SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text("Reject"),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Failed,
                                height = SwiftlyButtonHeight.Tall,
                            ),
                            modifier = Modifier.padding(end = SwiftlySpacing.Medium),
                            onClick = { onDismiss() }
                        )
                        SwiftlyButton(
                            viewState = SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text("Confirm"),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall,
                            ),
                            onClick = { onDismiss() }
                        )
                    }

                }
            }
        }
        // Share repeats the titled, close-button layout and adds a SharedImage share view state
        // with a preview title and a remote image source. Its body text and footer buttons match
        // the previous variant.
        SampleSheetType.Share -> {
            LaunchedEffect(type) {
                state.expand()
            }

            SwiftlyBottomSheet(
                state = SwiftlyBottomSheetViewState(
                    id = "2",
                    title = "Sheet Title",
                    closeButton = SwiftlyCloseButtonViewState(
                        buttonType = SwiftlyCloseButtonType.OnLight,
                        clickAction = onDismiss
                    ),
                    onDismissRequest = onDismiss,
                    swiftlyShareSheetViewState = SwiftlyShareSheetViewState.SharedImage(
                        previewTitle = "Preview Title",
                        image = SwiftlyImageSource.Remote("https://images.sample-cdn.example/images/sample/presized/ph_3x.png")
                    )
                ),
                sheetState = state
            ) {
                // The body content here is passed alongside the share view state and is laid out
                // with the same padding and button row as the titled variant.
                Column(
                    modifier = Modifier.padding(SwiftlySpacing.Medium)
                ) {
                    SwiftlyText(
                        modifier = Modifier.padding(bottom = SwiftlySpacing.Medium),
                        text = "This is a Bottom Sheet with title",
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Reject and Confirm here behave exactly as in the titled variant: both
                        // call onDismiss, so every exit from this sheet goes through the caller's
                        // hide-then-clear order.
                        SwiftlyButton(
                            viewState = SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text("Reject"),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Failed,
                                height = SwiftlyButtonHeight.Tall,
                            ),
                            modifier = Modifier.padding(end = SwiftlySpacing.Medium),
                            onClick = { onDismiss() }
                        )
                        SwiftlyButton(
                            viewState = SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text("Confirm"),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall,
                            ),
                            onClick = { onDismiss() }
                        )
                    }

                }
            }
        }
    }
}
