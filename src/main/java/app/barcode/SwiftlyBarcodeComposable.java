/*
 * Holds a barcode view state, a Modifier and a set of changed flags. A later call with a Composer
 * redraws the barcode by passing them to SwiftlyBarcode, and the call returns Unit.
 */
package app.barcode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.swiftlybarcode.SwiftlyBarcodeKt;
import com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyBarcodeComposable implements Function2 {
    public final SwiftlyBarcodeViewState $viewState;
    public final Modifier $modifier;
    public final int $$changed;

    public SwiftlyBarcodeComposable(SwiftlyBarcodeViewState swiftlyBarcodeViewState, Modifier modifier, int changed) {
        this.$viewState = swiftlyBarcodeViewState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest flag bit before the adjustment, so a stored $$changed of 4
        // reaches updateChangedFlags as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second argument to invoke is only cast, which throws if it is not an Integer. The
        // flags given to SwiftlyBarcode come from $$changed instead.
        SwiftlyBarcodeKt.SwiftlyBarcode(this.$viewState, this.$modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
