package com.caltano.platform.compose.componentlib.ui

import app.config.AnonymousStateConfigFactory
import app.config.CardConfigSupplier
import app.config.DateFormatSupplier
import app.config.DefaultsSupplier
import app.config.LoyaltyDefaultsLambda
import app.config.SelroLinTypesSupplier
import app.config.RebatesOrientationSupplier
import app.config.ScanIntentSupplier
import app.config.ShareAndDateDefaultsLambda
import app.config.ShareLabelStyleSupplier
import app.config.StartAlignmentSupplier
import app.config.WalletNavigationDefaultsLambda
import app.navigation5.FlagIconConfigLambda
import app.navigation5.ScreenResultProvider
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.SwiftlyNavTilesMenu
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlySelroLinViewState
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Sample screen that stacks five nav-tile menus with 4, 4, 3, 2 and 1 tiles and differing label
 * lengths.
 */
internal class SwiftlyNavTilesMenuScreenAndroidLambda1 {
	@Composable
	operator fun invoke() {
		// All tiles share the same icon, typography and colour; only the label text and the
		// remembered handler vary. Remembering each handler keeps the same instance across
		// recompositions. Compose ties the remembered value to its call position, so moving a tile
		// to another slot gives it a fresh instance.
		val normalViewState = SwiftlyNavTilesMenuViewState(listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 1"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { SelroLinTypesSupplier(3) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 2"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { RebatesOrientationSupplier(2) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 3"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { WalletNavigationDefaultsLambda(2) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 4"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { ShareAndDateDefaultsLambda(2) })
				))
		// Every menu except the last gets componentSpacing bottom padding to keep it apart from
		// the next one.
		SwiftlyNavTilesMenu(normalViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Same four-tile layout as the first menu, except the second label is much longer than its
		// neighbours.
		val libSpacingViewState = SwiftlyNavTilesMenuViewState(listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 1"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { DefaultsSupplier(2) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label that’s pretty long for example it’s very unlikely"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { LoyaltyDefaultsLambda(2) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 3"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { ScanIntentSupplier(3) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 4"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { StartAlignmentSupplier(2) })
				))
		SwiftlyNavTilesMenu(libSpacingViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Three tiles with a long middle label, so tile count and label length both differ from
		// the menus above.
		val uneqalViewState = SwiftlyNavTilesMenuViewState(listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 1"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { FlagIconConfigLambda(3) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label that’s pretty long for example it’s very unlikely"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { ScreenResultProvider(3) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 3"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { DateFormatSupplier(1) })
				))
		SwiftlyNavTilesMenu(uneqalViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// Two tiles, with the long label in the first position this time.
		val twoItemsViewState = SwiftlyNavTilesMenuViewState(listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label that’s pretty long for example it’s very unlikely"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { ShareLabelStyleSupplier(3) }),
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("Label 2"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { CardConfigSupplier(2) })
				))
		SwiftlyNavTilesMenu(twoItemsViewState, Modifier.padding(bottom = SwiftlySpacing.componentSpacing))
		// A single tile whose label is far longer than any other on this screen.
		val oneWideViewState = SwiftlyNavTilesMenuViewState(listOf(
					SwiftlySelroLinViewState(SemanticIcon.Check, SwiftlyTextViewState(text = SemanticText.Raw("this is the example for a tile that’s a full 2 lines which is insane and likely wouldn’t be a thing"), typography = SemanticTypography.CaptionMedium, color = SemanticColor.KeyTileKeyTileTitle), remember { AnonymousStateConfigFactory(2) })
				))
		// No modifier is passed here, so no bottom spacing is added after the final menu.
		SwiftlyNavTilesMenu(oneWideViewState)
	}
}
