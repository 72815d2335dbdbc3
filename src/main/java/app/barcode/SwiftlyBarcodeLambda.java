/*
 * Captures a barcode view state and changed flags. When invoked with a Composer, it hands both to
 * BarCodeRecompose$lambda$0 and returns whatever that call returns.
 */
package app.barcode;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.atom.swiftlybarcode.SwiftlyBarcodeKt;
import com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyBarcodeLambda implements Function2 {
    public final SwiftlyBarcodeViewState $viewState;
    public final int $$changed;

    public SwiftlyBarcodeLambda(SwiftlyBarcodeViewState swiftlyBarcodeViewState, int changed) {
        this.$viewState = swiftlyBarcodeViewState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike SwiftlyBarcodeComposable, this passes $$changed on unaltered and does not replace
        // the result with Unit.
        return SwiftlyBarcodeKt.BarCodeRecompose$lambda$0(this.$$changed, composer, this.$viewState);
    }
}
