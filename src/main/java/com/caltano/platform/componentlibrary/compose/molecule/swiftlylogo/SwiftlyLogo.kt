/*
 * Draws the brand logo in a box with a fixed height and a width that can grow up to a cap, where
 * the view state's logo type sets both. The overload without a painter picks the light brand
 * asset. It adds the logo test tag to the caller's modifier, uses the asset's name as the content
 * description, and then hands off to the overload that takes a painter, which does the sizing and
 * drawing.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyLogo(
    state: SwiftlyLogoViewState,
    modifier: Modifier = Modifier,
) {
    // The same light logo asset is used regardless of the system theme.
    isSystemInDarkTheme()
    val brandLogoImageAsset = SemanticImage.BrandLogoLight
    SwiftlyLogo(
        state = state,
        modifier = modifier.then(Modifier.testTag(TestTag.SwiftlyLogo)),
        brandLogoPainter = brandLogoImageAsset.painter(),
        contentDescription = brandLogoImageAsset.name,
    )
}

@Composable
public fun SwiftlyLogo(
    state: SwiftlyLogoViewState,
    modifier: Modifier,
    brandLogoPainter: Painter,
    contentDescription: String?,
) {
    // Standard allows up to 200dp of width at a height of 28dp, and Large allows up to 288dp at
    // 44dp.
    val (maxWidth, height) = when (state.logoType) {
        SwiftlyLogoType.Standard -> 200.dp to 28.dp
        SwiftlyLogoType.Large -> 288.dp to 44.dp
    }
    // Giving sizeIn the same minimum and maximum height pins the height, while the width may range
    // from 0 to maxWidth; for example, a Standard logo is always 28dp tall and at most 200dp wide.
    Box(
        modifier = modifier
            .sizeIn(0.dp, height, maxWidth, height),
    ) {
        // FillHeight scales the painter so its height matches the box height, and the width
        // follows the image's aspect ratio within the box's width bound.
        Image(
            painter = brandLogoPainter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
        )
    }
}
