/*
 * Adds a rectangular drop shadow behind content. A null state leaves the modifier unchanged.
 * Otherwise the state's colour, opacity, blur and offsets drive a drawBehind rectangle the size of
 * the content.
 */
package com.caltano.platform.componentlibrary.compose.particle.swiftlyshadow

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.ui.componentCore.SwiftlyShadowViewState

@Composable
public fun Modifier.swiftlyShadow(state: SwiftlyShadowViewState?): Modifier {
    var shadow: Modifier = this
    state?.let {
        val blurRadius = state.blurRadius.toFloat()
        // Opacity replaces the theme colour's alpha rather than multiplying it.
        val shadowColor = state.color.toThemeColor().copy(alpha = state.opacity.toFloat())
        val offsetX = state.offsetX.toFloat()
        val offsetY = state.offsetY.toFloat()
        // Offsets of 4 and 6 on a 100x50 box draw the rectangle from (4,6) to (104,56), beneath
        // the content.
        shadow = shadow then Modifier.drawBehind {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                paint.color = shadowColor
                // BlurMaskFilter rejects a radius of zero
                if (blurRadius > 0f) {
                    paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                }
                canvas.drawRect(offsetX, offsetY, size.width + offsetX, size.height + offsetY, paint)
            }
        }
    }
    return shadow
}
