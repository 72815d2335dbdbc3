package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.ui.zoom.ZoomOffsetCalculator
import app.ui.zoom.ZoomPanHandler
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the float state reads Build.VERSION on write.
@RunWith(RobolectricTestRunner::class)
class ZoomRulesTest {
    @Test
    fun zoomIsClampedPanStaysOnTheImageDoubleTapTogglesAndTapsMapToImagePixels() {
        val taps = mutableListOf<Pair<Int, Int>>()
        val state = SwiftlyZoomableImageViewState(
            image = SwiftlyFittedImageViewState(imageSource = SwiftlyImageSource.Remote("u")),
            minScale = 1f, maxScale = 3f, width = 200f, height = 100f,
            panGesture = { x, y -> taps += x to y },
        )
        val scale = mutableFloatStateOf(1f)
        val offset = mutableStateOf(Offset.Zero)
        // A 100 px container around a 50 px image: 25 px margin each side.
        val gesture = ZoomPanGestureHandler(state, 100f, 100f, scale, mutableFloatStateOf(0f), mutableStateOf(Offset(25f, 25f)), offset)

        gesture(Offset(50f, 50f), Offset(-200f, 0f), 5f, 0f)
        assertEquals(3f, scale.floatValue)
        // x is pushed past the image and held at its far edge (50); y stays at 50 - 50/3.
        assertEquals(50f, offset.value.x, 0.001f)
        assertEquals(100f / 3, offset.value.y, 0.001f)

        val doubleTap = DoubleTapZoomHandler(state, scale, offset)
        doubleTap(Offset(100f, 50f))
        assertEquals(1f, scale.floatValue)
        assertEquals(Offset.Zero, offset.value)
        doubleTap(Offset(100f, 50f))
        assertEquals(2f, scale.floatValue)
        assertEquals(Offset(50f, 25f), offset.value)

        // A 50x50 laid-out image of 200x100 px: a tap at (3.7, 10) lands on pixel (14, 20).
        ZoomPanHandler(state, mutableStateOf(ZoomOffsetCalculator(state, mutableStateOf(Offset(50f, 50f)))()))(Offset(3.7f, 10f))
        assertEquals(listOf(14 to 20), taps)
    }
}
