/*
 * Lets Compose redraw a tinted-texts row by forwarding the captured tinted texts and modifier to
 * SwiftlyRowKt.updateTintedTexts.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class TintedTextsComposable implements Function2 {

    public final SwiftlyRowViewState.TintedTexts tintedTexts;
    public final Modifier modifier;
    public final int changedFlags;

    public TintedTextsComposable(SwiftlyRowViewState.TintedTexts tintedTexts, Modifier modifier, int changedFlags) {
        this.tintedTexts = tintedTexts;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No typography is involved here; flags pass through unchanged and the callee's result is
        // returned directly.
        return SwiftlyRowKt.updateTintedTexts(this.changedFlags, $composer, this.modifier, this.tintedTexts);
    }
}
