/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateContent with the captured changed
 * value, the composer from the first argument, then the captured modifier and member card view
 * state in that order. The result is returned unchanged, and the second argument is unboxed but
 * unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardModifierLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState viewState;

    public SwiftlyMemberCardModifierLambda(com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState swiftlyMemberCardViewState, androidx.compose.ui.Modifier modifier, int i) {
        this.viewState = swiftlyMemberCardViewState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateContent(this.changed, composer, this.modifier, this.viewState);
    }
}
