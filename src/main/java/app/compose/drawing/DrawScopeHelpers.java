package app.compose.drawing;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.LayoutNodeDrawScope;

/**
 * Wrappers that fill Compose draw call arguments from a flags bitmask. Each set bit swaps the
 * passed argument for a fixed default, so set a bit only when the default is wanted.
 */
public abstract class DrawScopeHelpers {
    // Subtracts two packed float pairs (x in the high 32 bits, y in the low 32 bits).
    public static long minusOffsets(long minuend, long subtrahend) {
        float dx = Float.intBitsToFloat((int) (minuend >> 32)) - Float.intBitsToFloat((int) (subtrahend >> 32));
        float dy = Float.intBitsToFloat((int) (minuend & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (subtrahend & 0xFFFFFFFFL));
        // Masking stops a negative dy's sign extension from overwriting dx; (10,4) minus (3,1)
        // packs as (7,3).
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }

    public static void drawArcWithDefaults(DrawScope scope, long color, float startAngle, float sweepAngle,
                                           long topLeft, long size, float alpha, Stroke stroke, int flags) {
        // Bit 64 forces alpha to 1.0f; other bits are ignored.
        scope.drawArc_yD3GUKo(color, startAngle, sweepAngle, topLeft, size,
                (flags & 64) != 0 ? 1.0f : alpha, stroke, null, 3);
    }

    public static void drawCircleWithDefaults(DrawScope scope, long color, float radius, long center,
                                              DrawStyle style, int flags) {
        // Bit 2 uses half the smaller side as radius, so 200x120 gives 60. Bit 4 centers on the
        // scope, and bit 16 forces Fill.
        scope.drawCircle_VaOC9Bg(color,
                (flags & 2) != 0 ? Size.getMinDimension_impl(scope.getSize_NH_jbRc()) / 2.0f : radius,
                (flags & 4) != 0 ? scope.getCenter_F1C5BW0() : center,
                1.0f,
                (flags & 16) != 0 ? Fill.INSTANCE : style, null, 3);
    }

    public static void drawImageWithDefaults(DrawScope scope, AndroidImageBitmap image,
                                             long srcOffset, long srcSize, long dstSize,
                                             float alpha, BlendModeColorFilter colorFilter,
                                             int filterQuality, int flags) {
        // Bit 16 makes the destination size equal the source size, and bit 512 replaces
        // filterQuality with 1. The destination offset is always zero.
        scope.drawImage_AZ2fEMs(image,
                (flags & 2) != 0 ? 0L : srcOffset,
                srcSize,
                0L,
                (flags & 16) != 0 ? srcSize : dstSize,
                (flags & 32) != 0 ? 1.0f : alpha,
                Fill.INSTANCE, colorFilter, 3,
                (flags & 512) != 0 ? 1 : filterQuality);
    }

    public static void drawImageFilled(LayoutNodeDrawScope scope, AndroidImageBitmap image,
                                       BlendModeColorFilter colorFilter) {
        Fill fill = Fill.INSTANCE;
        scope.canvasDrawScope.drawImage_gbVJVH8(image, 0L, 1.0f, fill, colorFilter, 3);
    }

    public static void drawBrushLineWithDefaults(LayoutNodeDrawScope scope, Brush brush,
                                                 long start, long end, float thickness,
                                                 float alpha, int flags) {
        scope.canvasDrawScope.drawLine_1RTmtNc(brush, start, end, thickness, 0, null,
                (flags & 64) != 0 ? 1.0f : alpha, null, 3);
    }

    public static void drawLineWithEffect(DrawScope scope, long color, long start, long end,
                                          float thickness, AndroidPathEffect pathEffect, int flags) {
        // Bit 32 drops the path effect; alpha is always 1.0f.
        scope.drawLine_NGM6Ib0(color, start, end, thickness, 0,
                (flags & 32) != 0 ? null : pathEffect, 1.0f, null, 3);
    }

    public static void drawPathWithStroke(DrawScope scope, Path path, Brush brush, float alpha,
                                          Stroke stroke, int flags) {
        // Unlike the other helpers, the last argument is 3 only when bit 32 is set and 0
        // otherwise.
        scope.drawPath_GBMwjPU(path, brush,
                (flags & 4) != 0 ? 1.0f : alpha,
                (flags & 8) != 0 ? Fill.INSTANCE : stroke, null,
                (flags & 32) != 0 ? 3 : 0);
    }

    public static void drawPathWithDefaults(DrawScope scope, Path path, long color, float alpha,
                                            DrawStyle style, int flags) {
        scope.drawPath_LG529CI(path, color,
                (flags & 4) != 0 ? 1.0f : alpha,
                (flags & 8) != 0 ? Fill.INSTANCE : style, null,
                3);
    }

    public static void drawRectWithDefaults(LayoutNodeDrawScope scope, Brush brush, long topLeft,
                                            long size, float alpha, DrawStyle style, int flags) {
        // Resolved first because the bit-4 size is measured from this corner: a 100x50 scope with
        // topLeft (10,5) gives 90x45.
        long resolvedTopLeft = (flags & 2) != 0 ? 0L : topLeft;
        scope.drawRect_AsUm42w(brush, resolvedTopLeft,
                (flags & 4) != 0
                        ? minusOffsets(scope.getSize_NH_jbRc(), resolvedTopLeft)
                        : size,
                (flags & 8) != 0 ? 1.0f : alpha,
                (flags & 16) != 0 ? Fill.INSTANCE : style, null, 3);
    }

    public static void drawFilledRect(DrawScope scope, long color, long size, float alpha, int flags) {
        // Bit 4 yields the whole scope size, since the offset is zero.
        scope.drawRect_n_J9OG0(color, 0L,
                (flags & 4) != 0
                        ? minusOffsets(scope.getSize_NH_jbRc(), 0L)
                        : size,
                (flags & 8) != 0 ? 1.0f : alpha,
                Fill.INSTANCE, null,
                (flags & 64) != 0 ? 3 : 0);
    }

    public static void drawRoundRectWithDefaults(LayoutNodeDrawScope scope, Brush brush,
                                                 long topLeft, long size, long cornerRadius,
                                                 DrawStyle style, int flags) {
        long resolvedTopLeft = (flags & 2) != 0 ? 0L : topLeft;
        // Here bit 32 forces Fill, whereas drawRectWithDefaults uses bit 16.
        scope.drawRoundRect_ZuiqVtQ(brush, resolvedTopLeft,
                (flags & 4) != 0
                        ? minusOffsets(scope.getSize_NH_jbRc(), resolvedTopLeft)
                        : size,
                cornerRadius, 1.0f,
                (flags & 32) != 0 ? Fill.INSTANCE : style, null, 3);
    }

    public static void drawRoundRectCorners(DrawScope scope, long color, long topLeft, long size,
                                            long cornerRadius, DrawStyle style, int flags) {
        // Only bit 2 is honored; alpha is always 1.0f.
        scope.drawRoundRect_u_Aw5IA(color,
                (flags & 2) != 0 ? 0L : topLeft,
                size, cornerRadius, style, 1.0f, null, 3);
    }
}
