/*
 * Acts as the restart callback that runs the scan composable with the modifier and scan state
 * captured at construction. The boxed int from Compose is unboxed but ignored.
 */
package app.ui.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyscan.SwiftlyScanKt;
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanContent implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final SwiftlyScanViewState state;

    public ScanContent(Modifier modifier, SwiftlyScanViewState state, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        SwiftlyScanViewState state = this.state;
        // Unlike the other renderers, the scan composable takes the modifier before the state. The
        // changed mask gets bit 0 set and is normalized first.
        SwiftlyScanKt.SwiftlyScan(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
