/*
 * Shows a map pin as an image from the view state's semantic image source, using that image's name
 * as its content description; SwiftlyMapPin forwards the caller's modifier, size and image to the
 * private Pin.
 */
package com.caltano.platform.componentlibrary.compose.atom.swiftlymappin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.ui.componentCore.MapPinSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyMapPinViewState

/**
 * The fixed size is chained after the caller's modifier, so a size the caller set earlier in the
 * chain still constrains the pin.
 */
@Composable
private fun Pin(modifier: Modifier, size: MapPinSize, semantic: SwiftlyImageSource.Semantic){
    // The pin is drawn at a fixed size; MapPinSize is not applied yet
    Image(
        painter = semantic.semanticImage.painter(),
        contentDescription = semantic.semanticImage.name,
        modifier = modifier.size(41.dp, 49.dp)
    )
}

@Composable
fun SwiftlyMapPin(
    state: SwiftlyMapPinViewState,
    modifier: Modifier = Modifier,
) {
    Pin(modifier, state.size, state.image)
}
