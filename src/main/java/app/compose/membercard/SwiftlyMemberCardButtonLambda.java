/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateButton with the captured changed
 * value, the composer from the first argument and the captured button view state, returning
 * whatever that call returns. The second argument is unboxed and otherwise unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final com.caltano.platform.ui.componentCore.SwiftlyButtonViewState viewState;

    public SwiftlyMemberCardButtonLambda(com.caltano.platform.ui.componentCore.SwiftlyButtonViewState swiftlyButtonViewState, int i) {
        this.viewState = swiftlyButtonViewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateButton(this.changed, composer, this.viewState);
    }
}
