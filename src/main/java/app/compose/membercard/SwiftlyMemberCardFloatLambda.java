/*
 * Forwards a two-argument call to SwiftlyMemberCardKt.updateSkeleton. It passes the captured float
 * first, then the changed value, the composer from the first argument and the captured modifier.
 * The call's result is returned as-is, and the second argument is unboxed but unused.
 */
package app.compose.membercard;

public final class SwiftlyMemberCardFloatLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final float value;

    public SwiftlyMemberCardFloatLambda(float f, androidx.compose.ui.Modifier modifier, int i) {
        this.value = f;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        return com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardKt.updateSkeleton(this.value, this.changed, composer, this.modifier);
    }
}
