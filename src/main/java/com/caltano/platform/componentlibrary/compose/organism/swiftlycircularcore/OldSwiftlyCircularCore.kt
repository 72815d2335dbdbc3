/*
 * Renders a block with a full-width image above a start-aligned stack of description, price and
 * caveat text, all taken from one OldSwiftlyCircularCoreViewState. The public composable turns
 * that state into one view state per child, and each child gets the same isSkeleton flag so the
 * whole block switches to skeleton together. The private helpers pass those states on to
 * SwiftlyFullWidthImage and SwiftlyText.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.OldSwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import java.util.UUID

@Composable
fun OldSwiftlyCircularCore(
    state: OldSwiftlyCircularCoreViewState,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is applied first and bottom padding second, with no top padding; spacedBy
    // puts contentSpacing only between the image and the text group, not around them.
    Column(
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.contentSpacing)
            .padding(bottom = SwiftlySpacing.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The UUID call is not wrapped in remember, so each recomposition creates new ids for the
        // image and text states.
        Image(
            SwiftlyFullWidthImageViewState(
                id = UUID.randomUUID().toString(),
                imageSource = state.imageSource,
                background = SwiftlyImageBackground.Clear,
                skeleton = state.isSkeleton,
            ),
        )
        // Price uses bold title type to stand out, and the caveat uses the secondary colour to
        // recede.
        Text(
            modifier = Modifier,
            descriptionState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = state.descriptionText,
                typography = SemanticTypography.BodyMedium,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = state.isSkeleton,
            ),
            priceState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = state.priceText,
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = state.isSkeleton,
            ),
            caveatState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = state.caveatText,
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = state.isSkeleton,
            ),
        )
    }
}

@Composable
private fun Image(state: SwiftlyFullWidthImageViewState) {
    // The height stays fixed at 188.dp whatever the available width is.
    SwiftlyFullWidthImage(state = state, height = 188.dp)
}

@Composable
private fun Text(
    modifier: Modifier,
    descriptionState: SwiftlyTextViewState,
    priceState: SwiftlyTextViewState,
    caveatState: SwiftlyTextViewState,
) {
    // Within the text group, items use the smaller itemSpacing and align to the start, while the
    // outer column centres its children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Description(descriptionState)
        Price(priceState)
        Caveat(caveatState)
    }
}

@Composable
private fun Description(state: SwiftlyTextViewState) {
    SwiftlyText(state)
}

/**
 * Description, Price and Caveat make the same call, so their look comes only from the view states
 * built in OldSwiftlyCircularCore.
 */
@Composable
private fun Price(state: SwiftlyTextViewState) {
    SwiftlyText(state)
}

@Composable
private fun Caveat(state: SwiftlyTextViewState) {
    SwiftlyText(state)
}
