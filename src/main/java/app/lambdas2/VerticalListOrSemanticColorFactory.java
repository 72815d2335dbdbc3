/*
 * Supplies a serializer chosen by kind. 0 gives the vertical list view state serializer, and any
 * other value gives the semantic color serializer. Kind is fixed at construction, so an instance
 * always returns the same kind of serializer.
 */
package app.lambdas2;

import com.caltano.platform.resources.color.SemanticColor;
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState;

import kotlin.jvm.functions.Function0;

public final class VerticalListOrSemanticColorFactory implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public VerticalListOrSemanticColorFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyVerticalListViewState.Companion.serializer();
            default:
                return SemanticColor.Companion.serializer();
        }
    }
}
