/*
 * A Function2 that calls SwiftlyMessageKt.messagePreview with the captured text, style, modifier,
 * $$changed and $$default, plus the composer passed to invoke, and returns its result. $$default
 * is passed as the callee's second argument, right after $$changed.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageStyledTextFullLambda implements Function2 {
    public final String $text;
    public final SwiftlyMessageStyle $messageStyle;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public SwiftlyMessageStyledTextFullLambda(String text, SwiftlyMessageStyle swiftlyMessageStyle, Modifier modifier, int changed, int defaultFlags) {
        this.$text = text;
        this.$messageStyle = swiftlyMessageStyle;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // Both flag ints come first and the text comes last, the reverse of the constructor's
        // parameter order. Invoke's own flags are ignored.
        return SwiftlyMessageKt.messagePreview(this.$$changed, this.$$default, (Composer) composer, this.$modifier, this.$messageStyle, this.$text);
    }
}
