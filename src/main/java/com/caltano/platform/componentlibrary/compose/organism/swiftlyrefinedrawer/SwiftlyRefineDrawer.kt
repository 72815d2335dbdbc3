/*
 * Renders a refine drawer in one of two layouts, chosen by the view state's subtype: a radio list
 * of orderings with one apply button, or expandable headline sections of toggle tiles followed by
 * row toggles and a clear-all/apply button pair. SwiftlyRefineDrawer only dispatches. The
 * sort-only path keeps the pending ordering in local remembered state and reports it only when
 * apply is tapped. The toggles path keeps no local state, so it draws exactly what the caller
 * passes and forwards every tap to the caller's callbacks.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinedrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile.SwiftlyToggleTile
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.R
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineOrderingMethodViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Wraps either layout in a top-aligned column with large vertical padding and the drawer test tag,
 * so tests can find the drawer whichever layout is shown.
 */
@Composable
public fun SwiftlyRefineDrawer(
    state: SwiftlyRefineDrawerViewState,
) {
    Column(
        modifier = Modifier
            .padding(vertical = SwiftlySpacing.large)
            .testTag(TestTag.SwiftlyRefineDrawer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            is SwiftlyRefineDrawerViewState.SortByOnly -> {
                // The apply callback is passed separately even though it comes from the same
                // state, so SwiftlySortByOnly can also be called directly with a different
                // handler.
                SwiftlySortByOnly(
                    state = state,
                    onApplyClicked = state.onApplyClicked
                )
            }
            is SwiftlyRefineDrawerViewState.BrandAndRowToggles -> {
                SwiftlyBrandAndRowToggles(
                    state = state
                )
            }
        }
    }
}

@Composable
public fun SwiftlySortByOnly(
    state: SwiftlyRefineDrawerViewState.SortByOnly,
    onApplyClicked: (SwiftlyRefineOrderingMethodViewState) -> Unit,
) {
    // Seeded once from state.selectedOrdering. Because remember has no key, a later state with a
    // different selectedOrdering does not reset the user's choice while this composable stays in
    // the composition.
    val selectedOrdering = remember {
        mutableStateOf(state.selectedOrdering)
    }
    // Checked status compares orderings with ==, so two equal entries would both show as checked.
    // For example, with orderings A, B and C and B selected, only B's radio is checked. Both the
    // radio's own change callback and the full-width row click set the same value.
    state.availableOrderings.forEach { ordering ->
        SwiftlySelect(
            state = SwiftlySelectViewState(
                text = ordering.text,
                style = SwiftlySelectStyle.Radio,
                checked = ordering == selectedOrdering.value,
                onCheckedChange = { selectedOrdering.value = ordering }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    // the whole row selects the ordering as well
                    onClick = { selectedOrdering.value = ordering }
                )
        )
    }
    // Hands over the locally chosen ordering, which may differ from state.selectedOrdering if the
    // user changed it. Nothing is reported before this tap. Inside SwiftlyRefineDrawer's column,
    // the button lands below the radio list.
    SwiftlyButton(
        viewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(
                text = stringResource(R.string.components_molecule_swiftly_bottom_sheet_refine_drawer_apply)
            ),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall
        ),
        modifier = Modifier
            .padding(SwiftlySpacing.large)
            .testTag(TestTag.SwiftlyDrawerButtonApply),
        onClick = { onApplyClicked(selectedOrdering.value) }
    )
}

/**
 * Unlike the sort-only layout, this builds no button view states itself: headlines, tiles, rows
 * and both buttons take their content and handlers straight from the state.
 */
@Composable
public fun SwiftlyBrandAndRowToggles(
    state: SwiftlyRefineDrawerViewState.BrandAndRowToggles,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each section draws a headline whose arrow points up when expanded and down when
        // collapsed. Tapping it only calls onClickExpand.
        state.toggleTiles.forEach { toggleTileState ->
            SwiftlyHeadline(
                state = SwiftlyHeadlineViewState.TrailingIcon(
                    title = SemanticText.Raw(toggleTileState.headline),
                    iconTrailing = if (toggleTileState.isExpanded)
                        SemanticIcon.ArrowDropUp
                    else
                        SemanticIcon.ArrowDropDown,
                    tapAction = { toggleTileState.onClickExpand() }
                )
            )
            // Expansion lives in the view state; the arrow and tiles change only when the caller
            // supplies new state after onClickExpand.
            if(toggleTileState.isExpanded) {
                // FlowRow wraps tiles onto new lines when they exceed the width. The row's small
                // horizontal padding plus each tile's own small padding gives two small steps at
                // each edge, and two small steps between neighbouring tiles.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = SwiftlySpacing.small)
                ) {
                    toggleTileState.tiles.forEach { toggleTile ->
                        SwiftlyToggleTile(
                            modifier = Modifier.padding(horizontal = SwiftlySpacing.small),
                            state = toggleTile
                        )
                    }
                }
            }
        }
        // The spacer and rows are skipped when there are no row toggles, so no stray gap sits
        // above the buttons.
        if (state.rowToggles.isNotEmpty()) {
            Spacer(modifier = Modifier.height(SwiftlySpacing.small))
            state.rowToggles.forEach { viewState ->
                SwiftlyRow(
                    state = viewState.state
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SwiftlySpacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1f, so they split whatever width remains after the medium
            // spacer equally.
            SwiftlyButton(
                viewState = state.clearAllButton.buttonViewState,
                modifier = Modifier
                    .weight(1f)
                    .testTag(TestTag.SwiftlyDrawerButtonClearAll),
                onClick = state.clearAllButton.onClick
            )
            Spacer(modifier = Modifier.width(SwiftlySpacing.medium))
            // Uses the same apply test tag as the sort-only layout, so one test selector finds the
            // apply button in either layout.
            SwiftlyButton(
                viewState = state.applyButton.buttonViewState,
                modifier = Modifier
                    .weight(1f)
                    .testTag(TestTag.SwiftlyDrawerButtonApply),
                onClick = state.applyButton.onClick
            )
        }
    }
}
