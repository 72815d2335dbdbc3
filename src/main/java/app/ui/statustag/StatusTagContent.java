/*
 * Captures a Modifier, a status-tag view state and two int flag words so that Compose can redraw a
 * status tag from a Composer alone. invoke passes them to the status-tag function and returns
 * Unit.
 */
package app.ui.statustag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.tag.SwiftlyStatusTagKt;
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTagContent implements Function2 {
    public final int $changed;
    public final int $default;
    public final Modifier $modifier;
    public final SwiftlyStatusTagViewState $viewState;

    public StatusTagContent(Modifier modifier, SwiftlyStatusTagViewState swiftlyStatusTagViewState, int changed, int defaults) {
        this.$modifier = modifier;
        this.$viewState = swiftlyStatusTagViewState;
        this.$changed = changed;
        // $default is kept apart from $changed and goes through as the final argument with no bits
        // changed.
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        Modifier modifier = this.$modifier;
        SwiftlyStatusTagViewState swiftlyStatusTagViewState = this.$viewState;
        // Only $changed gets its low bit set before updateChangedFlags: a $changed of 6 becomes 7,
        // while a $default of 2 stays 2.
        SwiftlyStatusTagKt.SwiftlyStatusTag(modifier, swiftlyStatusTagViewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
