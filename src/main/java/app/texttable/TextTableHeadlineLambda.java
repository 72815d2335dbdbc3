/*
 * Replays textTableHeadline for one stored simple headline state when invoked with a Composer and
 * an Integer; the Integer is only cast, and its value is dropped.
 */
package app.texttable;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTableKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function2;

public final class TextTableHeadlineLambda implements Function2 {
    public final int $$changed;
    public final SwiftlyHeadlineViewState.Simple $headline;

    public TextTableHeadlineLambda(SwiftlyHeadlineViewState.Simple headline, int changed) {
        this.$headline = headline;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags are passed as given, and the result of textTableHeadline is returned
        // unchanged.
        return SwiftlyTextTableKt.textTableHeadline(this.$$changed, composer, this.$headline);
    }
}
