/*
 * Draws the centred "NarrativeList" title for a lazy list, using bold display typography and the
 * layout on-surface colour from the current composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle

/**
 * Invoke takes a LazyItemScope parameter, matching the receiver that lazy list item content gets.
 */
internal class SwiftlyNarrativeSampleScreenLambda1 {
	// Header item of the narrative list; the item scope itself is not used
	@Composable
	operator fun invoke(itemScope: LazyItemScope) {
		// fillMaxWidth lets TextAlign.Center centre the text across the whole row rather than
		// within the text's own width. The colour is read from LocalComposeSwiftlyColor during
		// composition, so it follows whatever value an enclosing provider supplies.
		SwiftlyText("NarrativeList", Modifier.fillMaxWidth(1.0f).padding(SwiftlySpacing.headerPadding), SwiftlyTextStyle(SwiftlyTypography.DisplayBold, LocalComposeSwiftlyColor.current.layoutOnSurface), textAlign = TextAlign.Center)
	}
}
