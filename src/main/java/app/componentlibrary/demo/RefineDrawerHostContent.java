/*
 * Holds a dismiss callback, a composable content lambda and change flags for a temporary bottom
 * sheet. On invoke it passes them with the composer to rerunTempBottomSheet and returns that
 * helper's result.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.compose.componentlib.ui.SwiftlyRefineDrawerSampleScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefineDrawerHostContent implements Function2 {
    public final Function0 $onDismiss;
    public final ComposableLambdaImpl $content;
    public final int $$changed;

    public RefineDrawerHostContent(Function0 onDismiss, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.$onDismiss = onDismiss;
        this.$content = composableLambdaImpl;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        ComposableLambdaImpl content = this.$content;
        // The flags go to the helper as captured, with no bit added. The content lambda is handed
        // over here, not invoked.
        return SwiftlyRefineDrawerSampleScreenKt.rerunTempBottomSheet(this.$$changed, composer, content, this.$onDismiss);
    }
}
