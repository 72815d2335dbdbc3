/*
 * Re-invokes SwiftlyMessageSampleScreen with a caller-supplied Composer and a mask derived from
 * the int captured when the object was made.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyMessageSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageSampleScreenContent implements Function2 {
    public final int $$changed;

    public MessageSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a $$changed of 2 becomes 3, and updateChangedFlags(3) is what the screen
        // receives; the invoke argument plays no part.
        SwiftlyMessageSampleScreenKt.SwiftlyMessageSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
