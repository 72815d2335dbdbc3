/*
 * Renders a row with extra text. Invoke forwards the captured flags, modifier, single typography
 * and WithExtraText state, plus the Composer from its first argument, to updateRowWithText.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class WithExtraTextRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    public final SwiftlyRowViewState.WithExtraText $withExtraText;
    public final SwiftlyTypography $typography;

    public WithExtraTextRowContent(SwiftlyRowViewState.WithExtraText withExtraText, SwiftlyTypography swiftlyTypography, Modifier modifier, int i) {
        this.$withExtraText = withExtraText;
        this.$typography = swiftlyTypography;
        this.$modifier = modifier;
        // Forwarded without change.
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The helper's name differs from the state type's name, but the captured WithExtraText
        // state is what it receives.
        return SwiftlyRowKt.updateRowWithText(this.$flags, composer, this.$modifier, this.$typography, this.$withExtraText);
    }
}
