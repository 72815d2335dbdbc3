/*
 * Shows a sample screen of three buttons, each of which stores a different OpenSheet value in one
 * shared, remembered state. While that value is non-null, a modal bottom sheet is composed holding
 * a refine drawer set up for that value. Dismissing the sheet, or pressing Clear all or Apply in
 * the two brand variants, writes null back, which drops the sheet on the next recomposition.
 * TempBottomSheet wraps ModalBottomSheet so every variant gets the same square sheet, header and
 * bottom spacing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheetHeader
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinedrawer.SwiftlyRefineDrawer
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineApplyViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineClearAllViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineOrderingMethodViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineRowToggleViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTilesViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

/**
 * The remembered openSheet holder is the only state here: null means no sheet, and every open or
 * close path just writes its value, so the selection survives recomposition until one of those
 * writes happens.
 */
@Composable
fun SwiftlyRefineDrawerSampleScreen() {
    // State to track which sheet is being shown
    var openSheet = remember { mutableStateOf<OpenSheet?>(null) }

    // Show the appropriate sheet
    if (openSheet.value != null) {
        // These lists are built again on every recomposition while a sheet is open, since they are
        // not remembered. The list is never empty, so the later first() call cannot throw.
        var sortMethods = listOf(
            SwiftlyRefineOrderingMethodViewState(
                id = "1",
                text = "Newest"
            ),
            SwiftlyRefineOrderingMethodViewState(
                id = "2",
                text = "Most Popular"
            ),
            SwiftlyRefineOrderingMethodViewState(
                id = "3",
                text = "Expiring soon"
            )
        )
        // A no-op click handler shared by the full-screen tiles, so a tile keeps the isChecked
        // value it was given here on every recomposition.
        val onBrandToggle: () -> Unit = {}
        var toggleTiles = listOf(
            SwiftlyToggleTileViewState(
                text = "Liquid Detergent",
                isChecked = false,
                onClick = onBrandToggle),
            SwiftlyToggleTileViewState(
                text = "Tide",
                isChecked = true,
                onClick = onBrandToggle),
            SwiftlyToggleTileViewState(
                text = "Tide Simply Odor Rescue",
                isChecked = false,
                onClick = onBrandToggle),
            SwiftlyToggleTileViewState(
                text = "Detergent",
                isChecked = false,
                onClick = onBrandToggle)
        )
        // onDismiss sets the state to null; on the next recomposition the enclosing if is false,
        // so the sheet leaves composition rather than being hidden.
        TempBottomSheet(
            onDismiss = { openSheet.value = null },
        ) {
            // Reads openSheet.value again instead of reusing the outer check, so the branch
            // follows whatever value the state holds at this recomposition.
            when (openSheet.value) {
                // Unlike RefineBrandRow, this variant passes no rowToggles argument, and it fills
                // the drawer with many tiles to show a tall sheet.
                OpenSheet.FullScreenRefine -> {
                    SwiftlyRefineDrawer(
                        SwiftlyRefineDrawerViewState.BrandAndRowToggles(
                            toggleTiles = (1..100).map {
                                SwiftlyToggleTileViewState(
                                    text = "Fake Brand #$it",
                                    isChecked = false,
                                    onClick = onBrandToggle
                                )
                            }.let { brand ->
                                listOf(
                                    SwiftlyToggleTilesViewState(
                                        headline = "Brand",
                                        isExpanded = true,
                                        onClickExpand = {},
                                        tiles = brand
                                    )
                                )
                            },
                            clearAllButton = SwiftlyRefineClearAllViewState(
                                buttonText = "Clear all",
                                onClick = { openSheet.value = null }
                            ),
                            applyButton = SwiftlyRefineApplyViewState(
                                buttonText = "Apply",
                                onClick = { openSheet.value = null }
                            )
                        )
                    )
                }
                // The selected ordering is sortMethods.first(), i.e. id "1", "Newest".
                // onApplyClicked leaves openSheet unchanged, so this sheet closes only through
                // dismissal.
                OpenSheet.SortBy -> {
                    SwiftlyRefineDrawer(
                        SwiftlyRefineDrawerViewState.SortByOnly(
                            selectedOrdering = sortMethods.first(),
                            availableOrderings = sortMethods,
                            onApplyClicked = {}
                        )
                    )
                }

                // Fixed content: four brand tiles with only "Tide" checked, plus one row toggle
                // for "Available At Your Store". It starts off, and because onToggle is a no-op it
                // stays off on later recompositions.
                OpenSheet.RefineBrandRow -> {
                    SwiftlyRefineDrawer(
                        SwiftlyRefineDrawerViewState.BrandAndRowToggles(
                            toggleTiles = listOf(
                                SwiftlyToggleTilesViewState(
                                    headline = "Brand",
                                    isExpanded = true,
                                    onClickExpand = {},
                                    tiles = listOf(
                                        SwiftlyToggleTileViewState(
                                            text = "Liquid Detergent",
                                            isChecked = false,
                                            onClick = {}
                                        ),
                                        SwiftlyToggleTileViewState(
                                            text = "Tide",
                                            isChecked = true,
                                            onClick = {}
                                        ),
                                        SwiftlyToggleTileViewState(
                                            text = "Tide Simply Odor Rescue",
                                            isChecked = false,
                                            onClick = {}
                                        ),
                                        SwiftlyToggleTileViewState(
                                            text = "Detergent",
                                            isChecked = false,
                                            onClick = {}
                                        )
                                    )
                                )
                            ),
                            rowToggles = listOf(
                                SwiftlyRefineRowToggleViewState(
                                    state = SwiftlyRowViewState.WithToggle(
                                        labelText = "Available At Your Store",
                                        toggleState = SwiftlyToggleViewState.Loaded("1", false),
                                        showDivider = false
                                    ),
                                    onToggle = {}
                                )
                            ),
                            clearAllButton = SwiftlyRefineClearAllViewState(
                                buttonText = "Clear all",
                                onClick = { openSheet.value = null }
                            ),
                            applyButton = SwiftlyRefineApplyViewState(
                                buttonText = "Apply",
                                onClick = { openSheet.value = null }
                            )
                        )
                    )
                }

                // openSheet.value is a property read and not a smart-castable local, so the when
                // must still list null even though the outer if has already excluded it.
                null -> {}
            }
        }
    }

    // Composed on every pass whether or not a sheet is open; the sheet block above only adds the
    // modal on top, so the buttons keep their state beneath it.
    SampleScreen(
        component = Component.SwiftlyRefineDrawer,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SwiftlySpacing.contentSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each of the three buttons writes a different OpenSheet value; the state change
                // triggers the recomposition that builds the matching sheet above.
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text("Sort By"),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onClick = {
                        openSheet.value = OpenSheet.SortBy
                    }
                )
                // A zero-size Spacer padded on all sides by contentSpacing takes twice that
                // spacing, so the gap between buttons is 2 × contentSpacing.
                Spacer(modifier = Modifier.padding(SwiftlySpacing.contentSpacing))
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text("Refine by Brand and Available at Store"),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onClick = {
                        openSheet.value = OpenSheet.RefineBrandRow
                    }
                )
                Spacer(modifier = Modifier.padding(SwiftlySpacing.contentSpacing))
                // Opens the 100-tile variant, which exercises scrolling inside the sheet.
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text("Refine full screen example"),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onClick = {
                        openSheet.value = OpenSheet.FullScreenRefine
                    }
                )
            }
        }
    )
}

/**
 * The same onDismiss goes both to ModalBottomSheet's dismiss request and to
 * SwiftlyBottomSheetHeader, so closing from the header or by dismissing the sheet resets the state
 * the same way. The caller's content runs in the sheet's ColumnScope between the header and a
 * trailing Spacer of sheetBottomSpacing, so every variant ends with the same bottom gap.
 */
@Composable
private fun TempBottomSheet(
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = ModalBottomSheet(
    onDismissRequest = onDismiss,
    shape = RectangleShape,
    // The sheet draws its own header instead of the default drag handle
    dragHandle = {},
    content = {
        SwiftlyBottomSheetHeader(onDismiss)
        content()
        Spacer(Modifier.size(SwiftlySpacing.sheetBottomSpacing))
    }
)
