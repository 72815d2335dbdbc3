/*
 * Captures a view state, a Modifier and changed flags. invoke renders the whole component through
 * OldSwiftlyCircularCoreKt.OldSwiftlyCircularCore with the given Composer and then returns Unit,
 * discarding nothing because that call's result is not used.
 */
package g4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyCircularCoreViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OldCircularCoreComposable implements Function2 {
    public final OldSwiftlyCircularCoreViewState $viewState;
    public final int $$changed;
    public final Modifier $modifier;

    /**
     * The view state and modifier are kept as given. The flags are adjusted only at call time, not
     * here.
     */
    public OldCircularCoreComposable(OldSwiftlyCircularCoreViewState viewState, Modifier modifier, int changed) {
        this.$viewState = viewState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Unlike the update wrappers, this call takes the Composer before the flags. The flags get
        // their lowest bit set before updateChangedFlags, so stored flags of 4 become 5.
        OldSwiftlyCircularCoreKt.OldSwiftlyCircularCore($viewState, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
