/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateBarcode with the captured changed
 * value, the composer from the first argument and the captured barcode view state, returning
 * whatever that call returns. The second argument is unboxed and otherwise unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardBarcodeLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState viewState;

    public SwiftlyMemberCardBarcodeLambda(com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState swiftlyBarcodeViewState, int i) {
        this.viewState = swiftlyBarcodeViewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateBarcode(this.changed, composer, this.viewState);
    }
}
