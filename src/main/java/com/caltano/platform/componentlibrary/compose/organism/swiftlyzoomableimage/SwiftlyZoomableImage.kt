package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

import app.ui.zoom.CenterOffsetCalculator
import app.ui.zoom.OffsetTranslationLayerBlock
import app.ui.zoom.SizeOffsetOrPolymorphicBuilder
import app.ui.zoom.ZoomOffsetCalculator
import app.ui.zoom.ZoomPanHandler

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlyZoomableImage(state: SwiftlyZoomableImageViewState) {
    BoxWithConstraints {
        // Retrieve the current density for pixel-to-dp/sp conversions.
        val density = LocalDensity.current
        // state to store size of child
        val childSize = remember { mutableStateOf(Offset.Zero) }
        // These states track the image’s translation, scale and rotation.
        val offset = remember { mutableStateOf(Offset.Zero) }
        val scale = remember { mutableFloatStateOf(1f) }
        val rotate = remember { mutableFloatStateOf(0f) }
        val currentImage = state.image.imageSource
        // Runs after the first composition, so the first frame draws at scale 1 before
        // initialScale applies. It runs again whenever the image source changes, putting pan and
        // zoom back to their start values for the new image.
        LaunchedEffect(key1 = currentImage) {
            offset.value = Offset.Zero
            scale.floatValue = state.initialScale
        }
        // Convert container dimensions from dp to pixels so they can be used for boundary calculations.
        val containerWidthPx = with(density) { maxWidth.toPx() }
        // A 360 dp container at density 3 gives 1080 px here.
        val containerHeightPx = with(density) { maxHeight.toPx() }

        // Derived state for constraining zoom offsets, prevent the image from being panned out of view.
        val zoomOffset =
            derivedStateOf(calculation = ZoomOffsetCalculator(state, childSize))
        // Reads childSize, which onGloballyPositioned fills only after the image is laid out, so
        // until then this works from a zero size.
        val center =
            derivedStateOf(
                calculation = CenterOffsetCalculator(
                    containerWidthPx,
                    containerHeightPx,
                    childSize
                )
            )

        // Container that supports pinch-zoom/pan gestures.
        Box(
            modifier = Modifier
                .fillMaxSize()
                // detectTransformGestures: Handles pinch (zoom), pan (drag), and rotation gestures.
                .pointerInput(key1 = containerWidthPx, key2 = containerHeightPx) {
                    // Keyed on the container sizes, so this handler restarts when they change. It
                    // sits outside graphicsLayer, so it sees gestures in the
                    // unscaled container's coordinates, and clipToBounds above the layer clips to
                    // those unscaled bounds.
                    detectTransformGestures(
                        onGesture = ZoomPanGestureHandler(
                            state,
                            containerWidthPx,
                            containerHeightPx,
                            scale,
                            rotate,
                            center,
                            offset
                        )
                    )
                }
                // Clip the zoomed/panned content so it never extends beyond the container’s bounds.
                .clipToBounds()
                // Apply graphicsLayer to translate the image based on our offset and scale state.
                .graphicsLayer(OffsetTranslationLayerBlock(offset, scale))
                .testTag(TestTag.SwiftlyFittedImageContainer),
            contentAlignment = Alignment.Center
        ) {
            SwiftlyFittedImage(
                state = state.image,
                modifier = Modifier
                    .wrapContentSize() // Keep the image compact around its actual drawn size.
                    .onGloballyPositioned(SizeOffsetOrPolymorphicBuilder(childSize, 0))
                    // detectTapGestures: Listens for double-tap and tap gestures.
                    .pointerInput(key1 = Unit) {
                        // Sits on the image inside the transformed container, so only taps on the
                        // image's own bounds reach these handlers, not taps on empty container
                        // space.
                        detectTapGestures(
                            onDoubleTap = DoubleTapZoomHandler(state, scale, offset),
                            onTap = ZoomPanHandler(state, zoomOffset)
                        )
                    }
                    .testTag(TestTag.SwiftlyFittedImage)
            )
        }
    }
}
