/*
 * Converts Compose sizes between dp, px and sp through a Density. Packed sizes are longs holding
 * two float bit patterns, width in the high 32 bits and height in the low 32 bits. The unspecified
 * size value passes through both size conversions unchanged.
 */
package compose.unit;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

public abstract class DensityConversions {
    public static int dpToPxInt(float f, Density density) {
        float px = density.toPx_0680j_4(f);
        // Both positive and negative infinity map to Integer.MAX_VALUE, while finite values round
        // to the nearest int, so 10.5 px gives 11.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    // 9205357640488583168L is the packed "unspecified" size (both halves NaN).
    public static long pxSizeToDpSize(long j, Density density) {
        // Each half is unpacked by shifting or masking and reinterpreting its bits as a float,
        // converted from px to dp, and the two results are repacked with DpSize_YgX7TsA.
        return j != 9205357640488583168L
                ? DpKt.DpSize_YgX7TsA(density.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (j >> 32))),
                density.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (j & 0xffffffffL)))) : 9205357640488583168L;
    }

    // 4294967296L is the Sp text unit type.
    public static float spToPx(long j, Density density) {
        // Any unit type other than Sp throws, and an Sp value is converted to dp first and then to
        // px.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(j), 4294967296L)) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        return density.toPx_0680j_4(density.toDp_GaN1DYA(j));
    }

    public static long dpSizeToPxSize(long j, Density density) {
        long result = 9205357640488583168L;
        if (j != 9205357640488583168L) {
            float width = density.toPx_0680j_4(DpSize.getWidth_D9Ej5fM(j));
            float height = density.toPx_0680j_4(DpSize.getHeight_D9Ej5fM(j));
            long widthBits = Float.floatToRawIntBits(width);
            // The mask keeps the height in the low half, because a negative height's bits would
            // otherwise be sign-extended into the width bits.
            result = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        }
        return result;
    }
}
