/*
 * Restart lambda for SwiftlyMelroZo. invoke casts its first argument to the Composer. It unboxes
 * the changed value Compose passes and ignores it. It then calls SwiftlyMelroZo with the stored
 * view state and modifier and returns Unit.
 */
package melrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoKt;
import com.caltano.platform.ui.componentCore.SwiftlyMelroZoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of SwiftlyMelroZo so Compose can call it again unchanged.
 */
public final class MelroZoContent implements Function2 {
    public final SwiftlyMelroZoViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;

    public MelroZoContent(SwiftlyMelroZoViewState swiftlyMelroZoViewState, Modifier modifier, int changed) {
        this.viewState = swiftlyMelroZoViewState;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags; for example,
        // a stored 4 goes in as 5. The last argument is always the constant 0.
        SwiftlyMelroZoKt.SwiftlyMelroZo(this.viewState, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
