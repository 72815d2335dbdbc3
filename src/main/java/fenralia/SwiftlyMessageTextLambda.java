/*
 * A Function2 that hands the captured text, modifier and $$changed to
 * SwiftlyMessageKt.receivedDate, with the composer passed to invoke, and returns its result.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageTextLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;

    public SwiftlyMessageTextLambda(String text, Modifier modifier, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // Only the captured $$changed reaches receivedDate, because invoke's second argument is
        // discarded.
        return SwiftlyMessageKt.receivedDate(this.$$changed, (Composer) composer, this.$modifier, this.$text);
    }
}
