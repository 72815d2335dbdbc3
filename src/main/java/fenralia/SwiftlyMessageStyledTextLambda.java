/*
 * A Function2 that passes the captured title, style, modifier and $$changed to
 * SwiftlyMessageKt.title, with the composer given to invoke, and returns that call's result.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageStyledTextLambda implements Function2 {
    public final String $title;
    public final SwiftlyMessageStyle $style;
    public final Modifier $modifier;
    public final int $$changed;

    public SwiftlyMessageStyledTextLambda(String title, SwiftlyMessageStyle swiftlyMessageStyle, Modifier modifier, int changed) {
        this.$title = title;
        this.$style = swiftlyMessageStyle;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // The callee's order is changed, composer, modifier, style, title. The flag number given
        // to invoke is read and dropped, not passed on.
        return SwiftlyMessageKt.title(this.$$changed, (Composer) composer, this.$modifier, this.$style, this.$title);
    }
}
