/*
 * Forwards drawing calls to a DrawScope, taking offsets, sizes, corner radii and colors as packed
 * Long values and rebuilding them with Offset, Size, IntOffset, IntSize, CornerRadius and Color,
 * the color read as an unsigned ULong. Each helper also takes a flags int in which specific bits
 * swap one argument for a fixed value, such as full alpha, Fill style, the origin or a size taken
 * from the scope. Arguments whose bit is clear pass through as given. The rect helpers call
 * minusOffsets to size a shape from its top-left to the far corner of the scope.
 */
package app.compose.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object DrawScopeHelpers {
    // Subtracts two packed float pairs (x in the high 32 bits, y in the low 32 bits).
    @JvmStatic
    fun minusOffsets(minuend: Long, subtrahend: Long): Long {
        // Shifting right by 32 and truncating to Int leaves the high half, the x float's raw bits;
        // the sign-extension from shr is dropped by toInt.
        val dx = Float.fromBits((minuend shr 32).toInt()) - Float.fromBits((subtrahend shr 32).toInt())
        val dy = Float.fromBits((minuend and 0xFFFFFFFFL).toInt()) - Float.fromBits((subtrahend and 0xFFFFFFFFL).toInt())
        // The low half is masked after toLong because a negative y float has its sign bit set and
        // would sign-extend, overwriting x in the OR; e.g. (100f, 50f) minus (10f, 20f) packs back
        // to (90f, 30f).
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Always draws an open arc (useCenter false) in the given stroke with no color filter; bit 64
     * forces alpha to 1.
     */
    @JvmStatic
    fun drawArcWithDefaults(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float,
                            topLeft: Long, size: Long, alpha: Float, stroke: Stroke, flags: Int) {
        scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, Offset(topLeft), Size(size),
            if (flags and 64 != 0) 1.0f else alpha, stroke, null, BlendMode.SrcOver)
    }

    /**
     * Bit 2 sets the radius to half the scope's smaller side (200 by 120 gives 60), bit 4 centers
     * on the scope, bit 16 uses Fill; with bit 16 clear a null style throws at the non-null
     * assertion.
     */
    @JvmStatic
    fun drawCircleWithDefaults(scope: DrawScope, color: Long, radius: Float, center: Long,
                               style: DrawStyle?, flags: Int) {
        scope.drawCircle(Color(color.toULong()),
            if (flags and 2 != 0) scope.size.minDimension / 2.0f else radius,
            if (flags and 4 != 0) scope.center else Offset(center),
            1.0f,
            if (flags and 16 != 0) Fill else style!!, null, BlendMode.SrcOver)
    }

    /**
     * The destination offset is always zero; bit 2 zeroes the source offset, bit 16 makes the
     * destination size equal the source size, bit 32 forces alpha 1, and bit 512 picks low filter
     * quality instead of the given one.
     */
    @JvmStatic
    fun drawImageWithDefaults(scope: DrawScope, image: AndroidImageBitmap,
                              srcOffset: Long, srcSize: Long, dstSize: Long,
                              alpha: Float, colorFilter: BlendModeColorFilter?,
                              filterQuality: Int, flags: Int) {
        scope.drawImage(image,
            IntOffset(if (flags and 2 != 0) 0L else srcOffset),
            IntSize(srcSize),
            IntOffset(0L),
            IntSize(if (flags and 16 != 0) srcSize else dstSize),
            if (flags and 32 != 0) 1.0f else alpha,
            Fill, colorFilter, BlendMode.SrcOver,
            if (flags and 512 != 0) FilterQuality.Low else FilterQuality(filterQuality))
    }

    /**
     * Draws the image at the origin with full alpha and Fill, through the node's canvasDrawScope.
     */
    @JvmStatic
    fun drawImageFilled(scope: LayoutNodeDrawScope, image: AndroidImageBitmap,
                        colorFilter: BlendModeColorFilter?) {
        scope.canvasDrawScope.drawImage(image, Offset(0L), 1.0f, Fill, colorFilter, BlendMode.SrcOver)
    }

    /**
     * Uses a butt cap and no path effect; bit 64 forces alpha to 1.
     */
    @JvmStatic
    fun drawBrushLineWithDefaults(scope: LayoutNodeDrawScope, brush: Brush,
                                  start: Long, end: Long, thickness: Float,
                                  alpha: Float, flags: Int) {
        scope.canvasDrawScope.drawLine(brush, Offset(start), Offset(end), thickness, StrokeCap.Butt, null,
            if (flags and 64 != 0) 1.0f else alpha, null, BlendMode.SrcOver)
    }

    /**
     * Alpha is always 1 with a butt cap; bit 32 drops the path effect.
     */
    @JvmStatic
    fun drawLineWithEffect(scope: DrawScope, color: Long, start: Long, end: Long,
                           thickness: Float, pathEffect: AndroidPathEffect?, flags: Int) {
        scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), thickness, StrokeCap.Butt,
            if (flags and 32 != 0) null else pathEffect, 1.0f, null, BlendMode.SrcOver)
    }

    /**
     * Bit 4 forces alpha 1 and bit 8 Fill; bit 32 picks SrcOver, otherwise the path is drawn with
     * BlendMode.Clear.
     */
    @JvmStatic
    fun drawPathWithStroke(scope: DrawScope, path: Path, brush: Brush, alpha: Float,
                           stroke: Stroke, flags: Int) {
        scope.drawPath(path, brush,
            if (flags and 4 != 0) 1.0f else alpha,
            if (flags and 8 != 0) Fill else stroke, null,
            if (flags and 32 != 0) BlendMode.SrcOver else BlendMode.Clear)
    }

    /**
     * Bit 4 forces alpha 1 and bit 8 swaps the style for Fill; the blend mode is always SrcOver.
     */
    @JvmStatic
    fun drawPathWithDefaults(scope: DrawScope, path: Path, color: Long, alpha: Float,
                             style: DrawStyle, flags: Int) {
        scope.drawPath(path, Color(color.toULong()),
            if (flags and 4 != 0) 1.0f else alpha,
            if (flags and 8 != 0) Fill else style, null,
            BlendMode.SrcOver)
    }

    @JvmStatic
    fun drawRectWithDefaults(scope: LayoutNodeDrawScope, brush: Brush, topLeft: Long,
                             size: Long, alpha: Float, style: DrawStyle, flags: Int) {
        // Resolved first because bit 4 sizes the rect from it: a 300 by 200 scope with top-left
        // (20, 10) gives 280 by 190.
        val resolvedTopLeft = if (flags and 2 != 0) 0L else topLeft
        scope.drawRect(brush, Offset(resolvedTopLeft),
            Size(if (flags and 4 != 0) minusOffsets(scope.size.packedValue, resolvedTopLeft) else size),
            if (flags and 8 != 0) 1.0f else alpha,
            if (flags and 16 != 0) Fill else style, null, BlendMode.SrcOver)
    }

    /**
     * Always starts at the origin with Fill; bit 4 takes the scope's whole size, bit 8 forces
     * alpha 1, and bit 64 picks SrcOver, otherwise Clear.
     */
    @JvmStatic
    fun drawFilledRect(scope: DrawScope, color: Long, size: Long, alpha: Float, flags: Int) {
        scope.drawRect(Color(color.toULong()), Offset(0L),
            Size(if (flags and 4 != 0) minusOffsets(scope.size.packedValue, 0L) else size),
            if (flags and 8 != 0) 1.0f else alpha,
            Fill, null,
            if (flags and 64 != 0) BlendMode.SrcOver else BlendMode.Clear)
    }

    @JvmStatic
    fun drawRoundRectWithDefaults(scope: LayoutNodeDrawScope, brush: Brush,
                                  topLeft: Long, size: Long, cornerRadius: Long,
                                  style: DrawStyle, flags: Int) {
        // As in drawRectWithDefaults, bit 2 moves to the origin before bit 4 sizes the shape to
        // the scope's far corner; alpha is always 1 and bit 32 uses Fill.
        val resolvedTopLeft = if (flags and 2 != 0) 0L else topLeft
        scope.drawRoundRect(brush, Offset(resolvedTopLeft),
            Size(if (flags and 4 != 0) minusOffsets(scope.size.packedValue, resolvedTopLeft) else size),
            CornerRadius(cornerRadius), 1.0f,
            if (flags and 32 != 0) Fill else style, null, BlendMode.SrcOver)
    }

    /**
     * Only bit 2 is read, moving the top-left to the origin; size, corner radius and style are
     * always used as given, with alpha 1.
     */
    @JvmStatic
    fun drawRoundRectCorners(scope: DrawScope, color: Long, topLeft: Long, size: Long,
                             cornerRadius: Long, style: DrawStyle, flags: Int) {
        scope.drawRoundRect(Color(color.toULong()),
            Offset(if (flags and 2 != 0) 0L else topLeft),
            Size(size), CornerRadius(cornerRadius), style, 1.0f, null, BlendMode.SrcOver)
    }
}
