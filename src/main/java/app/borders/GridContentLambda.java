/*
 * Replays a grid layout call with a captured modifier and two composable content lambdas when it
 * is invoked with a Composer and an Integer. The Integer argument is only cast and never read, so
 * the captured flags alone drive the call.
 */
package app.borders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.util.VerticalGridKt;

import kotlin.jvm.functions.Function2;

public final class GridContentLambda implements Function2 {

    /**
     * The constructor stores this first, but GridSubcomposeLayoutWithFlags receives it last, after
     * the flags, the composer and both content lambdas.
     */
    public final Modifier $modifier;
    public final ComposableLambdaImpl $primaryContent;
    public final ComposableLambdaImpl $secondaryContent;
    public final int $capturedChangedFlags;

    public GridContentLambda(Modifier modifier, ComposableLambdaImpl primaryContent, ComposableLambdaImpl secondaryContent, int changedFlags) {
        this.$modifier = modifier;
        this.$primaryContent = primaryContent;
        this.$secondaryContent = secondaryContent;
        this.$capturedChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // If composerArg is not a Composer, this throws ClassCastException before the layout call
        // is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Captured flags go in with the force bit and updated, and the callee's result is returned
        // unchanged.
        return VerticalGridKt.GridSubcomposeLayoutWithFlags(RecomposeScopeImplKt.updateChangedFlags(this.$capturedChangedFlags | 1), composer, this.$primaryContent, this.$secondaryContent, this.$modifier);
    }
}
