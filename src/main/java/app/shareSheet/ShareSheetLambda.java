/*
 * Function2 that reruns SwiftlyShareSheet with the captured view state and context each time it is
 * invoked with a Composer, then returns Unit. It derives the flag word itself from $$changed
 * instead of delegating to a recompose helper.
 */
package app.shareSheet;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheetKt;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareSheetLambda implements Function2 {
    public final int $$changed;
    public final Context $context;
    public final SwiftlyShareSheetViewState $viewState;

    public ShareSheetLambda(SwiftlyShareSheetViewState viewState, Context context, int changed) {
        this.$viewState = viewState;
        this.$context = context;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags runs: a captured 6 becomes 7, and 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The trailing 0 fills the last int parameter of SwiftlyShareSheet, because no second flag
        // word is captured.
        SwiftlyShareSheetKt.SwiftlyShareSheet(this.$viewState, this.$context, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
