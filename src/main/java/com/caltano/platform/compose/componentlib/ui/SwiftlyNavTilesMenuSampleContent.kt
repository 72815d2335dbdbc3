/*
 * Shows five SwiftlyNavTilesMenu samples one after another. They differ only in tile count and
 * label length: four short labels, four tiles with one long label, three tiles, two tiles, and one
 * tile with a very long label. Each menu is built from a SwiftlyNavTilesMenuViewState whose
 * navTiles list holds SwiftlySelroLinViewState entries and is rendered right after it is built.
 * Every menu except the last gets bottom spacing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.SwiftlyNavTilesMenu
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlySelroLinViewState
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Stateless. None of the view states are wrapped in remember, so every composition of invoke
 * rebuilds all five tile lists.
 */
internal class SwiftlyNavTilesMenuSampleContent {
	@Composable
	operator fun invoke() {
		// All tiles share the same icon, typography, colour and no-op tap handler; only the label
		// text varies.
		val normalViewState = SwiftlyNavTilesMenuViewState(navTiles = listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 1", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 2", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 3", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 4", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {})
				))
		// The same componentSpacing bottom padding separates each of the first four menus from the
		// one below.
		SwiftlyNavTilesMenu(normalViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Same four-tile shape as the first menu, but the second label is long. One tile's text
		// therefore needs far more room than its three short neighbours.
		val libSpacingViewState = SwiftlyNavTilesMenuViewState(navTiles = listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 1", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label that’s pretty long for example it’s very unlikely", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 3", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 4", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {})
				))
		SwiftlyNavTilesMenu(libSpacingViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Three tiles with the long label in the middle give an odd tile count with unequal label
		// lengths.
		val uneqalViewState = SwiftlyNavTilesMenuViewState(navTiles = listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 1", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label that’s pretty long for example it’s very unlikely", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 3", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {})
				))
		SwiftlyNavTilesMenu(uneqalViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Two tiles, with the long label first, so the uneven text sits on the leading tile rather
		// than a later one.
		val twoItemsViewState = SwiftlyNavTilesMenuViewState(navTiles = listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label that’s pretty long for example it’s very unlikely", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {}),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "Label 2", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {})
				))
		SwiftlyNavTilesMenu(twoItemsViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// The only single-tile case. Its label is longer than any other in the file, so the menu
		// holds one tile with a label far longer than the others.
		val oneWideViewState = SwiftlyNavTilesMenuViewState(navTiles = listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = "this is the example for a tile that’s a full 2 lines which is insane and likely wouldn’t be a thing", typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), {})
				))
		// Unlike the other four calls, this one passes no modifier, so no bottom spacing follows
		// the final menu.
		SwiftlyNavTilesMenu(oneWideViewState)
	}
}
