/*
 * Renders a simple row later as a (Composer, Int) function. Invoke forwards the flags, the
 * Composer, the captured modifier, one typography and the simple-row state to updateRowSimple.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class SimpleRowContent implements Function2 {
    public final int $flags;
    public final Modifier $modifier;
    public final SwiftlyRowViewState.Simple $simple;
    /**
     * The only typography this row type carries; the subtitle-style wrappers capture a primary and
     * a secondary one instead.
     */
    public final SwiftlyTypography $typography;

    public SimpleRowContent(SwiftlyRowViewState.Simple simple, SwiftlyTypography swiftlyTypography, Modifier modifier, int i) {
        this.$simple = simple;
        this.$typography = swiftlyTypography;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is unboxed, but its value is not used.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        return SwiftlyRowKt.updateRowSimple(this.$flags, composer, this.$modifier, this.$typography, this.$simple);
    }
}
