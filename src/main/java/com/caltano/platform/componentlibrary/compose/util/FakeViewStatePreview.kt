/*
 * Builds a themed preview screen that shows one component under each of its fake view states. A
 * segmented row switches between two modes: All, which lists a render for every fake, and
 * Selected, which shows a dropdown picker above a single render. The mode is held in local
 * remembered state, and the buttons update both the highlighted index and the mode in the same
 * click. In Selected mode the chosen fake lives in a MutableState owned here and passed to
 * FakeViewStatePicker, which writes the user's choice back so the render below recomposes.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.ViewStateFake

/**
 * Composable function responsible for providing a preview experience for different View States for the same Component.
 * Component content will react to the View State selected.
 */
@Composable
public fun <P : ViewState, R : ViewStateFake<P>> FakeViewStatePreview(fakeViewState: ComposableViewStateFake<P, R>) {
    SwiftlyTheme {
        // Index of the highlighted segmented button, kept next to previewType and always written
        // in the same onClick so the highlight matches the shown mode.
        val selectedIndex = remember { mutableIntStateOf(0) }
        // Starts in All mode, matching index 0 above only if All is the first entry of
        // PreviewType.
        val previewType = remember { mutableStateOf(PreviewType.All) }

        Column(
            modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SingleChoiceSegmentedButtonRow {
                // itemShape takes each button's position and the total count so the outer buttons
                // get the rounded end corners of the joined row.
                PreviewType.entries.forEachIndexed { index, type ->
                    SegmentedButton(
                        selected = index == selectedIndex.intValue,
                        onClick = {
                            previewType.value = type
                            selectedIndex.intValue = index
                        },
                        shape = SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = PreviewType.entries.size
                        ),
                        label = { Text(type.name) }
                    )
                }
            }
            // Switching mode swaps the whole branch, so state remembered inside a branch is
            // dropped when it leaves composition.
            when (previewType.value) {
                PreviewType.All -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each fake gets its own render followed by a spacer, so a spacer also
                        // follows the last item.
                        items(fakeViewState.allViewStateFakes) { preview ->
                            fakeViewState.RenderPreview(preview.viewState)
                            Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
                        }
                    }
                }

                // The remembered selection starts at the first fake and resets to it each time the
                // user returns from All; first() throws if allViewStateFakes is empty.
                PreviewType.Selected -> {
                    // Default selection
                    val selectPreview = remember { mutableStateOf(fakeViewState.allViewStateFakes.first()) }
                    // The picker only changes selectPreview; the render call below reads it and
                    // recomposes when it changes.
                    FakeViewStatePicker(
                        fake = fakeViewState,
                        state = selectPreview
                    )
                    // Render the Composable preview of the Component with selected View State
                    fakeViewState.RenderPreview(selectPreview.value.viewState)
                }
            }
        }
    }
}

/**
 * Depending on user interaction, this function will be responsible for updating the View State of the Component.
 * Selection will be shown in the parent container.
 */
@Composable
private fun <P : ViewState, R : ViewStateFake<P>> FakeViewStatePicker(fake: ComposableViewStateFake<P, R>, state: MutableState<ViewStateForPreview<P>>) {
    // Open/closed flag for the menu, local to this picker.
    val menuExpanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = SwiftlySpacing.contentPadding).clickable {
            // Tapping anywhere in the row toggles the menu, so a second tap closes it.
            menuExpanded.value = !menuExpanded.value
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the name take the remaining width and pushes the arrow icon to the end
        // of the row.
        Text(text = state.value.name, modifier = Modifier.fillMaxWidth().weight(1f).padding(end = SwiftlySpacing.itemSpacing))
        Icon(
            painter = painter(SemanticIcon.ArrowDropDown),
            contentDescription = null
        )
    }
    // Dismissing closes the menu without changing the selection; the menu has a fixed 300 by 500
    // dp size on the accent surface colour.
    DropdownMenu(
        expanded = menuExpanded.value,
        onDismissRequest = { menuExpanded.value = false },
        modifier = Modifier.size(300.dp, 500.dp).background(LocalComposeSwiftlyColor.current.accentsPrimarySurface, shape = RectangleShape)
    ) {
        // Picking an item closes the menu and writes the fake into the caller's state, which
        // triggers the new render in the parent.
        fake.allViewStateFakes.forEach { preview ->
            DropdownMenuItem(
                text = { Text(preview.name) },
                onClick = {
                    menuExpanded.value = false
                    state.value = preview
                }
            )
        }
    }
}
