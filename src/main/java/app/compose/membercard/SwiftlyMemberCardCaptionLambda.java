/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateMemberId with the captured changed
 * value, the composer from the first argument and the captured text view state, returning whatever
 * that call returns. The second argument is unboxed but unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardCaptionLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final com.caltano.platform.ui.componentCore.SwiftlyTextViewState viewState;

    public SwiftlyMemberCardCaptionLambda(com.caltano.platform.ui.componentCore.SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.viewState = swiftlyTextViewState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateMemberId(this.changed, composer, this.viewState);
    }
}
