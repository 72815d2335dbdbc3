/*
 * Converts text sizes between sp and dp from a Density's font scale, with the two methods acting
 * as inverses of each other. Both use plain multiplication or division by the scale unless the
 * scale is high enough and FontScaleConverterFactory returns a converter for it. In that case the
 * converter's nonlinear mapping is used instead. Sp values are packed into longs with the Sp unit
 * type 4294967296L.
 */
package compose.unit;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public abstract class FontScaleSpConversions {
    public static float spToDpFromScale(long j, Density density) {
        float dp;
        // Only Sp-typed values are accepted, and any other unit throws before the font scale is
        // read.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(j), 4294967296L)) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        float[] fontSizes = FontScaleConverterFactory.a;
        // From a font scale of 1.03 on, a converter is looked up instead of scaling linearly.
        if (density.getFontScale() >= 1.03F) {
            FontScaleConverter forScale = FontScaleConverterFactory.forScale(density.getFontScale());
            float value = TextUnit.getValue_impl(j);
            // With no converter found, the conversion falls back to linear scaling, so 16 sp at
            // scale 1.5 gives 24 dp.
            dp = forScale == null ? density.getFontScale() * value : forScale.convertSpToDp(value);
        } else {
            float value2 = TextUnit.getValue_impl(j);
            // Example: 14 sp at scale 1.0 gives 14 dp.
            dp = density.getFontScale() * value2;
        }
        return dp;
    }

    public static long dpToSpFromScale(float f, Density density) {
        float sp;
        float[] fontSizes = FontScaleConverterFactory.a;
        // Because the comparison is negated, a NaN font scale also takes the linear branch, and 24
        // dp at scale 1.5 gives 16 sp.
        if (!(density.getFontScale() >= 1.03F)) {
            sp = f / density.getFontScale();
        } else {
            FontScaleConverter forScale = FontScaleConverterFactory.forScale(density.getFontScale());
            sp = forScale != null ? forScale.convertDpToSp(f) : f / density.getFontScale();
        }
        // The sp result is packed with the Sp unit type so that spToDpFromScale accepts it back.
        return TextUnitKt.pack(sp, 4294967296L);
    }
}
