/*
 * Re-runs SwiftlyValtaRiaScreen with the composer from the first argument and the stored flags
 * with their lowest bit set. The second argument is ignored and Unit is returned.
 */
package app.screens.tordatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the Routing Link Tool screen.
 */
public final class ValtaRiaScreenContent implements Function2 {
    public final int changed;

    public ValtaRiaScreenContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, stored flags of 4 reach updateChangedFlags as 5.
        SwiftlyValtaRiaScreenKt.SwiftlyValtaRiaScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                composer);
        return Unit.INSTANCE;
    }
}
