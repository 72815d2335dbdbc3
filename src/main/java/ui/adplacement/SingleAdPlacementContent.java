/*
 * Compose restart lambda for a single ad placement: each invoke hands the stored change flags, the
 * composer given as first argument, and the stored modifier and view state to
 * singleAdPlacementRestart, and returns its result.
 */
package ui.adplacement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacementKt;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function2;

public final class SingleAdPlacementContent implements Function2 {
    public final SwiftlyAdPlacementViewState.Single viewState;
    public final Modifier modifier;
    public final int changed;

    public SingleAdPlacementContent(SwiftlyAdPlacementViewState.Single single, Modifier modifier, int changed) {
        this.viewState = single;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SwiftlyAdPlacementViewState.Single single = this.viewState;
        Modifier modifier = this.modifier;
        // The second argument is ignored; only the first is used, cast to Composer.
        return SwiftlyAdPlacementKt.singleAdPlacementRestart(this.changed, (Composer) obj, modifier, single);
    }
}
