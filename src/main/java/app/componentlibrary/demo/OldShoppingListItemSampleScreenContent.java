/*
 * Re-runs OldSwiftlyShoppingListItemSampleScreen with a Composer supplied at call time; the only
 * state is the changed mask held in a final field.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.OldSwiftlyShoppingListItemSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OldShoppingListItemSampleScreenContent implements Function2 {
    public final int $$changed;

    public OldShoppingListItemSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Because bit 0 is set first, the screen runs its body on every invoke, even when the
        // stored mask marks nothing as changed.
        OldSwiftlyShoppingListItemSampleScreenKt.OldSwiftlyShoppingListItemSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
