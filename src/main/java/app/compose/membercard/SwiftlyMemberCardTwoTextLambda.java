/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateMember with the captured changed
 * value, the composer from the first argument, both captured text view states and the boolean,
 * returning that call's result. The second argument is unboxed but unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardTwoTextLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final int changed;
    public final com.caltano.platform.ui.componentCore.SwiftlyTextViewState primaryText;
    public final com.caltano.platform.ui.componentCore.SwiftlyTextViewState secondaryText;

    public SwiftlyMemberCardTwoTextLambda(boolean z, com.caltano.platform.ui.componentCore.SwiftlyTextViewState swiftlyTextViewState, com.caltano.platform.ui.componentCore.SwiftlyTextViewState swiftlyTextViewState2, int i) {
        this.flag = z;
        this.primaryText = swiftlyTextViewState;
        this.secondaryText = swiftlyTextViewState2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The boolean is taken first by the constructor but passed last here, after the primary
        // and secondary text.
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateMember(this.changed, composer, this.primaryText, this.secondaryText, this.flag);
    }
}
